/*
 * Passes lifecycle events to an AppOpenManager. Only ON_START is handled, by calling onStart, and
 * a call with onAny set returns without doing anything.
 */
package com.zaldemex.BabyPottyTraining;

import androidx.lifecycle.f_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.r_2;

public class AppOpenManager_LifecycleAdapter implements f_2 {

    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(m_2 owner, i_2.b_2 event,
                            boolean onAny, r_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == i_2.b_2.ON_START) {
            // With a non-null logger, onStart runs only when logger.a("onStart", 1) returns true.
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
