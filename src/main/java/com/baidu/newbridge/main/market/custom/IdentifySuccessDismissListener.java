/*
 * Runs when the verification-success dialog closes. If the close did not come through the unlock
 * path, it reports a back action and, inside MainFastActivity, calls nextDialog. In every case it
 * then forwards the event to the caller's stored listener when one exists.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;

/**
 * desc   :认证成功营销弹窗销毁监听
 */
public class IdentifySuccessDismissListener implements DialogInterface.OnDismissListener {

    private final IdentifySuccessDialog dialog;
    private final Context context;

    public IdentifySuccessDismissListener(IdentifySuccessDialog identifySuccessDialog, Context context) {
        this.dialog = identifySuccessDialog;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The flag is read at dismissal time, after the click handlers have set it.
        if (!IdentifySuccessDialog.isPositiveClicked(dialog)){
            MarketDialogRequest marketDialogRequest = new MarketDialogRequest(context);
            marketDialogRequest.identifySuccessBack();
            // Only MainFastActivity advances to the next market dialog here.
            if (context instanceof MainFastActivity) {
                dialog.nextDialog();
            }
        }

        // Checked after both branches, so an unlock close also reaches the caller's listener.
        if (IdentifySuccessDialog.getDismissListener(dialog) != null) {
            IdentifySuccessDialog.getDismissListener(dialog).onDismiss(dialogInterface);
        }
    }
}
