/*
 * Handles the unlock result requested when an activity could not be shown over the lock screen.
 * Success does nothing, while failure, including the timeout's false, asks the current frame
 * container to move its task to the back.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

class ShowWhenLockedCallback implements TypedCallback<Boolean> {

    @Override
    public void onCallback(Boolean unlockResult) {
        if (LockScreenHelper.DEBUG) {
            new StringBuilder().append("setShowWhenLocked: try unlock onCallback => ").append(unlockResult);
        }
        // 只有在解锁失败时, 才需要移动任务栈
        if (!unlockResult) {
            ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
            // Skipped when no frame container exists.
            if (swanFrameContainer != null) {
                swanFrameContainer.moveTaskToBack(true, 0);
            }
        }
    }
}
