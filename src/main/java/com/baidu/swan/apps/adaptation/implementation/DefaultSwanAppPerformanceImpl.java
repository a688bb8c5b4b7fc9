/*
 * Default device-performance answers: the device is not classed as low-performance and the level
 * is the string "-1", unless the static `$ic` is set and returns a non-null result, which then
 * replaces either value.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanDevicePerformance;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanAppPerformanceImpl implements ISwanDevicePerformance {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppPerformanceImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public boolean isLowPerformanceDevice() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null result from `$ic` falls through to `false`.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public String getPerformanceLevel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The object result is cast to `String`, so a value of another type from `$ic` would
            // throw `ClassCastException`.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The level is returned as text, because the interface method returns `String`.
        return "-1";
    }
}
