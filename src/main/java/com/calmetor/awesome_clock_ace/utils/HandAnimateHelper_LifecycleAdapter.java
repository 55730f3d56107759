/*
 * Dispatches lifecycle events to a HandAnimateHelper. Resume runs onActivityResume, pause runs
 * onActivityPause, and other events do nothing.
 */
package com.calmetor.awesome_clock_ace.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards resume and pause events to the annotated helper methods.
 */
public class HandAnimateHelper_LifecycleAdapter implements GeneratedAdapter {
    public final HandAnimateHelper mReceiver;

    public HandAnimateHelper_LifecycleAdapter(HandAnimateHelper receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner,
            Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No helper method listens for ON_ANY, so that dispatch pass exits at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, approveCall must accept the method name with call type 1,
            // which stops a second call of the same method for one event.
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                mReceiver.onActivityResume();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                mReceiver.onActivityPause();
            }
        }
    }
}
