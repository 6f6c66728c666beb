/*
 * Passes lifecycle events on to AppOpenManager, calling onStart for ON_START and ignoring every
 * other event. When a MethodCallsLogger is given, a bit in its per-name mask stops the same
 * ON_START call from running twice.
 */
package com.belnono.tunnel.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import strings.StringDecoder;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }


    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The manager has no ON_ANY handler, so the any-event pass does nothing.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already dispatched for this call type.
                String methodName = StringDecoder.decode("", "");
                Map<String, Integer> calledMethods = logger.mCalledMethods;
                Integer calledTypes = calledMethods.get(methodName);
                // A name seen for the first time has no entry and counts as mask 0.
                int mask = calledTypes != null ? calledTypes : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put(methodName, mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            manager.onStart();
        }
    }
}
