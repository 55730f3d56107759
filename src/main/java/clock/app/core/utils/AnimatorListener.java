/*
 * Attached to the hand helper's pulse animator, and only the end event does anything. It calls the
 * callback the helper holds at that moment. Setting or clearing that callback before the end
 * decides who is told.
 */
package clock.app.core.utils;

import android.animation.Animator;

import com.calmetor.awesome_clock_ace.utils.HandAnimateHelper;

/**
 * Tells the hand helper's callback, when one is set, that the pulse has ended.
 */
public final class AnimatorListener implements Animator.AnimatorListener {
    public final HandAnimateHelper helper;

    public AnimatorListener(HandAnimateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancelling an Android animator also ends it, so onFinished runs after a cancel as well.
        if (this.helper.callback != null) {
            this.helper.callback.onFinished();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
