/*
 * Decides which ISwanDeviceInfo the package uses. impl() returns Default.INSTANCE unless the
 * static interceptor supplies another object. SwanDeviceInfo calls impl() while its singleton is
 * built to get its delegate.
 */
package com.baidu.swan.device.info.ioc;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Autowired
public class Ioc {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Ioc() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Inject(force = false)
    public static ISwanDeviceInfo impl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result replaces the default. Its objValue is cast to ISwanDeviceInfo, so
            // any other type throws ClassCastException.
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (ISwanDeviceInfo) invokeV.objValue;
            }
        }
        // This is null when Default's class initialization was taken over, and SwanDeviceInfo's
        // Intrinsics check then throws.
        return ISwanDeviceInfo.Default.INSTANCE;
    }
}
