/*
 * Handles the unlock result requested when a page resumes while the device is locked. Success
 * needs nothing, and failure asks the frame container, if any, to move its task to the back.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

class ResumeUnlockCallback implements TypedCallback<Boolean> {
    @Override
    public void onCallback(Boolean unlockResult) {
        if (!unlockResult) {
            ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
            // Without a frame container there is no task to move, and the failure is dropped.
            if (swanFrameContainer != null) {
                swanFrameContainer.moveTaskToBack(true, 0);
            }
        }
    }
}
