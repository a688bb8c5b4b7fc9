/*
 * Static helpers for Drawable handling: null-tolerant callback and consumer wiring, copying one
 * drawable's display state onto another, and alpha arithmetic on packed ARGB ints. Each method
 * first defers to the static interceptor $ic and runs its own body only when that yields no
 * result.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Drawable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DrawableUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void applyToDrawable(Drawable drawable, DrawableConsumer drawableConsumer) {
        Interceptable interceptable = $ic;
        // Nothing happens if either argument is null.
        if ((interceptable == null || interceptable.invokeLL(65540, null, drawable, drawableConsumer) == null) && drawable != null && drawableConsumer != null) {
            drawableConsumer.accept(drawable);
        }
    }

    public static int applyAlpha(int color, int alpha) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeII(65538, null, color, alpha)) != null) {
            return result.intValue;
        }
        // Full alpha leaves the color unchanged, and zero alpha clears the alpha byte while
        // keeping the low 24 RGB bits.
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 16777215;
        }
        // alpha + (alpha >> 7) maps 0..255 onto 0..256, so the >> 8 divides by 256 and keeps 255
        // exact. Example: alpha 128 on an opaque color gives (128 + 1) * 255 = 32895, and 32895 >>
        // 8 = 128 becomes the new alpha byte.
        return color & 16777215 | ((((alpha + (alpha >> 7)) * (color >>> 24)) >> 8) << 24);
    }

    public DrawableUtils() {
    }

    public static void copyDrawableState(Drawable drawable, Drawable drawable2) {
        Interceptable interceptable = $ic;
        // Skipped when either drawable is null or both are the same object; state is copied from
        // drawable2 onto drawable.
        if ((interceptable == null || interceptable.invokeLL(65536, null, drawable, drawable2) == null) && drawable2 != null && drawable != null && drawable != drawable2) {
            drawable.setBounds(drawable2.getBounds());
            drawable.setChangingConfigurations(drawable2.getChangingConfigurations());
            drawable.setLevel(drawable2.getLevel());
            // restart is false, so a visibility change does not force an animation to restart.
            drawable.setVisible(drawable2.isVisible(), false);
            drawable.setState(drawable2.getState());
        }
    }

    public static void setDrawableCallback(Drawable drawable, Drawable.Callback callback, TransformSource transformSource) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65539, null, drawable, callback, transformSource) == null) {
            if (drawable != null) {
                drawable.setCallback(callback);
                // TransformDrawable instances also get the transform source, so both callbacks are
                // wired in one call.
                if (drawable instanceof TransformDrawable) {
                    ((TransformDrawable) drawable).setTransformCallback(transformSource);
                }
            }
        }
    }

    public static int getAlphaCategory(int color) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeI(65537, null, color)) != null) {
            return result.intValue;
        }
        int alpha = color >>> 24;
        // Returns -1, -2 or -3 (the PixelFormat OPAQUE, TRANSPARENT and TRANSLUCENT values) for
        // full, zero and partial alpha.
        if (alpha == 255) {
            return -1;
        }
        return alpha == 0 ? -2 : -3;
    }
}
