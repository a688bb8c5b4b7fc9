/*
 * Default text-to-speech hooks for the mini-app navigation bar. Every event method does nothing
 * and every query answers "off", unless the static interceptor $ic handles the call. Each method
 * first passes its arguments to $ic under its own integer key. If $ic is absent or returns null,
 * the default runs. Only isPlayingCurrentPageTtsNow has a visible default result: it reports FALSE
 * through its callback.
 */
package com.baidu.swan.apps.adaptation.implementation;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ISwanTTSEventManager;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.view.SwanAppActionBar;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanTTSEventManager implements ISwanTTSEventManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanTTSEventManager() {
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
    public void isPlayingCurrentPageTtsNow(@NonNull TypedCallback<Boolean> typedCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, typedCallback) == null) {
            // The answer is delivered synchronously, before the method returns.
            typedCallback.onCallback(Boolean.FALSE);
        }
    }

    @Override
    public boolean isShowNavigationBarTtsButton() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Returning false means the navigation bar does not ask for a TTS button.
        return false;
    }

    @Override
    public void onNavigationBarStatusChange(SwanAppActionBar swanAppActionBar, float f, boolean z) {
        Interceptable interceptable = $ic;
        // The float and boolean are boxed into an Object array because invokeCommon takes an
        // argument list of any shape. The if body is empty, so nothing runs when the call falls
        // through.
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{swanAppActionBar, Float.valueOf(f), Boolean.valueOf(z)}) == null) {
        }
    }

    @Override
    public void onNavigationBarTtsButtonClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
        }
    }

    @Override
    public void onNavigationBarTtsButtonShow(SwanAppActionBar swanAppActionBar) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, swanAppActionBar) == null) {
        }
    }

    @Override
    public void onSwanAppFmpSubmit(HybridUbcFlow hybridUbcFlow) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, hybridUbcFlow) == null) {
        }
    }

    @Override
    public void onSwanAppRelease() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor's result is discarded here because there is no default body to skip.
            interceptable.invokeV(1048582, this);
        }
    }
}
