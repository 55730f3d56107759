/*
 * Called by SoundDialog's confirm with the chosen index. It finds the settings row's text view and
 * shows the name resource at that index, from the table the dialog listed.
 */
package app.base.core.setting;

import android.widget.TextView;

import app.theme.ThemeAssets;

import com.calmetor.awesome_clock_ace.setting.SettingActivity;
import com.flip.clock.fliqlo.R;

/**
 * Names the sound chosen in SoundDialog in the settings row.
 */
public final class SoundListener {
    public final SettingActivity activity;

    public SoundListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onSoundSelected(int index) {
        TextView textView = (TextView) this.activity.findViewCached(R.id.tvSound);
        textView.setText(ThemeAssets.soundNameIds[index]);
    }
}
