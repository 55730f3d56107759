/*
 * Observer that receives a digit mode as an Integer, pushes it into the flip clock view, and then
 * redraws the view.
 */
package app.clock.ui.flip;

import androidx.lifecycle.Observer;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.view.FlipClockView;
import com.calmetor.awesome_clock_ace.view.digit.TabDigit;

public final class DigitObserver<T> implements Observer {
    public final FlipClockFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The unboxing at intValue assumes a non-null Integer, because a null value would throw
        // there.
        Integer num = (Integer) obj;
        FlipClockView flipClockView = (FlipClockView) this.fragment._$_findCachedViewById(R.id.flipClockView);
        int intValue = num.intValue();
        // The view and its low hour, minute and second digits all receive the same mode before the
        // redraw.
        flipClockView.digitMode = intValue;
        TabDigit lowHour = flipClockView.mCharLowHour;
        lowHour.digitMode = intValue;
        TabDigit lowMinute = flipClockView.mCharLowMinute;
        lowMinute.digitMode = intValue;
        TabDigit lowSecond = flipClockView.mCharLowSecond;
        lowSecond.digitMode = intValue;
        // lastTickTime is zeroed before refresh, the same order ResetObserver uses before reset.
        flipClockView.lastTickTime = 0L;
        flipClockView.refresh();
    }

    public DigitObserver(FlipClockFragment flipClockFragment) {
        this.fragment = flipClockFragment;
    }
}
