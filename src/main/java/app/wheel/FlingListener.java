/*
 * On a fling, replaces any running scroll job on the wheel view with a FlingScrollTask run every
 * 10 ms on the view's executor, seeded with the vertical velocity, then sets the scroll state to
 * 2.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;

import java.util.concurrent.TimeUnit;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final LoopView loopView;

    public FlingListener(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float v) {
        // Cancelling first stops an earlier scheduled task from moving totalScrollY alongside the
        // new one.
        loopView.cancelFuture();
        loopView.scrollFuture = loopView.executor.scheduleWithFixedDelay(new FlingScrollTask(loopView, v), 0L, 10L, TimeUnit.MILLISECONDS);
        loopView.updateScrollState(2);
        // Returning true consumes the fling.
        return true;
    }
}
