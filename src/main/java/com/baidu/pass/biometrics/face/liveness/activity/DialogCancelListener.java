/*
 * Handles the cancel button of the activity's alert dialog. It closes the dialog, lets the
 * activity react for the given position, and records cancel type 2. If a recognition callback is
 * set, it reports a user-cancel failure (-204) to it, then sets result 0 and finishes recognition.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.view.View;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.pass.biometrics.face.liveness.view.CustomAlertDialog;

/**
 * 弹框取消点击事件
 */
public class DialogCancelListener implements View.OnClickListener {
    private final PassLivenessRecogActivity activity;
    private final CustomAlertDialog dialog;
    /**
     * Identifies which dialog was cancelled and is passed unchanged to onDialogCancel.
     */
    private final int position;

    public DialogCancelListener(PassLivenessRecogActivity activity,
                                CustomAlertDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PassLivenessRecogActivity.onDialogCancel(activity, position);
        // Cancel type 2 marks this button, while the confirm listener records 1.
        PassLivenessRecogActivity.getStatInfo(activity).cancelType = 2;
        // The callback may be absent. In that case no failure is reported, but the result is still
        // set and recognition still finishes.
        if (PassLivenessRecogActivity.getRecogCallback(activity) != null) {
            PassFaceRecogResult result = new PassFaceRecogResult();
            PassLivenessRecogActivity.fillResult(activity, result, -204, PassBiometricResult.ERROR_MSG_USER_CANCEL);
            PassLivenessRecogActivity.getRecogCallback(activity).onFailure(result);
        }
        // The result is set before finishRecog, so it is already in place when recognition ends.
        activity.setActivityResult(0);
        PassLivenessRecogActivity.finishRecog(activity);
    }
}
