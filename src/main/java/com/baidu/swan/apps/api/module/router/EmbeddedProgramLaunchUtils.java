/*
 * Starts a half-screen embedded program from a scheme URI and decides how its activity is
 * launched. loadEmbeddedApp wraps the URI in a UnitedSchemeEntity tagged "inside" and passes it,
 * with an EmbeddedProgramLaunchHandler, to SwanAppLaunchInterceptor. That handler calls
 * needOpenWithNewTask before starting the activity and reports to IOpenEmbeddedProgramCallback.
 */
package com.baidu.swan.apps.api.module.router;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.scheme.intercept.SwanAppLaunchInterceptor;

import java.util.List;

public class EmbeddedProgramLaunchUtils {
    public static final String TAG = "EmbeddedProgramLaunchUtils";


    public static void loadEmbeddedApp(@NonNull Activity activity, @NonNull Uri uri,
                                       @Nullable SwanAppProcessInfo noReuseProcess,
                                       @Nullable IOpenEmbeddedProgramCallback callback) {
        UnitedSchemeEntity entity = new UnitedSchemeEntity(uri, "inside");
        entity.setOnlyVerify(false);
        SwanAppLaunchInterceptor.launchByScheme(
                new EmbeddedProgramLaunchHandler(activity, noReuseProcess, callback),
                entity,
                null,
                ""
        );
    }


    /**
     * 检查半屏小程序是否需要 new Task 打开
     *
     * @param activity 当前 activity
     * @return whether need open with new task
     */
    public static boolean needOpenWithNewTask(@NonNull Activity activity, @NonNull SwanAppProcessInfo noReuseProcess) {
        // The result is true only when the activity's own task has the process's full-screen
        // activity class as its base; any exception, such as a null ActivityManager, yields false
        // after logging.
        boolean result = false;
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // On recent Android versions this list is limited to the caller's own tasks, which
            // still covers the current activity's task.
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(Integer.MAX_VALUE);
            // Below Android Q the task is matched by RunningTaskInfo.id, and from Q onward by
            // taskId. The loop keeps scanning after a match but never resets the result to false.
            for (ActivityManager.RunningTaskInfo info : taskInfos) {
                // 1. 找到正在运行的页面所在的 task
                if (
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ? info.id == activity.getTaskId() :
                                info.taskId == activity.getTaskId()) {
                    // 2. 检查根页面是否为全屏小程序页面
                    if (info.baseActivity != null &&
                            TextUtils.equals(info.baseActivity.getClassName(),
                                    noReuseProcess.fullScreenActivity.getCanonicalName())) {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            SwanAppLog.e(TAG, "检查是否使用新任务栈打开半屏小程序失败");
            return false;
        }
        return result;
    }

    /**
     * Optional listener for the launch outcome; onFailed receives either "open failed" or the
     * message passed to EmbeddedProgramLaunchHandler.onFail.
     */
    public interface IOpenEmbeddedProgramCallback {
        void onSuccess();

        void onFailed(String errorMsg);
    }

}
