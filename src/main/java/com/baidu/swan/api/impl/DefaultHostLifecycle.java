/*
 * Implements the host foreground and background callbacks of ISwanHostLifecycle as hooks that do
 * nothing by themselves. Each call is handed to the static Interceptable in $ic, along with this
 * instance and the activity, when one is set, and is dropped otherwise. The constructor likewise
 * consults $ic before it finishes.
 */
package com.baidu.swan.api.impl;

import android.app.Activity;

import com.baidu.swan.api.interfaces.ISwanHostLifecycle;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultHostLifecycle implements ISwanHostLifecycle {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultHostLifecycle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when bit 1 of the flag from invokeUnInit is set is the instance passed as
            // thisArg to invokeInitBody; otherwise construction ends with nothing done.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onBackgroundToForeground(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048576, this, activity);
        }
    }

    @Override
    public void onForegroundToBackground(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048577, this, activity);
        }
    }
}
