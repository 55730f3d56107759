/*
 * Handles the text size slider. Each change made by the user is saved as a string under
 * clock_text_size and applied at once to the flip clock's low second, minute and hour digits.
 */
package app.clock.ui.flip;

import android.widget.SeekBar;

import app.base.core.util.ColorPreferences;
import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.view.FlipClockView;
import com.calmetor.awesome_clock_ace.view.digit.TabDigit;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlipClockFragment owner;

    /**
     * Only progress changes matter, so touch start and stop are left empty.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public TextSizeSeekListener(FlipClockFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only changes where fromUser is true are saved and applied, so progress set from code is
        // neither stored nor reapplied.
        if (z) {
            ColorPreferences.prefs.put("clock_text_size", String.valueOf(i));
            FlipClockView flipClockView = (FlipClockView) this.owner._$_findCachedViewById(R.id.flipClockView);
            TabDigit lowSecond = flipClockView.mCharLowSecond;
            lowSecond.setTextSize(i);
            TabDigit lowMinute = flipClockView.mCharLowMinute;
            lowMinute.setTextSize(i);
            TabDigit lowHour = flipClockView.mCharLowHour;
            lowHour.setTextSize(i);
        }
    }
}
