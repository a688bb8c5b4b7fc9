/*
 * Default ISwanAppElderConfig stored in Companion.EMPTY. It answers false to both isElderMode and
 * isElderPopulation unless the interceptor in $ic returns a result first.
 */
package com.baidu.swan.apps.ioc.interfaces;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ISwanAppElderConfig$Companion$EMPTY$1 implements ISwanAppElderConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Public constructor, run once by the Companion static initializer on its default path.
     */
    public ISwanAppElderConfig$Companion$EMPTY$1() {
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
    public boolean isElderMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // Boolean answers come from result.booleanValue when the interceptor handles the
                // call.
                return result.booleanValue;
            }
        }
        // False default: with no interception, the user is not treated as being in elder mode.
        return false;
    }

    @Override
    public boolean isElderPopulation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Likewise false by default, independent of the isElderMode answer.
        return false;
    }
}
