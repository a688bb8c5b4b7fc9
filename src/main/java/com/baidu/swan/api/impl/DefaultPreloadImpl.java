/*
 * Backs ISwanAppPreload with methods that launch, preload, prefetch and start nothing on their
 * own; every call is passed to the static Interceptable in $ic together with this and its
 * arguments. When $ic is null, the void methods return without effect and isSwanScheme answers
 * false for any scheme. The constructor asks $ic, through invokeUnInit, whether invokeInitBody
 * should run for the new instance.
 */
package com.baidu.swan.api.impl;

import android.content.Context;
import android.os.Bundle;

import com.baidu.swan.api.interfaces.ISwanAppPreload;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultPreloadImpl implements ISwanAppPreload {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultPreloadImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only a set bit 1 in context.flag leads to invokeInitBody with this as thisArg.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void executeSwanLaunchTask(Bundle launchScheme) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048576, this, launchScheme);
        }
    }

    @Override
    public void handlePreloadSwanApp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048577, this);
        }
    }

    @Override
    public boolean isSwanScheme(String scheme) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Because of the short-circuit, invokeL runs only when $ic is set. A null $ic and a null
        // InterceptResult both fall to the false default, so any scheme string, null included,
        // then yields false.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, scheme)) != null) {
            return invokeL.booleanValue;
        }
        return false;
    }

    @Override
    public void preDownloadSwanAppsByScene(String scene) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048579, this, scene);
        }
    }

    @Override
    public void prefetchAppData(String appKey, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048580, this, appKey, extra);
        }
    }

    @Override
    public void prefetchCardData(String cardId, String cuid, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLLL carries the card id, the cuid and the extra value in their declared order.
            interceptable.invokeLLL(1048581, this, cardId, cuid, extra);
        }
    }

    @Override
    public void startSwanRuntimeEnvironment(Context context, Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048582, this, context, bundle);
        }
    }
}
