/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prehandle;

import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.core.master.SwanAppMasterContainer;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;

/**
 * Hands the launch event of a mini-program to its master and slave; no engine runs here,
 * so there is nobody to hand it to.
 */
public class LaunchEventController {
    private static final LaunchEventController INSTANCE = new LaunchEventController();

    public static LaunchEventController getInstance() {
        return INSTANCE;
    }

    public void dispatchLaunchEvent(SwanAppMasterContainer master, ISwanAppSlaveManager slave,
            SwanAppLaunchInfo.Impl launchInfo, SwanAppConfigData config, Object extra,
            boolean fromPreDispatch, String pageUrl, String routeId) {
    }
}
