/*
 * Ties a login check back to an IdentifySuccessDialog: the dialog, a Context and a
 * CustomAlertDialog are captured at construction, and when the check calls onSuccess, its boolean
 * result is forwarded with all three to the static IdentifySuccessDialog.onLoginResult.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.main.market.custom.IdentifySuccessDialog;

public final class IdentifySuccessLoginCallback implements ICheckLoginCallBack {

    public final IdentifySuccessDialog dialog;
    public final Context context;
    public final CustomAlertDialog alertDialog;

    public IdentifySuccessLoginCallback(IdentifySuccessDialog dialog, Context context,
                                 CustomAlertDialog alertDialog) {
        this.dialog = dialog;
        this.context = context;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onSuccess(boolean success) {
        IdentifySuccessDialog.onLoginResult(this.dialog, this.context, this.alertDialog, success);
    }
}
