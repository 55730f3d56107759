/*
 * Both getters reread the stored seconds from the common preferences file and split them, and
 * hours are dropped.
 */
package app.util;

import android.content.Context;

/**
 * Parts of the countdown length, stored in seconds as sp_key_count_down_duration (default 1800).
 */
public final class TimeUtils {

    private static int getCountDownDuration(Context context) {
        return context.getSharedPreferences("TrineaAndroidCommon", Context.MODE_PRIVATE).getInt("sp_key_count_down_duration", 1800);
    }

    public static final int getCountDownMinute(Context context) {
        // Hours are removed first: 3725 s gives 3725 % 3600 = 125, and 125 / 60 = 2 minutes; the
        // default 1800 gives 30.
        return getCountDownDuration(context) % 3600 / 60;
    }

    public static final int getCountDownSecond(Context context) {
        return getCountDownDuration(context) % 60;
    }
}
