/*
 * Receives the outcome of the liveness-with-certificate network request on the looper given at
 * construction. Both outcomes first write the HTTP status and the elapsed time into the activity's
 * stat info, then hand off. Success passes the response body to onLivenessWithCertSuccess, and
 * failure reports error -206 with the server-error message.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.os.Looper;

import com.baidu.pass.biometrics.base.http.HttpHandlerWrap;
import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.sapi2.utils.Log;

// 网络结束回调
public class CertHttpHandler extends HttpHandlerWrap {
    private final PassLivenessRecogActivity activity;
    /**
     * Wall-clock milliseconds when the request began. Request cost is the time from this to the
     * callback, e.g. started at 1000 and answered at 1350 gives 350.
     */
    private final long startTime;

    public CertHttpHandler(PassLivenessRecogActivity activity,
            Looper looper, long startTime) {
        super(looper);
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        PassLivenessRecogActivity.getStatInfo(activity).httpCode = statusCode;
        PassLivenessRecogActivity.getStatInfo(activity).requestCost = System.currentTimeMillis() - startTime;
        PassLivenessRecogActivity.onLivenessWithCertSuccess(activity, content);
    }

    @Override
    public void onFailure(Throwable error, int statusCode, String content) {
        Log.d("LivenessRecogActivity", "livenessWithCert onFailure: " + statusCode);
        PassLivenessRecogActivity.getStatInfo(activity).httpCode = statusCode;
        PassLivenessRecogActivity.getStatInfo(activity).requestCost = System.currentTimeMillis() - startTime;
        // The failure's status code and body are only logged or recorded. The error passed on is
        // always -206 with the generic server message tagged M-206.
        PassLivenessRecogActivity.onRecogError(activity, -206,
                PassBiometricResult.ERROR_MSG_SERVER_ERROR + "(M-206)");
    }
}
