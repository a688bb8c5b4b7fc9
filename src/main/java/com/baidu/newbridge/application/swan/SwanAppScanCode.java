/*
 * Stands in as the host's code scanner behind ISwanAppScanCode. Its one method, scanCode, only
 * forwards the Context and the result callback to the static interceptor $ic. Without an
 * interceptor, the call returns at once and the callback is never invoked, so callers should not
 * wait on it for a result.
 */
package com.baidu.newbridge.application.swan;

import android.content.Context;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.barcode.IScanResultCallback;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppScanCode;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Singleton
@Service
public class SwanAppScanCode implements ISwanAppScanCode {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stateless; the interceptor may take over construction when bit 1 of the InitContext flag is
     * set.
     */
    public SwanAppScanCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void scanCode(Context context, IScanResultCallback iScanResultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Id 1048576 with two object arguments; any return value from invokeLL is ignored
            // because the method is void.
            interceptable.invokeLL(1048576, this, context, iScanResultCallback);
        }
    }
}
