/*
 * Saves the animation spinner choice to ColorPreferences under animation_type as a string.
 * Position 0 writes "0", position 1 writes "1", and any other position writes nothing.
 */
package com.calmetor.awesome_clock_ace.setting;

import app.base.core.util.ColorPreferences;

import android.view.View;
import android.widget.AdapterView;

public final class AnimationSpinnerListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // SettingActivity.initViews reads this back and selects entry 1 only for 1, and entry 0
        // for any other value.
        if (position != 0) {
            if (position == 1) {
                ColorPreferences.prefs.put("animation_type", String.valueOf(1));
                return;
            }
            return;
        }
        ColorPreferences.prefs.put("animation_type", String.valueOf(0));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
