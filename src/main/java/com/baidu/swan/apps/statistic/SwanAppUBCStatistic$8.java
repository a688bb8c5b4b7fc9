/*
 * Serialises the captured login event and reports it through StatRouter under event id 751, doing
 * nothing else.
 */
package com.baidu.swan.apps.statistic;

import com.baidu.swan.apps.statistic.event.SwanAppLoginEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppUBCStatistic$8 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The caller's event object; its contents are read only when run executes.
     */
    public SwanAppLoginEvent val$event;

    public SwanAppUBCStatistic$8(final SwanAppLoginEvent val$event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = val$event;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1, construction is handed to invokeInitBody and the
            // event is never stored.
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
            // Skipped entirely when an installed interceptor returns a non-null result from
            // invokeV.
            StatRouter.onEvent("751", this.val$event.toJSONObject());
        }
    }
}
