/*
 * Holds an error code fixed at construction and, when run, passes it to the activity's
 * onDelayedTask hook, so the failure can be handled from a posted task.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

public class DelayedFailureRunnable implements Runnable {
    private final PassLivenessRecogActivity activity;
    private final int errorCode;

    public DelayedFailureRunnable(PassLivenessRecogActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        PassLivenessRecogActivity.onDelayedTask(activity, this.errorCode);
    }
}
