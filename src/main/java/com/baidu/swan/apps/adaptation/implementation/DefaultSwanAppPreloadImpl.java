/*
 * Default preload policy: neither `preloadLibraries` overload loads anything on its own, and
 * `shouldWarmUpLocation` returns `true`, unless the static `$ic` is set and returns a non-null
 * result. Each method hands its arguments to `$ic` first when it exists, and the constructor may
 * also let `$ic` run its body and return early.
 */
package com.baidu.swan.apps.adaptation.implementation;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPreload;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Executor;

public class DefaultSwanAppPreloadImpl implements ISwanAppPreload {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppPreloadImpl() {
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
    public void preloadLibraries(@NonNull Executor executor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The executor is only passed to `$ic`; no task is submitted to it here.
            interceptable.invokeL(1048576, this, executor);
        }
    }

    @Override
    public void preloadLibraries(boolean isInBackground) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With `$ic` unset, the background flag is ignored.
            interceptable.invokeZ(1048577, this, isInBackground);
        }
    }

    @Override
    public boolean shouldWarmUpLocation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // `true` is also the answer when `$ic` is set but returns null.
        return true;
    }
}
