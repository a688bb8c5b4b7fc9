/*
 * Runs one poll tick: when a scheduled message arrives, it loads the RoundLoad task again unless
 * the task is gone, the host page is destroyed or the user is not logged in.
 */
package com.baidu.newbridge.utils.loop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.user.AccountUtils;

class RoundLoadHandler extends Handler {

    Context host;
    RoundLoad roundLoad;

    @Override
    public void handleMessage(Message msg) {
        if (roundLoad.task == null) {
            return;
        }
        // Only a BaseFragActivity host is checked for destruction; any other host, or a null one,
        // skips this check.
        if (host instanceof BaseFragActivity) {
            BaseFragActivity activity = (BaseFragActivity) host;
            if (activity.isPageDestroyed()) {
                return;
            }
        }
        // Each early return here ends the loop, since this handler schedules no further message on
        // its own.
        if (!AccountUtils.getInstance().isLogin()) {
            return;
        }
        roundLoad.task.load();
    }
}
