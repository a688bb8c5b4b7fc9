/*
 * Validates and normalizes an openEmbeddedProgram request, then starts authorization; the launch
 * itself happens in the authorization callback. The checks run in order: the container must be
 * alive and resumed, the activity must not be half-screen, appKey must be non-empty, the target
 * must differ from the current app, and the online-package rules must hold. Each failed check
 * returns at once. envVersion is limited to three values, and an online target's id gets a suffix
 * for its env.
 */
package com.baidu.swan.apps.api.module.router;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppActivity;
import com.baidu.swan.apps.SwanAppHalfScreenActivity;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.aps.SwanAppApsUtils;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.framework.SwanActivityFrame;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

public class OpenEmbeddedProgramApi$1 implements SwanBaseApi.CommonApiHandler {
    public final OpenEmbeddedProgramApi this$0;

    public OpenEmbeddedProgramApi$1(OpenEmbeddedProgramApi this$0) {
        this.this$0 = this$0;
    }

    @Override
    public SwanApiResult handle(@NonNull SwanApp swanApp,
                                @NonNull Activity swanActivity,
                                @NonNull JSONObject params,
                                @NonNull String cb) {
        // 容器不可用时拒绝执行
        ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        // A missing, finishing or destroyed container denies the call before any param is read.
        if (swanFrameContainer == null
                || swanFrameContainer.isContainerFinishing()
                || swanFrameContainer.isContainerDestroyed()) {
            return new SwanApiResult(1001,
                    "action execute denied");
        }

        SwanActivityFrame swanActivityFrame = swanFrameContainer.getFrame();
        if (swanActivityFrame == null) {
            return new SwanApiResult(1001, "action execute denied");
        }

        if (!swanActivityFrame.getLifeState().hasResumed()) {
            return new SwanApiResult(1001, "action execute denied");
        }

        // 若在半屏中，则无法跳转，直接返回
        if (swanActivity instanceof SwanAppHalfScreenActivity) {
            return new SwanApiResult(1001, "action execute denied");
        }

        final String targetAppId = params.optString(OpenEmbeddedProgramApi.PARAMS_KEY_APP_KEY, "");
        if (TextUtils.isEmpty(targetAppId)) {
            return new SwanApiResult(1001, "appKey is empty");
        }

        // Both ids go through SwanAppApsUtils.getAppKey. Two different ids that map to the same
        // appKey therefore count as the running program and get 202 instead of an error.
        String curAppId = swanApp.getAppId();

        // 目标与当前小程序的 appKey 相同时不跳转
        if (SwanAppApsUtils.getAppKey(targetAppId).equals(
                SwanAppApsUtils.getAppKey(curAppId))) {
            return new SwanApiResult(202,
                    "The target program is running now.");
        }


        final boolean isCurOnlinePg = SwanAppApsUtils.isOnlinePackage(curAppId);
        final boolean isTargetOnlinePg = SwanAppApsUtils.isOnlinePackage(targetAppId);
        String path = params.optString(OpenEmbeddedProgramApi.PARAMS_KEY_PATH, "");
        // extraData is null when the key is absent or its value is not an object;
        // buildEmbeddedLaunchScheme puts an empty object in its place.
        final JSONObject finalExtraData = params.optJSONObject(OpenEmbeddedProgramApi.PARAMS_KEY_EXTRA_DATA);
        final String finalPath = path;
        //设置环境变量默认值
        String envVersion;
        String paramEnv = params.optString(OpenEmbeddedProgramApi.PARAMS_KEY_ENV_VERSION,
                OpenEmbeddedProgramApi.ENV_VERSION_RELEASE);
        // Any other envVersion, such as "beta" or an empty string, falls back to release instead
        // of failing.
        if (TextUtils.equals(paramEnv, OpenEmbeddedProgramApi.ENV_VERSION_RELEASE) ||
                TextUtils.equals(paramEnv, OpenEmbeddedProgramApi.ENV_VERSION_DEV) ||
                TextUtils.equals(paramEnv, OpenEmbeddedProgramApi.ENV_VERSION_TRIAL)) {
            envVersion = paramEnv;
        } else {
            envVersion = OpenEmbeddedProgramApi.ENV_VERSION_RELEASE;
        }

        //input params
        String from = params.optString(OpenEmbeddedProgramApi.PARAMS_KEY_FROM,
                OpenEmbeddedProgramApi.DEFAULT_CHANNEL_NO);
        // optString passes an explicit empty from through as it is, so this line also swaps an
        // empty value for DEFAULT_CHANNEL_NO.
        final String finalFrom = !TextUtils.isEmpty(from) ?
                from : OpenEmbeddedProgramApi.DEFAULT_CHANNEL_NO;

        // A missing key gives "0" here and "1" for runtimeMode. Any value that is present goes on
        // without checks.
        String halfMode = params.optString(OpenEmbeddedProgramApi.PARAMS_KEY_HALF_MODE,
                OpenEmbeddedProgramApi.DEFAULT_HALF_MODE_ZERO);

        final String finalHalfMode = halfMode;

        String runtimeMode = params.optString(OpenEmbeddedProgramApi.PARAMS_KEY_RUNTIME_MODE,
                OpenEmbeddedProgramApi.DEFAULT_RUNTIME_MODE_ONE);
        final String finalRuntimeMode = runtimeMode;

        // A current online package may open only an online target in the release env. For example,
        // envVersion "develop" is rejected here, while a current app that is not online can open
        // any target.
        if (isCurOnlinePg) {
            // 线上包只能打开线上 release 版本
            if (!isTargetOnlinePg) {
                return new SwanApiResult(1001,
                        "release app can not open unreleased app");
            } else {
                if (!TextUtils.equals(envVersion, OpenEmbeddedProgramApi.ENV_VERSION_RELEASE)) {
                    return new SwanApiResult(1001,
                            "release app can not open unreleased app");
                }
            }
        }


        // 线上目标按环境拼接 appKey 后缀
        final String finalTargetAppId;
        // Only online targets get a suffix. With appKey "abc", develop gives "abc_dev" and trial
        // gives "abc_trial", while release keeps "abc".
        if (isTargetOnlinePg) {
            switch (envVersion) {
                case OpenEmbeddedProgramApi.ENV_VERSION_RELEASE:
                    finalTargetAppId = targetAppId;
                    break;
                case OpenEmbeddedProgramApi.ENV_VERSION_DEV:
                    finalTargetAppId = targetAppId + "_dev";
                    break;
                case OpenEmbeddedProgramApi.ENV_VERSION_TRIAL:
                    finalTargetAppId = targetAppId + "_trial";
                    break;
                default:
                    finalTargetAppId = targetAppId;
                    break;
            }
        } else {
            finalTargetAppId = targetAppId;
        }

        SwanAppProcessInfo noReuseProcess = null;
        // Only a SwanAppActivity supplies process info; for any other activity, null goes on to
        // the launch.
        if (swanActivity instanceof SwanAppActivity) {
            SwanAppProcessInfo swanAppProcessInfo = ((SwanAppActivity) swanActivity).getProcessInfo();
            noReuseProcess = swanAppProcessInfo;
        }

        final SwanAppProcessInfo finalNoReuseProcess = noReuseProcess;

        // Every validated value is captured in the callback, so the launch can run once the check
        // for scope_embedded_smart_program reports back.
        swanApp.getSetting().checkOrAuthorize(swanActivity,
                "scope_embedded_smart_program",
                new OpenEmbeddedProgramApi$1$1(this, cb, swanApp, finalTargetAppId, finalPath,
                        finalExtraData, finalFrom, finalHalfMode, finalRuntimeMode, swanActivity,
                        finalNoReuseProcess));

        // Code 0 only confirms that authorization was started. Success or failure of the launch
        // arrives later through cb.
        return new SwanApiResult(0);
    }
}
