/*
 * Carries an unlock result that has already been decided to the UI thread and hands it to the
 * callback held by its UnlockCallback.
 */
package com.baidu.swan.apps.api.module.lockscreen;

class UnlockResultRunnable implements Runnable {
    private final UnlockCallback owner;
    private final boolean unlockSuccess;

    public UnlockResultRunnable(UnlockCallback owner, boolean unlockSuccess) {
        this.owner = owner;
        this.unlockSuccess = unlockSuccess;
    }

    @Override
    public void run() {
        owner.callback.onCallback(unlockSuccess);
    }
}
