/*
 * Supplies a Provider whose get() returns a new, empty ArrayList on each call. If an Interceptable
 * has been set on the static $ic field and it returns a non-null result, that result's object is
 * returned instead.
 */
package com.baidu.swan.api.interfaces;

import com.baidu.pyramid.annotation.Provider;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class ISwanFeatureCollector_SwanFeatureCollectors_ListProvider implements Provider {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ISwanFeatureCollector_SwanFeatureCollectors_ListProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag set by invokeUnInit means the interceptor takes over construction:
            // it receives this instance, and the constructor returns early.
            if ((flag & 1) != 0) {
                int extraFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public Object get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A null result from invokeV means the interceptor declined the call, so the default list
        // below is built.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        // A fresh list per call means callers never share one instance when no interceptor
        // answers.
        return new ArrayList();
    }
}
