/*
 * Static entry point taking an OnFreeHeightListener and two flags; when $ic is empty the call
 * returns at once and changes nothing.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.zxing.overlay.ai.view.OnFreeHeightListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Hook stub: only forwards to an installed Titan patch
public final class FreeHeightHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void setFreeHeight(OnFreeHeightListener onFreeHeightListener, boolean z, boolean z2) {
        Interceptable interceptable = $ic;
        // The two booleans are boxed into the argument array because invokeCommon takes all its
        // arguments as Objects.
        if (interceptable == null || interceptable.invokeCommon(65536, null, new Object[]{onFreeHeightListener, Boolean.valueOf(z), Boolean.valueOf(z2)}) == null) {
        }
    }
}
