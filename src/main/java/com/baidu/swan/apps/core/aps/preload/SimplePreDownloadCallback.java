/*
 * Gives the pre-download flow a callback that ignores the invalid-app-id and success events and
 * logs the error code of a failed pre-download when DEBUG is true. The class keeps no state of its
 * own apart from the static DEBUG flag, which is set once during class initialization from
 * SwanAppLibConfig.DEBUG. Every method lets the $ic interceptor take the call first and runs its
 * own body only when no interceptor is set or the interceptor returns null.
 */
package com.baidu.swan.apps.core.aps.preload;

import android.util.Log;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SimplePreDownloadCallback implements SwanAppPreDownload.DownloadCallback {
    public static final String TAG = "SimplePreDownloadCallback";
    public static boolean DEBUG;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: an installed patch may take over static initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // DEBUG is copied from SwanAppLibConfig.DEBUG on every path but one. When the class-init
        // interceptor returns a result with flag bit 1, invokePostClinit runs instead, and this
        // block does not assign DEBUG.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1133818927,
                    "Lcom/baidu/swan/apps/core/aps/preload/SimplePreDownloadCallback;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // A returned interceptor becomes $ic, which every later method and constructor
                    // call in this class checks first.
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1133818927,
                            "Lcom/baidu/swan/apps/core/aps/preload/SimplePreDownloadCallback;");
                } else {
                    DEBUG = SwanAppLibConfig.DEBUG;
                }
            } else {
                DEBUG = SwanAppLibConfig.DEBUG;
            }
        } else {
            DEBUG = SwanAppLibConfig.DEBUG;
        }
    }

    /**
     * Apart from the interceptor check, the constructor does nothing, because there is nothing for
     * it to initialize.
     */
    public SimplePreDownloadCallback() {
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
    public void swanAppIdInvalid() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // The bare return keeps the default body empty, so an invalid app id is ignored.
            return;
        }
    }

    @Override
    public void preDownloadSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // A successful pre-download needs no action in this callback either.
            return;
        }
    }

    @Override
    public void preDownloadFailed(int errorCode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, errorCode) == null) {
            // With DEBUG false nothing happens. With DEBUG true, an error code of 5 is logged
            // under the tag SimplePreDownloadCallback as "pre download fail error code - 5".
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("pre download fail error code - ");
                sb.append(errorCode);
                Log.d(TAG, sb.toString());
            }
        }
    }
}
