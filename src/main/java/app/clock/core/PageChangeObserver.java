package app.clock.core;

import androidx.lifecycle.Observer;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.MainActivity;

/**
 * Marks the button of the page shown (0 clock, 1 countdown) as selected; the fragment switches the
 * clock itself.
 */
public final class PageChangeObserver implements Observer<Integer> {
    public final MainActivity activity;

    public PageChangeObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer page) {
        this.activity.findCachedViewById(R.id.ivClock).setSelected(page == 0);
        this.activity.findCachedViewById(R.id.ivCountDown).setSelected(page == 1);
    }
}
