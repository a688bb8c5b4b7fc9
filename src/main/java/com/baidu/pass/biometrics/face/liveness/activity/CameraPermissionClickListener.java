/*
 * Handles the click on the camera-denied dialog. It closes the dialog, marks the activity as
 * requesting a permission, and then asks Android again for the camera permission.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.Manifest;
import android.view.View;

import com.baidu.pass.biometrics.base.utils.ViewUtility;
import com.baidu.pass.biometrics.face.liveness.view.CustomAlertDialog;
import com.baidu.sapi2.utils.Log;

/**
 * 相机权限被拒绝弹框被点击的监听器
 */
public class CameraPermissionClickListener implements View.OnClickListener {
    private final PassLivenessRecogActivity activity;
    private final CustomAlertDialog dialog;

    public CameraPermissionClickListener(PassLivenessRecogActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ViewUtility.dismissDialog(activity, dialog);
        // The flag is set before requestPermissions, so it is already true when the system's
        // answer comes back to the activity.
        PassLivenessRecogActivity.setRequestingPermission(activity, true);
        Log.d("LivenessRecogActivity",
                "face requestCameraPermission: shouldShowRequestPermissionRationale-go");
        // Android passes request code 2002 back to the activity's permission result callback,
        // which lets this reply be told apart from other requests.
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA},
                2002);
    }
}
