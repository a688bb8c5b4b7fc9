/*
 * Tells the V8 loader which shared library it depends on. The path is built only when
 * SwanSailorHelper reports an external V8, and its directory depends on whether the full library
 * set is installed. No extra library names are supplied, and the dependency is reported as needed.
 * Each method defers to a non-null result from the static Titan interceptor $ic.
 */
package com.baidu.swan.apps.adaptation.implementation;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppSoManager;
import com.baidu.swan.apps.core.sailor.SwanSailorHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

/**
 * 默认实现。
 *
 */
public class DefaultSwanAppSoManager implements ISwanAppSoManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppSoManager() {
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

    @Nullable
    @Override
    public String getV8SoDependentFile() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Only an external V8 gets a path. For example, with isFullSoInstalled() true the result
        // is getZeusLibPath() + File.separator + "libcom.baidu.zeus.so"; otherwise the same file
        // name is joined to the fixed ONLY_V8_LIB_PATH.
        if (SwanSailorHelper.isExternalV8()) {
            if (SwanSailorHelper.isFullSoInstalled()) {
                return SwanSailorHelper.getZeusLibPath() + File.separator + "libcom.baidu.zeus.so";
            } else {
                return SwanSailorHelper.ONLY_V8_LIB_PATH + File.separator + "libcom.baidu.zeus.so";
            }
        }
        // Null when V8 is not external, so callers must handle a missing path.
        return null;
    }
    @Nullable
    @Override
    public String[] getV8SoDependentLibNames() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String[]) result.objValue;
            }
        }
        // Null, not an empty array, when the interceptor gives no names.
        return null;
    }

    @Override
    public boolean isNeedV8SoDependentFile() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Reported as needed by default; the actual path still comes from getV8SoDependentFile.
        return true;
    }
}
