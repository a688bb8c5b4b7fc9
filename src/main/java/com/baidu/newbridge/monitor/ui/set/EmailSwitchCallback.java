/*
 * Sends nothing itself: on a failed switch request it posts a runnable 200 ms later, handing it
 * this callback and the requested state, and restoreEmailSwitch unchecks or checks the activity's
 * email switch opposite to that state.
 */
package com.baidu.newbridge.monitor.ui.set;

import android.os.Handler;

import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * Reverts the email switch when the switch request fails.
 */
class EmailSwitchCallback extends NetworkRequestCallBack<Object> {

    private final MonitorSetActivity activity;
    /**
     * The state the request asked for; a failure restores its opposite.
     */
    private final boolean turnOn;

    EmailSwitchCallback(MonitorSetActivity activity, boolean turnOn) {
        this.activity = activity;
        this.turnOn = turnOn;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFail(int code, String msg) {
        // A no-argument Handler binds to the calling thread's Looper.
        new Handler().postDelayed(new MonitorSetActionRunnable(this, turnOn), 200);
    }

    /**
     * Static entry that lets other classes reach the private revert.
     */
    static void restoreEmailSwitch(EmailSwitchCallback owner, boolean isOn) {
        owner.revertEmailSwitch(isOn);
    }

    private void revertEmailSwitch(boolean isOn) {
        try {
            // Example: isOn true leaves the switch unchecked.
            activity.emailSwitch.setChecked(!isOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
