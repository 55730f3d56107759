/*
 * Lists the names of ThemeAssets.soundNameIds with the stored index preselected. Tapping a row
 * only updates checked, and Cancel leaves the stored sound unchanged. OK runs confirm, which
 * stores the index and tells listener. listener must be set before OK is pressed.
 */
package app.base.core.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.base.core.setting.SoundListener;
import app.base.core.util.ColorPreferences;
import app.theme.ThemeAssets;

import com.calmetor.awesome_clock_ace.setting.SettingActivity;
import com.flip.clock.fliqlo.R;

/**
 * Single choice of the tick sounds (ThemeAssets.soundNameIds, index 0 "none"); OK stores the index.
 */
public final class SoundDialog {
    public final Context context;
    public SoundListener listener;
    public AlertDialog dialog;
    public int checked;

    public SoundDialog(SettingActivity activity) {
        this.context = activity;
        // The dialog opens on the saved index, 0 when nothing has been saved.
        this.checked = ColorPreferences.soundIndex();
        String[] names = new String[ThemeAssets.soundNameIds.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = activity.getString(ThemeAssets.soundNameIds[i]);
        }
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.fql_ve_setting_sound)
                .setSingleChoiceItems(names, checked, (d, which) -> checked = which)
                .setPositiveButton(android.R.string.ok, (d, which) -> confirm())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void confirm() {
        // Uses the key that soundIndex reads, so the next dialog opens on this choice.
        ColorPreferences.prefs.put("clock_sound_index", String.valueOf(checked));
        listener.onSoundSelected(checked);
    }
}
