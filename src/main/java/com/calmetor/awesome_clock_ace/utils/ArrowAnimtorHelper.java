/*
 * Runs a sliding hint animation on an arrow view and hides the arrow for premium users. As a
 * lifecycle observer, each resume reads the purchased flag from BillingManager. It then either
 * hides the arrow and cancels the animation, or shows it and starts a horizontal back-and-forth
 * slide. Each pause cancels the animation, and the animator is built once and reused across
 * resumes.
 */
package com.calmetor.awesome_clock_ace.utils;

import app.AdUtils;
import clock.app.core.billing.BillingManager;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ArrowAnimtorHelper implements LifecycleObserver {
    public View arrowView;
    public Activity activity;
    public ObjectAnimator animator;

    /**
     * A null flag counts as not purchased, so the arrow is shown. The slide moves translationX
     * from 0 to 20 dp in pixels over 500 ms, then back, making one full swing 1000 ms. 100000
     * repeats of 500 ms keep it going for about 14 hours.
     */
    public void setAnimating(Boolean isPremuim) {
        if (isPremuim != null && isPremuim) {
            this.arrowView.setVisibility(View.INVISIBLE);
            if (this.animator != null) {
                this.animator.cancel();
                this.animator.removeAllUpdateListeners();
            }
        } else {
            this.arrowView.setVisibility(View.VISIBLE);
            if (animator == null) {
              float deltaX =  AdUtils.dpToPx(20);
                PropertyValuesHolder pvhTranslationX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        Keyframe.ofFloat(0, 0),
                        Keyframe.ofFloat(1 ,deltaX)
                        );
                animator = ObjectAnimator.ofPropertyValuesHolder(this.arrowView, pvhTranslationX);
                animator.setDuration(500);
                animator.setRepeatCount(100000);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setInterpolator(new LinearInterpolator());
            }
            animator.start();
        }
    }

    public ArrowAnimtorHelper(Activity activity, View arrowView) {
        this.arrowView = arrowView;
        this.activity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // The flag is read once per resume, so a purchase made while resumed only hides the arrow
        // at the next resume.
        Boolean premium = BillingManager.Companion.getInstance(this.activity).purchased.getValue();
        setAnimating(premium);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        // Only cancels: the arrow keeps its visibility and current offset, and the same animator
        // restarts on the next resume.
        if (this.animator != null) {
            this.animator.cancel();
            this.animator.removeAllUpdateListeners();
        }
    }
}
