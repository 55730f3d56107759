/*
 * Observer that resets the flip clock view when true is posted and leaves the clock unchanged when
 * false is posted.
 */
package app.clock.ui.flip;

import androidx.lifecycle.Observer;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.view.FlipClockView;

public final class ResetObserver<T> implements Observer {
    public final FlipClockFragment fragment;

    public ResetObserver(FlipClockFragment flipClockFragment) {
        this.fragment = flipClockFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value would throw at booleanValue. lastTickTime is cleared before reset, matching
        // DigitObserver's order before refresh.
        if (bool.booleanValue()) {
            FlipClockView flipClockView = (FlipClockView) this.fragment._$_findCachedViewById(R.id.flipClockView);
            flipClockView.lastTickTime = 0L;
            flipClockView.reset();
        }
    }
}
