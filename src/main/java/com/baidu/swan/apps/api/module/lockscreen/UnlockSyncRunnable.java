/*
 * Runs on the UI thread for unlockScreenSync and starts the default-timeout unlock there. It holds
 * the result box and the latch that UnlockSyncCallback fills and releases.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

class UnlockSyncRunnable implements Runnable {
    private final Context context;
    final AtomicBoolean unlockResult;
    final CountDownLatch latch;

    public UnlockSyncRunnable(Context context, AtomicBoolean unlockResult, CountDownLatch latch) {
        this.context = context;
        this.unlockResult = unlockResult;
        this.latch = latch;
    }

    @Override
    public void run() {
        // Not forced, so in the background the callback gets false at once and the latch is
        // released immediately.
        LockScreenHelper.unlockScreenWithTimeoutFallback(context, new UnlockSyncCallback(this));
    }
}
