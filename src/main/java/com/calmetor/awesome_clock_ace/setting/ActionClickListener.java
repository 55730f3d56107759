/*
 * Turns one click handler class into thirteen action codes by switching on an integer fixed at
 * construction. SettingActivity creates one instance per clickable row and passes itself as the
 * target. Every case casts that target back to SettingActivity before acting. Cases open a dialog
 * wired to a listener bound to the activity, start another screen through an Intent or helper, or
 * open a color picker through SettingActivity.showColorPicker with the current color bean and the
 * matching preview view.
 */
package com.calmetor.awesome_clock_ace.setting;

import app.AdUtils;
import app.base.core.dialog.FontDialog;
import app.base.core.dialog.SoundDialog;
import app.ui.dialog.TimerDurationDialog;
import setting.listener.DurationListener;
import setting.listener.FontListener;
import app.base.core.setting.SoundListener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.flip.clock.fliqlo.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Held as Object but treated as a SettingActivity in every case, so any other target fails
     * with a ClassCastException on click.
     */
    public final Object target;
    /**
     * Action code from 0 to 12, chosen in SettingActivity.setListeners; for example 4 is the
     * screensaver row and 8 is the clock text color row.
     */
    public final int action;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                FontDialog fontDialog = new FontDialog(settingActivity);
                // The listener is attached before the dialog is shown, so it is in place before
                // the user can interact with the dialog.
                fontDialog.listener = new FontListener(settingActivity);
                Dialog dialog = fontDialog.dialog;
                if (dialog != null) {
                    dialog.show();
                }
                // The button tint is applied after show() because an AlertDialog creates its
                // buttons only when it is shown; before that getButton returns null and the null
                // checks would skip the tint.
                int color = fontDialog.context.getResources().getColor(R.color.main_color);
                AlertDialog positiveDialog = fontDialog.dialog;
                if (positiveDialog != null) {
                    // -1 is DialogInterface.BUTTON_POSITIVE and -2 below is BUTTON_NEGATIVE, so
                    // both buttons get the main_color tint.
                    Button button = positiveDialog.getButton(-1);
                    if (button != null) {
                        button.setTextColor(color);
                    }
                }
                AlertDialog negativeDialog = fontDialog.dialog;
                if (negativeDialog != null) {
                    Button button = negativeDialog.getButton(-2);
                    if (button != null) {
                        button.setTextColor(color);
                    }
                }
                return;
            }
            case 1: {
                SettingActivity settingActivity2 = (SettingActivity) this.target;
                SoundDialog soundDialog = new SoundDialog(settingActivity2);
                soundDialog.listener = new SoundListener(settingActivity2);
                Dialog dialog = soundDialog.dialog;
                if (dialog != null) {
                    dialog.show();
                }
                // Same show-then-tint sequence as the font dialog, applied to the sound dialog's
                // buttons.
                int color = soundDialog.context.getResources().getColor(R.color.main_color);
                AlertDialog positiveDialog = soundDialog.dialog;
                if (positiveDialog != null) {
                    Button button = positiveDialog.getButton(-1);
                    if (button != null) {
                        button.setTextColor(color);
                    }
                }
                AlertDialog negativeDialog = soundDialog.dialog;
                if (negativeDialog != null) {
                    Button button = negativeDialog.getButton(-2);
                    if (button != null) {
                        button.setTextColor(color);
                    }
                }
                return;
            }
            case 2:
                // Codes 2 and 3 come from two different rows but run the same call.
                AdUtils.showUnlockPro((SettingActivity) this.target);
                return;
            case 3:
                AdUtils.showUnlockPro((SettingActivity) this.target);
                return;
            case 4:
                // Starting the dream settings screen throws when no activity on the device handles
                // that action, and any exception falls back to a toast.
                try {
                    ((SettingActivity) this.target).startActivity(new Intent("android.settings.DREAM_SETTINGS"));
                    return;
                } catch (Exception e) {
                    AdUtils.showToast((SettingActivity) this.target, R.string.fql_screensaver_not_supported);
                    return;
                }
            case 5: {
                SettingActivity settingActivity3 = (SettingActivity) this.target;
                TimerDurationDialog timerDurationDialog = new TimerDurationDialog(settingActivity3);
                // The duration listener is set before show() so it is in place when the user
                // confirms a value.
                timerDurationDialog.timerHelper = new DurationListener(settingActivity3);
                timerDurationDialog.show();
                return;
            }
            case 6:
                // Codes 6 and 7 open fixed web pages, but initViews hides both rows, so these run
                // only while those views are visible.
                AdUtils.openUrl((SettingActivity) this.target, "https://docs.example/fqPrivacy/");
                return;
            case 7:
                AdUtils.openUrl((SettingActivity) this.target, "https://docs.example/fqUser/");
                return;
            case 8:
                // Codes 8 to 10 differ only in the title, the current bean, the preview view and
                // the preference key string handed to the picker.
                SettingActivity.showColorPicker((SettingActivity) this.target, ((SettingActivity) this.target).getResources().getString(R.string.please_select_text_color), ((SettingActivity) this.target).getClockTextColor(), (ImageFilterView) ((SettingActivity) this.target).findViewCached(R.id.ivClockTextColor), "clock_text_color");
                return;
            case 9:
                SettingActivity.showColorPicker((SettingActivity) this.target, ((SettingActivity) this.target).getResources().getString(R.string.please_select_background_color), ((SettingActivity) this.target).getClockBgColor(), (ImageFilterView) ((SettingActivity) this.target).findViewCached(R.id.ivClockBgColor), "clock_bg_color");
                return;
            case 10:
                SettingActivity.showColorPicker((SettingActivity) this.target, ((SettingActivity) this.target).getResources().getString(R.string.fql_please_select_screen_color), ((SettingActivity) this.target).getScreenColor(), (ImageFilterView) ((SettingActivity) this.target).findViewCached(R.id.ivScreenColor), "screen_bg_color");
                return;
            case 11: {
                SettingActivity settingActivity4 = (SettingActivity) this.target;
                // Passing the app's own package name opens its own store listing.
                settingActivity4.openMarket(settingActivity4, settingActivity4.getPackageName());
                return;
            }
            case 12: {
                SettingActivity settingActivity5 = (SettingActivity) this.target;
                // Opens the store listing of a different, fixed package.
                settingActivity5.openMarket(settingActivity5, "sleep.relax.whitenoise.sleepingsounds");
                return;
            }
            default:
                // Any code outside 0 to 12 ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
