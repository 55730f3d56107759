package app.base.core.util;

import android.content.Context;

/**
 * Writes flags to the app's common preferences file, "TrineaAndroidCommon".
 */
public final class PrefsUtil {
    public static final String FILE_NAME = "TrineaAndroidCommon";

    public static final boolean putBoolean(Context context, String key, boolean value) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
