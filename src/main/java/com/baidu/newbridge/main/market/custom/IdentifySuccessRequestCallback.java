/*
 * Receives the server's answer on whether to show the verification-success dialog. A true answer
 * builds and shows the dialog. A false or null answer goes through onFail, as a request failure
 * does. Inside MainFastActivity, onFail calls nextDialog; elsewhere it notifies the caller's
 * listener, so the caller still hears back when nothing was shown.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * desc   :认证成功营销弹窗请求回调
 */
public class IdentifySuccessRequestCallback extends NetworkRequestCallBack<Boolean> {
    private final IdentifySuccessDialog dialog;
    private final Context context;
    private final DialogInterface.OnDismissListener dismissListener;

    public IdentifySuccessRequestCallback(IdentifySuccessDialog dialog, Context context, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.context = context;
        this.dismissListener = dismissListener;
    }



    @Override
    public void onFail(int i, String s) {
        if (context instanceof MainFastActivity) {
            dialog.nextDialog();
        } else if (dismissListener != null) {
            // Passes null because no dialog was created.
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public void onSuccess(Boolean show) {
        // Null-checked before unboxing; a null answer counts as do-not-show.
        if (show != null && show){
            IdentifySuccessDialog.showSuccessDialog(dialog, context);
        }else {
            // A negative answer takes the same path as a network failure.
            onFail(-1, null);
        }
    }
}
