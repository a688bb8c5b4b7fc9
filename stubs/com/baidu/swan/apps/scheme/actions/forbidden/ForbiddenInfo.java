/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions.forbidden;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

/**
 * What the launch error page shows: the app, the message and the detail line.
 */
public class ForbiddenInfo {
    public final SwanAppLaunchInfo<?> launchInfo;
    public final String forbiddenReason;
    public final String forbiddenDetail;
    /** The title of the forbidden app. */
    public String appTitle;
    public int enableSlidingFlag;

    public ForbiddenInfo(SwanAppLaunchInfo<?> launchInfo, String forbiddenReason, String forbiddenDetail) {
        this.launchInfo = launchInfo;
        this.forbiddenReason = forbiddenReason;
        this.forbiddenDetail = forbiddenDetail;
    }
}
