/*
 * Hands the asynchronous unlock result back to the thread blocked in unlockScreenSync.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

class UnlockSyncCallback implements TypedCallback<Boolean> {
    private final UnlockSyncRunnable owner;

    public UnlockSyncCallback(UnlockSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(Boolean result) {
        // The result is stored before countDown, so the thread released from await reads it.
        owner.unlockResult.set(result);
        owner.latch.countDown();
    }
}
