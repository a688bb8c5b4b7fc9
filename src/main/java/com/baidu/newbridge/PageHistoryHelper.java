/*
 * Offers a static pushPage call with a page history, a string and a page parameter to the
 * interceptor; its own body has no effect.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageHistory;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PageHistoryHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void pushPage(ISwanAppPageHistory iSwanAppPageHistory, String str, SwanAppPageParam swanAppPageParam) {
        Interceptable interceptable = $ic;
        // The interceptor receives null as the receiver because the method is static, followed by
        // the three arguments.
        if (interceptable == null || interceptable.invokeLLL(65536, null, iSwanAppPageHistory, str, swanAppPageParam) == null) {
            // Does nothing unless an installed interceptor handles the call.
            return;
        }
    }
}
