/*
 * Receives the lock screen service's unlock answer and competes with the timeout through a shared
 * flag. It then passes the answer to the caller's callback on the UI thread via
 * UnlockResultRunnable.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.concurrent.atomic.AtomicBoolean;

class UnlockCallback implements TypedCallback<Boolean> {
    private final AtomicBoolean isCallbackInvoked;
    private final Runnable timeoutRunnable;
    /**
     * Package-private so UnlockResultRunnable can reach it.
     */
    final TypedCallback callback;

    public UnlockCallback(AtomicBoolean isCallbackInvoked, Runnable timeoutRunnable, TypedCallback callback) {
        this.isCallbackInvoked = isCallbackInvoked;
        this.timeoutRunnable = timeoutRunnable;
        this.callback = callback;
    }

    @Override
    public void onCallback(Boolean result) {
        // If the timeout or an earlier answer already claimed the flag, this answer is dropped.
        if (isCallbackInvoked.getAndSet(true)) {
            return;
        }
        if (timeoutRunnable != null) {
            // Removes the pending fallback so it does not run later.
            SwanAppUtils.getHandler().removeCallbacks(timeoutRunnable);
        }
        // A null result counts as failure.
        final boolean unlockSuccess = result != null && result;

        SwanAppUtils.runOnUiThread(new UnlockResultRunnable(this, unlockSuccess));
    }
}
