/*
 * Runnable that decides whether the launch event for an app's first page can be dispatched to the
 * runtime's slave manager, and records an app-ready state code on each path that stops or finds a
 * problem. It resolves the first page URL from the controller, launch info and config, checks the
 * runtime's ready state, and looks up the page type. It then hands the URL to the runtime's
 * dispatchLaunchEvent.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.swan.apps.scheme.actions.route.FirstPageAction;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppCoreRuntime$8 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppCoreRuntime this$0;
    public SwanApp val$swanApp;

    public SwanAppCoreRuntime$8(SwanAppCoreRuntime runtime, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan hotfix patch may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = runtime;
            args[1] = swanApp;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int reservedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this$0 = runtime;
        val$swanApp = swanApp;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The URL is resolved before the ready check, so it is computed even on the path that
            // only reports state 11.
            String pageUrl = FirstPageAction.getFirstPageUrl(SwanAppController.getInstance(), val$swanApp.getLaunchInfo(), val$swanApp.getConfig());
            if (!this$0.checkAppReadyState()) {
                AppReadyHelper.updateAppReadyState(11);
            } else {
                SwanAppConfigData config = val$swanApp.getConfig();
                // A null config also gives a null page type, so state 12 is reported for a missing
                // config as well as for a page the config does not know.
                String pageType = config != null ? config.getPageType(pageUrl) : null;
                int state = 0;
                if (pageType == null) {
                    state = 12;
                }
                // State 12 is only recorded, not a stop, and the slave manager branch below still
                // runs; for example, a null config records 12 here and then 15 below when a slave
                // manager exists.
                if (state != 0) {
                    AppReadyHelper.updateAppReadyState(state);
                }
                ISwanAppSlaveManager slaveManager = this$0.mSlaveManager;
                // With no slave manager, nothing is dispatched and no further state is recorded.
                if (slaveManager != null) {
                    if (val$swanApp.getConfig() != null) {
                        // The launch event goes out with an empty route id and true as the final
                        // flag.
                        this$0.dispatchLaunchEvent(val$swanApp, slaveManager, pageUrl, "", true);
                    } else {
                        AppReadyHelper.updateAppReadyState(15);
                    }
                }
            }
        }
    }
}
