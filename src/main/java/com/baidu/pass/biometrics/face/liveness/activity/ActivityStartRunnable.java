/*
 * Wraps the activity's onStartTask hook in a Runnable, so the start step can be posted to a
 * handler or thread and run later.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

public class ActivityStartRunnable implements Runnable {
    private final PassLivenessRecogActivity activity;

    public ActivityStartRunnable(PassLivenessRecogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PassLivenessRecogActivity.onStartTask(activity);
    }
}
