/*
 * Writes a switch's checked state to ColorPreferences as "1" or "0". Two shared instances are
 * chosen by index: 1 writes the show-seconds key and 0 writes the force-landscape key.
 */
package com.calmetor.awesome_clock_ace.setting;

import app.base.core.util.ColorPreferences;

import android.widget.CompoundButton;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public static final SwitchChangeListener showSecondListener = new SwitchChangeListener(1);
    public static final SwitchChangeListener forceLandListener = new SwitchChangeListener(0);

    public SwitchChangeListener(int i) {
        this.index = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.index;
        String checkedValue = "1";
        if (i != 0) {
            if (i != 1) {
                // Only indexes 0 and 1 are handled, and any other index throws a
                // NullPointerException.
                throw null;
            }
            ColorPreferences.prefs.put("clock_is_show_second", !isChecked ? "0" : checkedValue);
            return;
        }
        ColorPreferences.prefs.put("clock_is_force_land", !isChecked ? "0" : checkedValue);
    }
}
