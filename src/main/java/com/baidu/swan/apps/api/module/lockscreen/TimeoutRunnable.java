/*
 * Delayed fallback posted by unlockScreen: if the lock screen service has not answered by the
 * deadline, it reports false to the caller's callback.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.concurrent.atomic.AtomicBoolean;

class TimeoutRunnable implements Runnable {
    private final AtomicBoolean isCallbackInvoked;
    private final TypedCallback callback;

    public TimeoutRunnable(AtomicBoolean isCallbackInvoked, TypedCallback callback) {
        this.isCallbackInvoked = isCallbackInvoked;
        this.callback = callback;
    }

    @Override
    public void run() {
        // getAndSet claims the flag shared with UnlockCallback. If the flag was already claimed,
        // the real result has been delivered and this run does nothing.
        if (isCallbackInvoked.getAndSet(true)) {
            return;
        }
        this.callback.onCallback(false);
    }
}
