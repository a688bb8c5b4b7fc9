/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.model;

import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.apps.aps.SwanAppApsUtils;


/**
 * Stand-in for the mini-program engine's launch info (no mini-program is launched here): the
 * fields the project's code reads, all empty.
 */
public abstract class SwanAppLaunchInfo<SelfT extends SwanAppLaunchInfo<SelfT>> extends SwanAppProperties<SelfT> {

    public String getIconUrl() {
        return null;
    }

    public String getRuntimeModel() {
        return null;
    }



    /**
     * The concrete launch info a running app holds.
     */
    public static class Impl extends SwanAppLaunchInfo<Impl> {
        @Override
        public Impl self() {
            return this;
        }
    }

    public String getAppId() {
        return null;
    }

    /**
     * The app key: the app id without a development or trial suffix.
     */
    public String getAppKey() {
        return SwanAppApsUtils.getAppKey(getAppId());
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


    public String getAppDescription() {
        return null;
    }

    public PMSAppInfo getPmsAppInfo() {
        return null;
    }



    /**
     * The page the app may show over the lock screen; none here.
     */
    public String getLockScreenLaunchPath() {
        return null;
    }







}
