/*
 * Shows one row per entry in ThemeAssets.fontFiles, with the stored font index preselected.
 * Tapping a row only changes checked; OK runs confirm and Cancel discards the choice. confirm
 * checks the pro state from BillingManager, then either reports the lock or stores the index and
 * passes the font's asset path to listener. listener must be set before OK is pressed, and the
 * caller shows dialog.
 */
package app.base.core.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.base.core.util.ColorPreferences;
import app.theme.ThemeAssets;
import app.ui.dialog.FontCallback;
import clock.app.core.billing.BillingManager;

import com.calmetor.awesome_clock_ace.setting.SettingActivity;
import com.flip.clock.fliqlo.R;

/**
 * Single choice of ThemeAssets.fontFiles. Fonts from FREE_FONTS on are pro-only: without a
 * purchase, confirming one calls onFontLocked and stores nothing.
 */
public final class FontDialog {
    public static final int FREE_FONTS = 4;
    public final Context context;
    public FontCallback listener;
    public AlertDialog dialog;
    public int checked;

    public FontDialog(SettingActivity activity) {
        this.context = activity;
        this.checked = ColorPreferences.fontIndex();
        String[] names = new String[ThemeAssets.fontFiles.length];
        for (int i = 0; i < names.length; i++) {
            String file = ThemeAssets.fontFiles[i];
            // The label is the text between the first '/' and the last '.', e.g.
            // "fonts/Digital.ttf" gives "Digital".
            String name = file.substring(file.indexOf('/') + 1, file.lastIndexOf('.'));
            // Rows from index FREE_FONTS (4) onward have the name passed into the pro label
            // string.
            names[i] = i < FREE_FONTS ? name : activity.getString(R.string.fql_ve_font_pro, name);
        }
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.fql_ve_setting_font)
                .setSingleChoiceItems(names, checked, (d, which) -> checked = which)
                .setPositiveButton(android.R.string.ok, (d, which) -> confirm())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void confirm() {
        // The value is null until billing has answered, and null counts as not pro below.
        Boolean isPro = BillingManager.Companion.getInstance(context).purchased.getValue();
        if (checked >= FREE_FONTS && (isPro == null || !isPro)) {
            listener.onFontLocked();
            return;
        }
        // The index is stored as a string because every value in ColorPreferences is a string;
        // fontIndex reads it back.
        ColorPreferences.prefs.put("clock_font_index", String.valueOf(checked));
        listener.onFontSelected(ThemeAssets.fontFiles[checked]);
    }
}
