/*
 * Blurs one bitmap into another with the RenderScript intrinsic blur, and reports whether the
 * platform is at API 17 or later, the level blurBitmap is annotated to need. Each method first
 * asks the static interceptor $ic, and a non-null result replaces the normal body. A null result,
 * or no interceptor, runs the code below.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.RequiresApi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.facebook.common.internal.Preconditions;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class BlurUtils2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void blurBitmap(Bitmap dst, Bitmap src, Context context, int radius) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLI(65536, null, dst, src, context, radius) == null) {
            Preconditions.checkNotNull(dst);
            Preconditions.checkNotNull(src);
            Preconditions.checkNotNull(context);
            // The intrinsic blur accepts radii above 0 up to 25 (0x19). For example, 10 passes,
            // but 0 or 26 throws IllegalArgumentException before any RenderScript work starts.
            Preconditions.checkArgument(radius > 0 && radius <= 0x00000019);
            RenderScript rs = null;
            try {
                rs = Preconditions.checkNotNull(RenderScript.create(context));
                // U8_4 is four unsigned bytes per pixel, the layout of ARGB_8888 bitmaps.
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation input = Preconditions.checkNotNull(Allocation.createFromBitmap(rs, src));
                Allocation output = Preconditions.checkNotNull(Allocation.createFromBitmap(rs, dst));
                blur.setRadius(radius);
                blur.setInput(input);
                blur.forEach(output);
                // forEach writes the blurred pixels only into the output allocation, and copyTo
                // moves them back into dst's pixel memory.
                output.copyTo(dst);
                // release the renderscript resource immediately.
                blur.destroy();
                input.destroy();
                output.destroy();
            } finally {
                // Runs even when a step above throws, so the RenderScript context is released in
                // every case.
                if (rs != null) {
                    rs.destroy();
                }
            }
        }
    }

    public static boolean isApi17OrLater() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
