/*
 * Fallback memory monitor: without an interceptor result it reports memory level 0 and reports
 * memory as not normal. Both methods first pass the call to the static $ic interceptor, and a
 * non-null result from it replaces the default.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanMemoryMonitor;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultMemoryMonitor implements ISwanMemoryMonitor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultMemoryMonitor() {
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
    public int getMemoryLevel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Level 0 is returned whenever $ic is null or gives a null result.
        return 0;
    }


    @Override
    public boolean isMemoryNormal() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The default reports memory as not normal even though getMemoryLevel reports 0, since
        // nothing is measured here.
        return false;
    }
}
