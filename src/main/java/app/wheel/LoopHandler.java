/*
 * Runs scroll-related messages on the handler's thread: 1000 redraws the view, 2000 starts a
 * snapping smooth scroll, and 3000 posts a SelectedItemNotifier after 200 ms when a listener is
 * set. A 2001 message matches no case and does nothing.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;

public final class LoopHandler extends Handler {
    public final LoopView loopView;
    static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    static final int WHAT_SMOOTH_SCROLL = 2000;
    static final int WHAT_INNER_SMOOTH_SCROLL = 2001;
    static final int WHAT_ITEM_SELECTED = 3000;

    public LoopHandler(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                loopView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                // Drops the 60 ms delayed message queued by FlingScrollTask so it does not arrive
                // after the snap starts.
                removeMessages(WHAT_INNER_SMOOTH_SCROLL);
                loopView.smoothScroll(2);
                break;
            case WHAT_ITEM_SELECTED:
                if (loopView.selectionListener != null) {
                    loopView.postDelayed(new SelectedItemNotifier(loopView), 200L);
                }
                break;
        }
    }

}
