/*
 * Moves totalScrollY by totalLength in steps of a tenth of the remaining distance, at least 1
 * pixel, redrawing after each step. When nothing remains it cancels its scheduled job and sends
 * the item-selected message.
 */
package app.wheel;

import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;

public final class SmoothScrollTask implements Runnable {
    public final LoopView loopView;
    public int totalLength;
    public int realTotalLength;
    public int realTotalLength2;

    public SmoothScrollTask(LoopView loopView, int totalLength) {
        this.loopView = loopView;
        this.totalLength = totalLength;
        // 0x7fffffff marks that the first run has not yet copied totalLength.
        realTotalLength = 0x7fffffff;
        realTotalLength2 = 0;
    }

    @Override
    public final void run() {
        if (realTotalLength == 0x7fffffff) {
            realTotalLength = totalLength;
        }

        // E.g. 57 remaining gives a step of 5; once under 10, the step truncates to 0 and becomes
        // 1 or -1, so -7 steps by -1.
        realTotalLength2 = (int) ((float) realTotalLength * 0.1F);
        if (realTotalLength2 == 0) {
            if (realTotalLength < 0) {
                realTotalLength2 = -1;
            } else {
                realTotalLength2 = 1;
            }
        }
        // Ends only when remaining distance is exactly zero.
        if (Math.abs(realTotalLength) <= 0) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_ITEM_SELECTED);
        } else {
            loopView.totalScrollY += realTotalLength2;
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_INVALIDATE_LOOP_VIEW);
            realTotalLength -= realTotalLength2;
        }
    }
}
