/*
 * Tracks a face resource download for the liveness activity and turns each outcome into an
 * activity call. Fetch error, cancel, download error and unzip failure report -215, -216, -217 and
 * -218 through onFaceResError. On finish, the zip at the given path is unpacked. If that works,
 * the optional callback is told, the new version is saved to local config and stat info, and the
 * activity is told the resources are ready.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.base.dynamicupdate.LocalConfigOptions;
import com.baidu.pass.biometrics.base.faceres.PassFaceResManager;
import com.baidu.sapi2.callback.face.IFaceResCallback;
import com.baidu.sapi2.callback.face.IFaceResDownLoadListener;
import com.baidu.sapi2.utils.Log;

public class FaceResDownloadListener implements IFaceResDownLoadListener {
    private final IFaceResCallback callback;
    private final PassLivenessRecogActivity activity;

    public FaceResDownloadListener(PassLivenessRecogActivity activity, IFaceResCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onDownLoadCancel() {
        PassLivenessRecogActivity.onFaceResError(activity, -216);
    }

    @Override
    public void onDownLoadError(int errorCode, String errorString, String errorDescription) {
        PassLivenessRecogActivity.onFaceResError(activity, -217);
    }

    @Override
    public void onDownLoadFinish(long newVersion, String curZipPath) {
        Log.w("PassFaceResManager",
                "PassLivenessRecogActivity#checkFaceResAvaible:onDownLoadFinish: newVersion:"
                        + newVersion + ", path:" + curZipPath);
        // This returns whether unpacking worked, and the branch below depends on that result.
        boolean unzipResult = PassFaceResManager.unZipFaceResFileAndMoveToAssets(
                activity.getApplicationContext(),
                curZipPath);
        // This is called before the result is checked, so the activity learns that unpacking ended
        // whether it worked or not.
        PassLivenessRecogActivity.onFaceResUnzipDone(activity);
        if (unzipResult) {
            Log.d("PassFaceResManager",
                    "PassLivenessRecogActivity#checkFaceResAvaible:onDownLoadFinish: unzip suc");
            if (callback != null) {
                callback.onFaceResUnzipSuccess(newVersion);
            }
            // The version is stored as its decimal string, so 12 becomes "12". The same string
            // goes into stat info.
            LocalConfigOptions.getInstance(activity.getApplicationContext()).setFaceResVersion(newVersion + "");
            PassLivenessRecogActivity.getStatInfo(activity).faceResVersion = newVersion + "";
            PassLivenessRecogActivity.onFaceResReady(activity, activity.getApplicationContext(), true);
        } else {
            // 解压失败
            if (callback != null) {
                // On unpack failure, the optional callback is told first, and then the activity
                // gets -218.
                callback.onFaceResUnzipFailure();
            }
            PassLivenessRecogActivity.onFaceResError(activity, -218);
        }
    }

    /**
     * Progress events are ignored, so download size drives no update here.
     */
    @Override
    public void onDownLoadProgress(long downloadProgress, long fileSize) {
    }

    @Override
    public void onDownLoadStart() {
        Log.d("PassFaceResManager",
                "PassLivenessRecogActivity#checkFaceResAvaible:onDownLoadStart");
    }

    @Override
    public void onFetchError(int errorCode, String errorString, String errorDescription) {
        PassLivenessRecogActivity.onFaceResError(activity, -215);
    }
}
