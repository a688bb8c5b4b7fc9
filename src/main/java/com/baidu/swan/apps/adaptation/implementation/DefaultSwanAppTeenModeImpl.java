/*
 * Teen-mode and privacy adapter that does nothing by default. Teen mode is off, the privacy mode
 * string is "0", and mode-change actions and event subscriptions are no-ops. The browse-only
 * privacy dialog is never shown; instead its callback is answered true at once and null is
 * returned as the dialog's view model. Each method first asks the static Titan interceptor $ic and
 * uses its non-null result in place of this default.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.AbsSwanAppTeenMode;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 默认实现。不做任何处理
 *
 */
public class DefaultSwanAppTeenModeImpl implements AbsSwanAppTeenMode {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppTeenModeImpl() {
        // Titan 热修复拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void actionTeenModeChange(int type) {
        Interceptable interceptable = $ic;
        // The type value has no effect unless the interceptor handles the call.
        if (interceptable == null || interceptable.invokeI(1048576, this, type) == null) {
            return;
        }
    }

    @Override
    public boolean isTeenMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public String getPrivacyMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Never null by default, so callers can compare it without a null check.
        return "0";
    }

    @Override
    public void subscribeTeenModeChangeEvent() {
        Interceptable interceptable = $ic;
        // Subscribe and unsubscribe are both no-ops, so calling them in any order or more than
        // once changes nothing by default.
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            return;
        }
    }

    @Override
    public void unsubscribeTeenModeChangedEvent() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            return;
        }
    }

    @Override
    public Object showOnlyBrowsePrivacyDialog(@NonNull Activity activity, String msg,
                                              @NonNull TypedCallback<Boolean> callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048580, this, activity, msg, callback);
            if (result != null) {
                return result.objValue;
            }
        }
        // With no dialog, the callback fires synchronously with true, so callers waiting on it
        // continue at once with a positive answer. A null callback here throws
        // NullPointerException.
        callback.onCallback(true);
        // Null stands for no dialog object; hideOnlyBrowsePrivacyDialog ignores whatever view
        // model it is given, so passing this null back is harmless.
        return null;
    }

    @Override
    public void hideOnlyBrowsePrivacyDialog(@NonNull Activity activity, Object viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, activity, viewModel) == null) {
            return;
        }
    }
}
