/*
 * Reports `false` from `isFitPad` unless the static `$ic` is set and returns a non-null result,
 * whose boolean then wins. The class holds no state: `$fh` is `transient` and so is left out of
 * Java serialization, and `$ic` is shared by all instances.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppPadDevice;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DefaultSwanAppPadDevice implements ISwanAppPadDevice {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppPadDevice() {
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
    public boolean isFitPad() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // This is also the result when `$ic` is set but returns null.
        return false;
    }
}
