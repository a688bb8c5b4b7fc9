/*
 * Holds the styleable attribute array for a blur view: a one-element int array holding
 * R.attr.blurOverlayColor, plus that attribute's index within it. The static initializer first
 * asks the class-init interceptor storage, which may install an interceptor in $ic. The array is
 * built on every path except one: when the returned flags have bit 1 set, the post-init hook runs
 * instead.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public final class BlurViewStyleable {
    public static int[] BlurView;
    public static final int BlurView_blurOverlayColor;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Matches the position of blurOverlayColor in the one-element array built below.
        BlurView_blurOverlayColor = 0;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497404434, "Lcom/baidu/newbridge/rc2;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With bit 1 set, BlurView is not assigned here and invokePostClinit is called
                // instead.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497404434, "Lcom/baidu/newbridge/rc2;");
                } else {
                    BlurView = new int[]{R.attr.blurOverlayColor};
                }
            } else {
                BlurView = new int[]{R.attr.blurOverlayColor};
            }
        } else {
            BlurView = new int[]{R.attr.blurOverlayColor};
        }
    }
}
