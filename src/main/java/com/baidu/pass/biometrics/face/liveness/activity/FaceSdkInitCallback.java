/*
 * Receives the face SDK's init result for the liveness activity. On success it marks the SDK as
 * initialised on the shared PassFaceRecogManager instance and lets the activity continue. On
 * failure it maps the SDK's error code to a pass error code and message and fills the result
 * object given at construction. It then reports that result to the callback, if present, and
 * finishes recognition.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.PassFaceRecogManager;
import com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.pass.face.platform.listener.IInitCallback;
import com.baidu.sapi2.utils.Log;

/**
 * 人脸初始化回调
 */
public class FaceSdkInitCallback implements IInitCallback {
    private final PassLivenessRecogActivity activity;
    private final PassFaceRecogResult result;
    private final PassFaceRecogCallback callback;

    public FaceSdkInitCallback(PassLivenessRecogActivity activity,
                               PassFaceRecogResult result, PassFaceRecogCallback callback) {
        this.activity = activity;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void initSuccess() {
        Log.d("PassFaceResManager",
                "PassLivenessRecogActivity#FaceSDKManager#initSuccess");
        com.baidu.pass.biometrics.base.debug.Log.e("LivenessRecogActivity", "face FaceSDKManager initSuccess: ");
        // The flag is recorded on the manager instance rather than on this activity.
        PassFaceRecogManager.getInstance().setHasInitFaceSDK(true);
        PassLivenessRecogActivity.onFaceSdkInitSuccess(activity);
    }

    @Override
    public void initFailure(int errorCode, String errorMsg) {
        Log.d("PassFaceResManager",
                "PassLivenessRecogActivity#FaceSDKManager#initFailure");
        com.baidu.pass.biometrics.base.debug.Log.e("LivenessRecogActivity",
                "face FaceSDKManager initFailure: errCode=" + errorCode + " ,errMsg=" + errorMsg);

        errorCallback(errorCode);
    }

    /**
     * Maps the SDK failure to a pass code. -1 becomes -211 with the missing-library message, and
     * any other code becomes -209 with the low-system-version message.
     */
    private void errorCallback(int errorCode) {
        int callbackCode;
        String errorMsg;
        if (errorCode == -1) {
            callbackCode = -211;
            // E.g. SDK code -1 gives ERROR_MSG_LACK_SO_ERROR followed by "(-211)".
            errorMsg = PassBiometricResult.ERROR_MSG_LACK_SO_ERROR + "(" + callbackCode + ")";
        } else {
            callbackCode = -209;
            // The SDK code is kept in the message, so SDK code 3 gives the low-version message
            // followed by "(-209/3)".
            errorMsg = PassBiometricResult.ERROR_MSG_SYSTEM_VERSION_LOW_ERROR + "(" + callbackCode + "/" + errorCode + ")";
        }

        // This writes into the result instance passed in at construction rather than a new one.
        result.setResultCode(callbackCode);
        result.setResultMsg(errorMsg);

        if (callback != null) {
            callback.onFailure(result);
        }
        // Recognition finishes even when no callback is set.
        PassLivenessRecogActivity.finishRecog(activity);
    }
}
