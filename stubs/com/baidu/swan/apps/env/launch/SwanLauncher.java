/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.env.launch;

import android.app.Activity;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import android.os.Bundle;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

public interface SwanLauncher {
    public interface EmbeddedAppLaunchHandler {
        Activity getLaunchContext();

        SwanAppProcessInfo getNoReuseProcess();

        void handleLaunch(Bundle aiAppLaunchInfo, SwanAppProcessInfo noReuseProcess);

        void onFail(String errorMsg);
    }

    static SwanLauncher getInstance() {
        return null;
    }

    void launchByPropertys(SwanAppLaunchInfo swanAppLaunchInfo, Bundle bundle);
}
