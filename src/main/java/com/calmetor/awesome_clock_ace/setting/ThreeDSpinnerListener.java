/*
 * Translates the size spinner position into a ClockSize and saves it through
 * ColorPreferences.setClockSize. Position 0 gives LARGE, 1 gives MEDIUM and 2 gives SMALL, and any
 * other position leaves the stored size unchanged.
 */
package com.calmetor.awesome_clock_ace.setting;

import app.size.ClockSize;
import app.base.core.util.ColorPreferences;

import android.view.View;
import android.widget.AdapterView;

public final class ThreeDSpinnerListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ClockSize clockSize;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    return;
                } else {
                    clockSize = ClockSize.SMALL;
                }
            } else {
                clockSize = ClockSize.MEDIUM;
            }
        } else {
            clockSize = ClockSize.LARGE;
        }
        // initViews maps the stored value back by selecting entry 0 for 0, entry 2 for 2 and entry
        // 1 otherwise.
        ColorPreferences.setClockSize(clockSize);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
