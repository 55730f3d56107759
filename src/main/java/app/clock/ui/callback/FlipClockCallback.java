package app.clock.ui.callback;

import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;

/**
 * Supplies the flip clock's text and card colours.
 */
public interface FlipClockCallback {
    MultiColorBean provideClockTextBean();

    MultiColorBean provideClockBgBean();
}
