/*
 * Receives the outcome of a scheme launch started by EmbeddedProgramLaunchUtils.loadEmbeddedApp.
 * On success it turns that outcome into a half-screen activity start plus a callback.
 * getLaunchContext and getNoReuseProcess expose the constructor's values. handleLaunch and onFail
 * both report to the optional IOpenEmbeddedProgramCallback.
 */
package com.baidu.swan.apps.api.module.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.env.launch.SwanLauncher;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.util.SwanAppActivityUtils;

import java.lang.ref.WeakReference;

public class EmbeddedProgramLaunchHandler implements SwanLauncher.EmbeddedAppLaunchHandler {
    private final Activity activity;
    private final SwanAppProcessInfo noReuseProcess;
    private final EmbeddedProgramLaunchUtils.IOpenEmbeddedProgramCallback callback;
    private WeakReference<Activity> mContextRef;


    public EmbeddedProgramLaunchHandler(Activity activity, SwanAppProcessInfo noReuseProcess,
                                        EmbeddedProgramLaunchUtils.IOpenEmbeddedProgramCallback callback) {
        this.activity = activity;
        this.noReuseProcess = noReuseProcess;
        this.callback = callback;
        // getLaunchContext reads this weak reference, so it can return null once the activity is
        // collected; handleLaunch instead uses the strongly held field.
        mContextRef = new WeakReference<>(activity);
    }

    @Nullable
    @Override
    public Activity getLaunchContext() {
        return mContextRef.get();
    }

    @Nullable
    @Override
    public SwanAppProcessInfo getNoReuseProcess() {
        return noReuseProcess;
    }

    @Override
    public void handleLaunch(@Nullable Bundle aiAppLaunchInfo, @Nullable SwanAppProcessInfo noReuseProcess) {
        // This uses the process passed in, not the constructor's. If either it or the launch info
        // is null, nothing starts and the callback receives "open failed".
        if (aiAppLaunchInfo != null && noReuseProcess != null) {
            // 1. 结束采集
            SwanAppController.getInstance().requestCollectionPolicyStopFlag();
            // 2. 打开半屏小程序
            Intent ia = new Intent(activity, noReuseProcess.halfScreenActivity);
            // The launch info is copied into the intent as extras for that process's half-screen
            // activity.
            ia.putExtras(aiAppLaunchInfo);
            // The new-task choice depends on whether the current task is rooted at the process's
            // full-screen activity. Success is reported right after the start request, without
            // waiting for the activity.
            SwanAppActivityUtils.startActivitySafely(
                    activity,
                    ia,
                    EmbeddedProgramLaunchUtils.needOpenWithNewTask(activity, noReuseProcess),
                    false
            );
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFailed("open failed");
            }
        }
    }

    @Override
    public void onFail(@NonNull String errorMsg) {
        if (callback != null) {
            callback.onFailed(errorMsg);
        }
    }
}
