/*
 * Provides ISwanAppSilentUpdate with no update behaviour of its own: initialising the manager and
 * starting an update for an app id are each handed to the static Interceptable in $ic, and both
 * are no-ops when it is null.
 */
package com.baidu.swan.api.impl;

import com.baidu.swan.api.interfaces.ISwanAppSilentUpdate;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSilentUpdateImpl implements ISwanAppSilentUpdate {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSilentUpdateImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag from invokeUnInit is set, invokeInitBody receives this as
            // thisArg; otherwise nothing runs.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void initSwanAppSilentUpdateManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048576, this);
        }
    }

    @Override
    public void startUpdate(String appId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The app id is passed on unchecked, so a null or empty id reaches $ic as it is.
            interceptable.invokeL(1048577, this, appId);
        }
    }
}
