/*
 * Runnable that starts the app on the runtime's master provider and, if that yields a master
 * container, dispatches the launch event through LaunchEventController. The event carries the
 * given page URL and route id and is sent to that container and the given slave. Every value run
 * uses comes from fields set in the constructor, so it works on the app, slave and flags as they
 * were when the task was built.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.core.master.SwanAppMasterContainer;
import com.baidu.swan.apps.core.master.isolation.BasePreloadMasterManager;
import com.baidu.swan.apps.core.prehandle.LaunchEventController;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppCoreRuntime$9 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppCoreRuntime this$0;
    public SwanApp val$swanApp;
    public ISwanAppSlaveManager val$slave;
    public boolean val$fromPreDispatchEvent;
    public String val$pageUrl;
    public String val$routeId;

    public SwanAppCoreRuntime$9(SwanAppCoreRuntime runtime, SwanApp swanApp, ISwanAppSlaveManager slave,
            boolean fromPreDispatchEvent, String pageUrl, String routeId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan hotfix patch may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[6];
            context.initArgs = args;
            args[0] = runtime;
            args[1] = swanApp;
            args[2] = slave;
            args[3] = fromPreDispatchEvent;
            args[4] = pageUrl;
            args[5] = routeId;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 hands the body to the patch, leaving all six fields unset here.
            if ((flag & 1) != 0) {
                int reservedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this$0 = runtime;
        val$swanApp = swanApp;
        val$slave = slave;
        val$fromPreDispatchEvent = fromPreDispatchEvent;
        val$pageUrl = pageUrl;
        val$routeId = routeId;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // startApp is given the PMS app info, and the cast requires it to return a
            // BasePreloadMasterManager, whose getMaster supplies the container.
            SwanAppMasterContainer masterContainer = ((BasePreloadMasterManager) this$0.mMasterProvider
                    .startApp(val$swanApp.getInfo().getPmsAppInfo())).getMaster();
            // A null master container skips the dispatch without recording anything.
            if (masterContainer != null) {
                // The fifth argument is passed as null; the slave, info, config, pre-dispatch
                // flag, URL and route id come straight from the captured fields.
                LaunchEventController.getInstance().dispatchLaunchEvent(masterContainer, val$slave,
                        val$swanApp.getInfo(), val$swanApp.getConfig(), null, val$fromPreDispatchEvent, val$pageUrl, val$routeId);
            }
        }
    }
}
