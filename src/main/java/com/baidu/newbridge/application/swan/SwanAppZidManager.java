/*
 * Stands in as the host's ZID source behind ISwanAppZidManager. getZidAnyProcess forwards its
 * Context to the static interceptor $ic and returns the String it yields. Otherwise it returns
 * null, so callers must handle a null ID.
 */
package com.baidu.newbridge.application.swan;

import android.content.Context;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppZidManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Service
@Singleton
public class SwanAppZidManager implements ISwanAppZidManager {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * No state to set up; construction can be handed to the interceptor through the InitContext
     * flag.
     */
    public SwanAppZidManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public String getZidAnyProcess(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Id 1048576 with the Context as the only object argument.
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                // The objValue is cast to String, so an interceptor must return a String or null
                // here, or a ClassCastException follows.
                return (String) result.objValue;
            }
        }
        // Returned when no interceptor is set or its result is null.
        return null;
    }
}
