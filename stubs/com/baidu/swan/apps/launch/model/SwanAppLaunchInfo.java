/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.model;

import com.baidu.swan.pms.model.PMSAppInfo;

import android.os.Bundle;

/**
 * Stand-in for the mini-program engine's launch info (no mini-program is launched here): the
 * fields the project's code reads, all empty.
 */
public class SwanAppLaunchInfo<SelfT extends SwanAppLaunchInfo<SelfT>> {

    public String getIconUrl() {
        return null;
    }

    public String getRuntimeModel() {
        return null;
    }

    /**
     * The scene the app was launched from; none here.
     */
    public String getLaunchFrom() {
        return null;
    }

    /**
     * An extra launch field by name; none here.
     */
    public String getString(String key) {
        return null;
    }

    /**
     * The concrete launch info a running app holds.
     */
    public static class Impl extends SwanAppLaunchInfo<Impl> {
    }

    public String getAppId() {
        return null;
    }

    public String getAppTitle() {
        return null;
    }

    /**
     * The version of the running app; none here.
     */
    public String getVersion() {
        return null;
    }

    /**
     * The scheme the app was launched with; none here.
     */
    public String getLaunchScheme() {
        return null;
    }

    public String getAppDescription() {
        return null;
    }

    public PMSAppInfo getPmsAppInfo() {
        return null;
    }

    public int getAppFrameType() {
        return 0;
    }

    public Bundle toBundle() {
        return new Bundle();
    }

    /**
     * The page the app may show over the lock screen; none here.
     */
    public String getLockScreenLaunchPath() {
        return null;
    }
}
