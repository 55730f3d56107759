/*
 * Maps the hour-format spinner position to a code stored under clock_hour_type. Position 0 writes
 * "10", position 1 writes "11", and any other position writes nothing.
 */
package com.calmetor.awesome_clock_ace.setting;

import app.base.core.util.ColorPreferences;

import android.view.View;
import android.widget.AdapterView;

public final class HourSpinnerListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        int hourType;
        if (position != 0) {
            if (position != 1) {
                return;
            } else {
                hourType = 11;
            }
        } else {
            hourType = 10;
        }
        // Stored as a string; initViews selects entry 0 for 10 and entry 1 for any other value.
        ColorPreferences.prefs.put("clock_hour_type", String.valueOf(hourType));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
