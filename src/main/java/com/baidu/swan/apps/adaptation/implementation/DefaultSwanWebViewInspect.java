/*
 * Default switch for WebView inspection that turns it on only in debug builds whose debug setting
 * also asks for it. The static initializer copies the library DEBUG flag into a class field. A
 * class-init interceptor may replace $ic and, when it sets flag bit 1, take the invokePostClinit
 * path instead. isInspectEnabled and setInspectEnabled read and write the same setting held by
 * SwanAppDebugUtil, each yielding to $ic first.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanWebViewInspect;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanWebViewInspect implements ISwanWebViewInspect {
    /**
     * Captured once at class load, so later changes to SwanAppLibConfig.DEBUG are not seen.
     */
    public static boolean DEBUG;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(2071239612,
                    "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanWebViewInspect;");
            if (result != null) {
                // The interceptor from the result replaces $ic only when it is non-null; a null
                // keeps the earlier value.
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // The bit-1 branch does not assign DEBUG, so this initializer leaves it at its
                // default false.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(2071239612,
                            "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanWebViewInspect;");
                } else {
                    DEBUG = SwanAppLibConfig.DEBUG;
                }
            } else {
                // All three fall-back paths assign the same value, so without interception DEBUG
                // mirrors the library flag.
                DEBUG = SwanAppLibConfig.DEBUG;
            }
        } else {
            DEBUG = SwanAppLibConfig.DEBUG;
        }
    }

    /**
     * Construction defers to $ic only when bit 1 of the InitContext flag is set.
     */
    public DefaultSwanWebViewInspect() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public boolean isInspectEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Both conditions must hold. For example, DEBUG true with the inspect setting off gives
        // false. When DEBUG is false, short-circuiting means the setting is never read.
        return DEBUG && SwanAppDebugUtil.isSwanAppDebugInspect();
    }

    @Override
    public void setInspectEnabled(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048577, this, z) == null) {
            // The setting is written even when DEBUG is false, so it can be stored yet still read
            // back as disabled.
            SwanAppDebugUtil.setSwanAppDebugInspect(z);
        }
    }
}
