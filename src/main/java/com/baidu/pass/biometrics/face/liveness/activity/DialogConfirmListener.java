/*
 * Handles the confirm button of the activity's alert dialog. It runs the activity's confirm hook,
 * records cancel type 1 and dismisses the dialog, but does not itself finish recognition.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.view.View;

import com.baidu.pass.biometrics.face.liveness.view.CustomAlertDialog;

/**
 * 弹框确认点击事件
 */
public class DialogConfirmListener implements View.OnClickListener {
    private final PassLivenessRecogActivity activity;
    private final CustomAlertDialog dialog;

    public DialogConfirmListener(PassLivenessRecogActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PassLivenessRecogActivity.onDialogConfirm(activity);
        PassLivenessRecogActivity.getStatInfo(activity).cancelType = 1;
        dialog.dismiss();
    }
}
