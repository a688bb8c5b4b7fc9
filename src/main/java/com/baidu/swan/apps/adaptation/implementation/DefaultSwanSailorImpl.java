/*
 * Default engine-install status that reports success and presence without doing any work, unless
 * the static interceptor $ic claims the call. The void method offers the call to $ic and falls
 * back only when $ic returns null. Value-returning methods read objValue or booleanValue from a
 * non-null InterceptResult and otherwise return a fixed default. Together the defaults describe an
 * engine that is already installed: updates succeed at once, the engine counts as installed and
 * preset, it is not remote, and no so-package installer exists.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanSailor;
import com.baidu.swan.apps.core.sailor.SwanSailorInstallListener;
import com.baidu.swan.apps.core.sailor.SwanSailorUpdateModel;
import com.baidu.swan.pms.solib.SoPkgInstaller;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanSailorImpl implements ISwanSailor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction is handed to $ic only when it sets bit 1 of the InitContext flag; otherwise the
     * empty default body stands.
     */
    public DefaultSwanSailorImpl() {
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
    public void updateSailor(SwanSailorUpdateModel swanSailorUpdateModel, SwanSailorInstallListener swanSailorInstallListener) {
        Interceptable interceptable = $ic;
        // The default path never reads the update model.
        if (interceptable == null || interceptable.invokeLL(1048580, this, swanSailorUpdateModel, swanSailorInstallListener) == null) {
            if (swanSailorInstallListener != null) {
                // Success is reported synchronously on the caller's thread, before updateSailor
                // returns.
                swanSailorInstallListener.onSuccess();
            }
        }
    }

    @Override
    public SoPkgInstaller getSoPkgInstaller() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                // objValue is cast without a check, so an interceptor result of another type
                // raises ClassCastException here.
                return (SoPkgInstaller) invokeV.objValue;
            }
        }
        // Null means no installer, so callers have nothing to install so-packages with.
        return null;
    }

    @Override
    public boolean isMarioRemote() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean isSailorInstalled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // The default is true, which fits updateSailor reporting success without installing
        // anything.
        return true;
    }

    @Override
    public boolean isSailorPreset() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return true;
    }
}
