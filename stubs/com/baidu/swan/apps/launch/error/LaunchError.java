/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.error;

import android.content.Context;
import android.os.Bundle;

import com.baidu.swan.apps.scheme.actions.forbidden.ForbiddenInfo;
import com.baidu.swan.apps.trace.ErrCode;
import android.app.Activity;

/**
 * Opens the engine's launch error page. The page belongs to the engine, which does not run here,
 * so nothing opens.
 */
public final class LaunchError {
    private LaunchError() {
    }

    public static void startSwanAppErrorWithSource(Context context, String type, ErrCode errCode,
            ForbiddenInfo forbiddenInfo, Bundle launchInfo, int source) {
    }


    /**
     * Shows the launch error of the app; no error page is shown here.
     */
    public static void handleLaunchErrorWithSource(Context context, ErrCode errCode, int frameType, String appId, int source) {
    }
}
