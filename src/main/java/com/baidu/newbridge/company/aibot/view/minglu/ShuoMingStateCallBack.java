/*
 * Handles the reply to the explanation-state request: both outcomes dismiss the activity's loading
 * dialog, and a non-null state opens the explanation sheet on the directory view.
 */
package com.baidu.newbridge.company.aibot.view.minglu;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class ShuoMingStateCallBack extends NetworkRequestCallBack<Integer> {
    private final BaseFragActivity activity;
    private final AiBotMingLuView view;

    public ShuoMingStateCallBack(AiBotMingLuView view, BaseFragActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer s) {
        activity.dismissDialog();
        // A null state only clears the loading dialog and opens no sheet.
        if (s == null) {
            return;
        }
        view.showShuoMingDialog(s);
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        activity.dismissDialog();
    }
}
