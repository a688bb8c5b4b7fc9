/*
 * Runnable that starts the web-mode first page through FirstPageAction with no URL argument,
 * unlike the URL-taking variant in SwanAppCoreRuntime$6. The runtime reference is its only
 * captured state.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.scheme.actions.route.FirstPageAction;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppCoreRuntime$7 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppCoreRuntime this$0;

    public SwanAppCoreRuntime$7(SwanAppCoreRuntime runtime) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan hotfix patch may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = runtime;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, the patch runs the body instead and this$0 is never assigned here.
            if ((flag & 1) != 0) {
                int reservedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this$0 = runtime;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the call to startWebModeFirstPage entirely.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            FirstPageAction.startWebModeFirstPage();
        }
    }
}
