/*
 * Plays a looping press-like pulse on a hand view while its lifecycle owner is resumed. Resume
 * makes the view visible, builds the scale animator on first use, starts it and attaches an
 * AnimatorListener made with this helper. Pause cancels the animator and strips all its listeners.
 * The AnimationCallback passed in is kept in the public callback field, with onFinished as its
 * only method.
 */
package com.calmetor.awesome_clock_ace.utils;

import clock.app.core.utils.AnimatorListener;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class HandAnimateHelper implements LifecycleObserver {
    public View handView;
    public ObjectAnimator animator;
    public AnimationCallback callback;
    public interface AnimationCallback {
        public void onFinished();
    }

    public HandAnimateHelper(View handView, AnimationCallback callback) {
        this.handView = handView;
        this.callback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        this.handView.setVisibility(View.VISIBLE);
        if (this.handView.getVisibility() == View.VISIBLE) {
            if (animator == null) {
                // Both axes go from scale 1 to 0.8 at the midpoint and back to 1 over 800 ms in
                // linear steps; at 200 ms the scale is 0.9. The keyframes are symmetric, so
                // REVERSE runs look the same as forward ones.
                PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0, 1f),
                        Keyframe.ofFloat(0.5f, 0.8f),
                        Keyframe.ofFloat(1, 1f)
                );
                PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0, 1f),
                        Keyframe.ofFloat(0.5f, 0.8f),
                        Keyframe.ofFloat(1, 1f)
                );
                animator = ObjectAnimator.ofPropertyValuesHolder(this.handView, pvhScaleX, pvhScaleY);
                animator.setDuration(800);
                animator.setRepeatCount(100000);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setInterpolator(new LinearInterpolator());
            }
            animator.start();
            // A new listener is attached on every resume; onActivityPause removes all listeners,
            // so with a pause between resumes they do not stack up.
            this.animator.addListener(new AnimatorListener(this));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        // Unlike the arrow helper, this also drops the ordinary listeners, including the
        // AnimatorListener added on resume.
        if (this.animator != null) {
            this.animator.cancel();
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
        }
    }
}
