/*
 * Gives the bitmap held by a reference to a BitmapConsumer and returns true. Before that, it marks
 * the bitmap as having alpha if the consumer asks for it. It returns false, and does nothing, when
 * either argument is null.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.os.Build;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.common.references.a_2;

public final class BitmapAlphaHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean postprocessBitmap(BitmapConsumer bitmapConsumer, a_2<Bitmap> bitmapReference) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65536, null, bitmapConsumer, bitmapReference)) == null) {
            if (bitmapConsumer != null && bitmapReference != null) {
                Bitmap bitmap = bitmapReference.l();
                // Bitmap.setHasAlpha exists only from API level 12, so the version check keeps
                // older devices from calling it.
                if (Build.VERSION.SDK_INT >= 12 && bitmapConsumer.needsAlpha()) {
                    bitmap.setHasAlpha(true);
                }
                bitmapConsumer.setBitmap(bitmap);
                return true;
            }
            return false;
        }
        return invokeLL.booleanValue;
    }
}
