/*
 * Supplies the swan network settings through an ISwanNetwork instance that SwanNetworkImpl_Factory
 * provides. Every static method first lets the Titan interceptor in $ic supply the answer. When
 * $ic is null, or it returns a null InterceptResult, the plain body runs instead.
 * enableFrameworkUA and isDebug do not cache anything: each call goes back through getSwanNetwork
 * and reads the instance it returns at that moment.
 */
package com.baidu.swan.network;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.swan.apps.ioc.impl.SwanNetworkImpl_Factory;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Autowired
public class SwanNetworkRuntime {
    /**
     * Interceptor shared by every method of this class; while it is null, each method runs only
     * its plain body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SwanNetworkRuntime() {
        // Titan hot-fix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * A non-null patch result's booleanValue wins; otherwise the flag comes from the ISwanNetwork
     * that getSwanNetwork resolves.
     */
    public static boolean enableFrameworkUA() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return getSwanNetwork().enableFrameworkUA();
    }

    /**
     * By default this returns SwanNetworkImpl_Factory.get(). A patch result's objValue is cast to
     * ISwanNetwork, so a patch that returns any other type throws ClassCastException.
     */
    @Inject
    public static ISwanNetwork getSwanNetwork() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (ISwanNetwork) result.objValue;
            }
        }
        return SwanNetworkImpl_Factory.get();
    }

    /**
     * Resolved in the same way as enableFrameworkUA, through getSwanNetwork on every call.
     */
    public static boolean isDebug() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return getSwanNetwork().isDebug();
    }
}
