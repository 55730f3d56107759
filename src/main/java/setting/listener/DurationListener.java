/*
 * Saves the countdown duration chosen in settings, shows it as hours, minutes and seconds, and
 * signals the change through AppPrefs.durationChanged.
 */
package setting.listener;

import app.ui.dialog.DurationCallback;
import app.util.AppPrefs;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.setting.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DurationListener implements DurationCallback {
    public final SettingActivity activity;

    @Override
    public void onDurationSet(long seconds) {
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("TrineaAndroidCommon", 0).edit();
        // Stored as an int, so the long seconds value is narrowed by the cast.
        edit.putInt("sp_key_count_down_duration", (int) seconds);
        // commit writes synchronously, so the value is on disk before durationChanged is set.
        edit.commit();
        TextView textView = (TextView) this.activity.findViewById(R.id.tvDuration);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // Formatting in UTC treats the duration as clock fields with no offset, so 3725 seconds
        // shows 01:02:05. HH wraps past 24 hours, so 90000 seconds shows 01:00:00.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleDateFormat.format(new Date(seconds * 1000));
        textView.setText(format);
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        AppPrefs.durationChanged.setValue(true);
    }

    public DurationListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
