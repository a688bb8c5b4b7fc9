/*
 * Callback that, once the core runtime reports it is ready, hands the rest of the first-page start
 * to the UI thread through a SwanAppCoreRuntime$5$1 task built from this instance. The constructor
 * stores the owning runtime and the launch values so that task can reach them through this object.
 * When a Titan interceptor is installed, the constructor, onReady and toString may each be
 * answered by the interceptor instead of their own bodies.
 */
package com.baidu.swan.apps.core.turbo;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.install.SwanAppBundleHelper;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppCoreRuntime$5 extends SwanAppCoreRuntime.PrepareStatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppCoreRuntime this$0;
    public boolean val$needCalcCoreWaitRadio;
    public SwanAppLaunchInfo val$launchInfo;
    public SwanAppBundleHelper.SwanAppLoadInfo val$loadInfo;

    public SwanAppCoreRuntime$5(SwanAppCoreRuntime runtime, boolean needCalcCoreWaitRadio, SwanAppLaunchInfo launchInfo,
            SwanAppBundleHelper.SwanAppLoadInfo loadInfo) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan hotfix patch may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = runtime;
            args[1] = needCalcCoreWaitRadio;
            args[2] = launchInfo;
            args[3] = loadInfo;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 of the flag is set, invokeInitBody runs in place of the assignments below,
            // and the constructor returns with every field left at its default null or false.
            if ((flag & 1) != 0) {
                int reservedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this$0 = runtime;
        val$needCalcCoreWaitRadio = needCalcCoreWaitRadio;
        val$launchInfo = launchInfo;
        val$loadInfo = loadInfo;
    }

    @Override
    public void onReady(final SwanAppCoreRuntime coreRuntime) {
        Interceptable interceptable = $ic;
        // A null result from the interceptor means it did not handle the call, so the original
        // body still runs; runOnUiThread makes the follow-up run on the UI thread whichever thread
        // delivers onReady.
        if (interceptable == null || interceptable.invokeL(1048576, this, coreRuntime) == null) {
            SwanAppUtils.runOnUiThread(new SwanAppCoreRuntime$5$1(this, coreRuntime));
        }
    }

    @Override
    @NonNull
    public String toString() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // When patched, the interceptor's objValue is returned in place of the label; otherwise
        // the text is startFirstPage followed by the superclass string.
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null)
        {
            return (String) result.objValue;
        }
        return "startFirstPage " + super.toString();
    }
}
