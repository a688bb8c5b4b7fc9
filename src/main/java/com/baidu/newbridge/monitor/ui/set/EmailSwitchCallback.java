package com.baidu.newbridge.monitor.ui.set;

import android.os.Handler;

import com.baidu.newbridge.ResultCallback;

/**
 * Reverts the email switch when the switch request fails.
 */
class EmailSwitchCallback extends ResultCallback {

    private final MonitorSetActivity activity;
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
        // Reverts the switch 200 ms after the failure. Exceptions from the switch are caught and
        // printed.
        new Handler().postDelayed(() -> revertEmailSwitch(turnOn), 200);
    }

    private void revertEmailSwitch(boolean isOn) {
        try {
            activity.getEmailSwitch().setChecked(!isOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
