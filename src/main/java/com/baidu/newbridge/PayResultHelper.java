/*
 * Static hook for a dismissed payment result dialog. Apart from offering the call to the Titan
 * interceptor $ic, the method performs no action, so the listener passed in is not otherwise used.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.order.pay.manger.OnPayListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PayResultHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void onPayResultDismissed(OnPayListener onPayListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65536, null, onPayListener) == null) {
        }
    }
}
