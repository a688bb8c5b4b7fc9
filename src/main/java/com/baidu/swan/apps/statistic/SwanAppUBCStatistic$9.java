/*
 * Attaches the result of SwanAppUBCStatistic.verifyTokenForChannelRefining to the captured base
 * event as extra log info. It then serialises the event and routes it through StatRouter under
 * event id 778.
 */
package com.baidu.swan.apps.statistic;

import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppUBCStatistic$9 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The caller's event object, changed in place by run before it is serialised.
     */
    public SwanAppUBCBaseEvent val$event;

    public SwanAppUBCStatistic$9(final SwanAppUBCBaseEvent val$event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = val$event;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$event = val$event;
    }
    
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Computed when run executes rather than at construction, and added before
            // toJSONObject so it appears in the sent JSON.
            this.val$event.addExtLogInfo(SwanAppUBCStatistic.verifyTokenForChannelRefining());
            StatRouter.onEvent("778", this.val$event.toJSONObject());
        }
    }
}
