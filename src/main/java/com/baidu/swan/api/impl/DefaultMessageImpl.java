/*
 * Gives ISwanAppMessage a default in which every send method, from the pay-result callbacks to the
 * night-mode and package-change notices, only forwards its arguments to the static Interceptable
 * in $ic, tagged with a constant of its own. When $ic is null, each call returns without effect,
 * so nothing is sent. Construction follows the same pattern: $ic is asked through invokeUnInit
 * whether invokeInitBody should run for the new instance.
 */
package com.baidu.swan.api.impl;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.baidu.swan.api.interfaces.ISwanAppMessage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultMessageImpl implements ISwanAppMessage {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultMessageImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of context.flag decides whether invokeInitBody runs with this object as
            // thisArg; when it is clear, the constructor simply falls through.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void sendAliZhiMaPayCallback(Object obj, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLL carries two reference arguments; the five pay-callback methods share this
            // shape and differ only in the constant they pass.
            interceptable.invokeLL(1048576, this, obj, str);
        }
    }

    @Override
    public void sendDecpPayCallback(Object obj, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048577, this, obj, str);
        }
    }

    @Override
    public void sendNightModeState() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // There are no arguments to carry, so invokeV is called with just this.
            interceptable.invokeV(1048578, this);
        }
    }

    @Override
    public void sendPackageChangedState(@NonNull Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048579, this, intent);
        }
    }

    @Override
    public void sendQuickPayResult(Object obj, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048580, this, obj, str);
        }
    }

    @Override
    public void sendWxMiniProgramPayCallback(Object obj, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048581, this, obj, str);
        }
    }

    @Override
    public void sendWxPayCallback(Object obj, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048582, this, obj, str);
        }
    }
}
