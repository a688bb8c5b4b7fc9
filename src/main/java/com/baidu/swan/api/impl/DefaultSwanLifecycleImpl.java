/*
 * Fills ISwanAppLifecycle with methods that keep no state. Events to dispatch, and lifecycle
 * callbacks to register or unregister, are passed with their ids to the static Interceptable in
 * $ic, and nothing is stored here. hasSwanProcessForeground reports whatever boolean $ic returns,
 * or false otherwise. When $ic is null every call is a no-op, so this class never calls a
 * registered callback.
 */
package com.baidu.swan.api.impl;

import com.baidu.swan.api.callbacks.SwanLifecycleCallback;
import com.baidu.swan.api.interfaces.ISwanAppLifecycle;
import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanLifecycleImpl implements ISwanAppLifecycle {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanLifecycleImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Construction hands off to invokeInitBody, with this as thisArg, only when bit 1 of
            // the flag from invokeUnInit is set.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void dispatchEvent(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048576, this, event);
        }
    }

    @Override
    public boolean hasSwanProcessForeground() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // False is returned both when $ic is null and when invokeV yields a null InterceptResult;
        // only the booleanValue of a non-null result can make the answer true.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        return false;
    }

    @Override
    public void registerLifecycleCallback(String id, SwanLifecycleCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048578, this, id, callback);
        }
    }

    @Override
    public void unregisterLifecycleCallback(String id, SwanLifecycleCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048579, this, id, callback);
        }
    }
}
