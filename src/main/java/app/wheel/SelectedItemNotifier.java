/*
 * Runnable posted by LoopHandler 200 ms after a selection message; passes the view's selected item
 * to its selection listener, which was only checked non-null when posting.
 */
package app.wheel;

import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;

public final class SelectedItemNotifier implements Runnable {
    public final LoopView loopView;

    public SelectedItemNotifier(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        loopView.selectionListener.onItemSelected(loopView.getSelectedItem());
    }
}
