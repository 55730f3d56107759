/*
 * Animates a fling: each 10 ms run moves totalScrollY by the current velocity, then slows it by 20
 * toward zero. With looping off, hitting either end clamps the offset and bounces the velocity.
 * Once speed is at most 20, it stops its own scheduled job and asks LoopHandler to snap to an
 * item.
 */
package app.wheel;

import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;

public final class FlingScrollTask implements Runnable {

    public final LoopView loopView;
    public final float initialVelocity;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet set the velocity.
     */
    public float currentVelocity;

    public FlingScrollTask(LoopView loopView, float initialVelocity) {
        this.loopView = loopView;
        this.initialVelocity = initialVelocity;
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // Caps the starting speed at 2000 keeping its sign, e.g. -3500 becomes -2000.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }
        // The stop path also queues a delayed inner smooth scroll; WHAT_SMOOTH_SCROLL removes it
        // when handled.
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            loopView.handler.sendEmptyMessageDelayed(LoopHandler.WHAT_INNER_SMOOTH_SCROLL, 60L);
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        // Pixels per 10 ms tick from pixels per second, e.g. 2000 gives 20; positive velocity
        // lowers totalScrollY.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        loopView.totalScrollY -= i;
        if (!loopView.loopEnabled) {
            float f = loopView.lineSpacingMultiplier * loopView.maxTextHeight;
            // Bounds are item offsets times item height; with initPosition 3 and height 30 the top
            // is -90. After clamping, velocity 40 drops to 20 below, so the next run stops.
            if (loopView.totalScrollY <= (int) ((float) (-loopView.initPosition) * f)) {
                currentVelocity = 40F;
                loopView.totalScrollY = (int) ((float) (-loopView.initPosition) * f);
            } else if (loopView.totalScrollY >= (int) ((float) (loopView.items.size() - 1 - loopView.initPosition) * f)) {
                loopView.totalScrollY = (int) ((float) (loopView.items.size() - 1 - loopView.initPosition) * f);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        // Redraw goes through the handler instead of running on the executor thread.
        loopView.handler.sendEmptyMessage(LoopHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
