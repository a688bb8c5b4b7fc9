/*
 * Runnable that opens a given URL as the first page in web mode through FirstPageAction. The
 * constructor keeps the runtime and the URL in fields, and run reads only the URL.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.scheme.actions.route.FirstPageAction;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppCoreRuntime$6 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppCoreRuntime this$0;
    public String val$launchUrl;

    public SwanAppCoreRuntime$6(SwanAppCoreRuntime runtime, String launchUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan hotfix patch may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = runtime;
            args[1] = launchUrl;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, the patch's init body replaces the assignments below, so both fields
            // stay null here.
            if ((flag & 1) != 0) {
                int reservedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this$0 = runtime;
        val$launchUrl = launchUrl;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The original body runs only when no interceptor is installed or it returns null; the URL
        // is passed on exactly as stored, null included.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            FirstPageAction.startWebModeUrl(val$launchUrl);
        }
    }
}
