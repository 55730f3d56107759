/*
 * Dispatches lifecycle events to an ArrowAnimtorHelper. ON_RESUME calls onActivityResume, ON_PAUSE
 * calls onActivityPause, and any other event is ignored.
 */
package com.calmetor.awesome_clock_ace.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards resume and pause events to the annotated helper methods.
 */
public class ArrowAnimtorHelper_LifecycleAdapter implements GeneratedAdapter {
    public final ArrowAnimtorHelper mReceiver;

    public ArrowAnimtorHelper_LifecycleAdapter(ArrowAnimtorHelper receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner,
            Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The helper has no ON_ANY method, so the onAny pass returns without calling anything.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the method runs only if approveCall accepts its name with call type
            // 1, which keeps it from running twice for one event.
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
