/*
 * notifyListener hands its listener and string to the static interceptor $ic when one is installed
 * and does nothing else; with no interceptor the call has no effect.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.claim.view.ClaimUploadView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UploadUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void notifyListener(ClaimUploadView.UpLoadListener listener, String json) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65536, null, listener, json) == null) {
            return;
        }
    }

}
