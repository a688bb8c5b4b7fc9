/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

/**
 * A running mini-program. Nothing runs here, so the one the runtime hands out is empty: no id,
 * no name, empty launch info.
 */
public class SwanApp {
    private final SwanAppLaunchInfo.Impl mInfo = new SwanAppLaunchInfo.Impl();

    public String getAppId() {
        return null;
    }

    public String getAppKey() {
        return null;
    }

    public String getName() {
        return null;
    }

    public SwanAppLaunchInfo.Impl getInfo() {
        return mInfo;
    }

    public boolean isWebModeStart() {
        return false;
    }
}
