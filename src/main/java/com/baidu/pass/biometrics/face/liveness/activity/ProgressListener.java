/*
 * Forwards each progress value reported through ProgressHelper to the activity's updateProgress
 * hook.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.face.liveness.utils.ProgressHelper;

public class ProgressListener implements ProgressHelper.ProgressCallback {
    private final PassLivenessRecogActivity activity;

    public ProgressListener(PassLivenessRecogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        // The float is passed through unchanged, with no scaling or clamping in this class.
        PassLivenessRecogActivity.updateProgress(activity, progress);
    }
}
