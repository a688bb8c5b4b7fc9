/*
 * Shows or hides the tick on the activity's circular progress view each time the view's primary
 * progress changes.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.face.liveness.view.face.CircleProgressView;

public class CircleProgressListener implements CircleProgressView.OnProgressChangeListener {
    private final PassLivenessRecogActivity activity;

    public CircleProgressListener(PassLivenessRecogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(float primerProgress, float progress) {
        // This is an exact float compare, so the tick is hidden only at exactly 100. Any other
        // value, e.g. 99.9, shows it, and the second progress value is ignored.
        if (primerProgress == 100) {
            PassLivenessRecogActivity.getProgressView(activity).setShowTick(false);
        } else {
            PassLivenessRecogActivity.getProgressView(activity).setShowTick(true);
        }
    }
}
