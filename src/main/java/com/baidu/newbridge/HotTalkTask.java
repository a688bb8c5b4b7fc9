/*
 * Runnable that carries a HotTalkActivity and an int array to
 * HotTalkActivity.updateScrollTopHeight when run.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.activity.HotTalkActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HotTalkTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HotTalkActivity activity;
    /**
     * Stored by reference rather than copied, so changes the caller makes before run executes are
     * what the update sees.
     */
    public final int[] positions;

    public HotTalkTask(HotTalkActivity hotTalkActivity, int[] positions) {
        this.activity = hotTalkActivity;
        this.positions = positions;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            HotTalkActivity.updateScrollTopHeight(this.activity, this.positions);
        }
    }
}
