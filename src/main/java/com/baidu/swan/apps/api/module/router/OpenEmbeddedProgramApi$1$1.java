/*
 * Handles the result of the scope_embedded_smart_program authorization started by
 * OpenEmbeddedProgramApi$1. The request values validated there are held in final fields so the
 * launch can still use them after authorization reports back. If authorization passes, a launch
 * Uri is built and the app is loaded, and OpenEmbeddedProgramApi$1$1$1 later reports the launch
 * outcome. Otherwise the authorization error goes straight to cb.
 */
package com.baidu.swan.apps.api.module.router;

import android.app.Activity;
import android.net.Uri;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import org.json.JSONObject;

/**
 * 授权结果回调：授权通过后启动内嵌小程序，否则回调授权错误
 */
public class OpenEmbeddedProgramApi$1$1 implements TypedCallback<TaskResult<Authorize.Result>> {
    public final OpenEmbeddedProgramApi$1 this$1;
    public final String val$cb;
    public final SwanApp val$swanApp;
    public final String val$finalTargetAppId;
    public final String val$finalPath;
    public final JSONObject val$finalExtraData;
    public final String val$finalFrom;
    public final String val$finalHalfMode;
    public final String val$finalRuntimeMode;
    public final Activity val$swanActivity;
    /**
     * Holds the process info of the current SwanAppActivity, or null when the activity is of
     * another type; it is passed unchanged to loadEmbeddedApp.
     */
    public final SwanAppProcessInfo val$finalNoReuseProcess;

    public OpenEmbeddedProgramApi$1$1(OpenEmbeddedProgramApi$1 this$1, String cb, SwanApp swanApp, String finalTargetAppId, String finalPath, JSONObject finalExtraData, String finalFrom, String finalHalfMode, String finalRuntimeMode, Activity swanActivity, SwanAppProcessInfo finalNoReuseProcess) {
        this.this$1 = this$1;
        this.val$cb = cb;
        this.val$swanApp = swanApp;
        this.val$finalTargetAppId = finalTargetAppId;
        this.val$finalPath = finalPath;
        this.val$finalExtraData = finalExtraData;
        this.val$finalFrom = finalFrom;
        this.val$finalHalfMode = finalHalfMode;
        this.val$finalRuntimeMode = finalRuntimeMode;
        this.val$swanActivity = swanActivity;
        this.val$finalNoReuseProcess = finalNoReuseProcess;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> taskResult) {
        if (OAuthUtils.isAuthorizeOk(taskResult)) {
            Uri scheme = this.this$1.this$0.buildEmbeddedLaunchScheme(this.val$swanApp, this.val$finalTargetAppId, this.val$finalPath, this.val$finalExtraData, this.val$finalFrom, this.val$finalHalfMode, this.val$finalRuntimeMode);
            // The launch outcome reaches cb later through OpenEmbeddedProgramApi$1$1$1, which
            // keeps this instance so it can get cb and the API. The return skips the error report
            // below.
            EmbeddedProgramLaunchUtils.loadEmbeddedApp(this.val$swanActivity, scheme, this.val$finalNoReuseProcess, new OpenEmbeddedProgramApi$1$1$1(this));
            return;
        }
        // The task's error code becomes the API result code, and OAuthUtils maps that same code to
        // the message.
        this.this$1.this$0.invokeCallback(this.val$cb, new SwanApiResult(taskResult.getErrorCode(), OAuthUtils.getErrorMessage(taskResult.getErrorCode())));
    }
}
