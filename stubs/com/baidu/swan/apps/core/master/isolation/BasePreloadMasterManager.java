/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.master.isolation;

import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.apps.core.master.SwanAppMasterContainer;

public interface BasePreloadMasterManager {
    SwanAppMasterContainer getMaster();

    Object startApp(PMSAppInfo pMSAppInfo);
}
