/*
 * Glide bitmap transformation that center-crops the source to the target's aspect ratio and draws
 * it with four separately sized rounded corners. Radii are scaled by the ratio of the cropped
 * height to the target height, since the output keeps the cropped source size rather than the
 * target size. The output bitmap is taken from Glide's bitmap pool, or newly created when the pool
 * call returns null, and is returned wrapped with that pool.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.MessageDigest;

public class RoundedCornerCropTransformation implements Transformation2<Bitmap> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BitmapPool bitmapPool;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float topLeftRadius;
    public float topRightRadius;

    /**
     * Parameter order is top-left, bottom-left, top-right, bottom-right, which differs from the
     * clockwise order the path uses below.
     */
    public RoundedCornerCropTransformation(Context context, float topLeft, float bottomLeft, float topRight, float bottomRight) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, Float.valueOf(topLeft), Float.valueOf(bottomLeft), Float.valueOf(topRight), Float.valueOf(bottomRight)};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The pool is looked up from the context once and reused by every transform call.
        this.bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeft;
        this.bottomLeftRadius = bottomLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        InterceptResult invokeLLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLII = interceptable.invokeLLII(1048577, this, context, resource, outWidth, outHeight)) != null) {
            return (Resource) invokeLLII.objValue;
        }
        Bitmap bitmap = resource.get();
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Crop the source to the aspect ratio of the target size
        if (outWidth > outHeight) {
            float f = outHeight;
            float f2 = outWidth;
            // Wider target: keep the full source width and take a band of height
            // width*outHeight/outWidth; a 400x300 source with a 200x100 target gives a 400x200
            // crop.
            height = (int) (bitmap.getWidth() * (f / f2));
            // If the source is too short for that band, keep its full height and narrow the width
            // instead; a 400x100 source with a 200x100 target gives a 200x100 crop.
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (bitmap.getHeight() * (f2 / f));
            }
        } else if (outWidth < outHeight) {
            float f3 = outWidth;
            float f4 = outHeight;
            // Taller target: the mirror case, keeping the full height and taking width
            // height*outWidth/outHeight, then falling back to the full width when the source is
            // too narrow.
            width = (int) (bitmap.getHeight() * (f3 / f4));
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (bitmap.getWidth() * (f4 / f3));
            }
        } else {
            // Square target: the crop becomes the shorter side by the shorter side.
            width = Math.min(bitmap.getWidth(), bitmap.getHeight());
            height = width;
        }
        // Radii are given in target pixels; scale them to the cropped source
        float scale = (float) height / outHeight;
        // For the 400x200 crop against a 100-pixel-high target the scale is 2, so a 10-pixel
        // radius becomes 20 pixels.
        float scaledTopLeft = this.topLeftRadius * scale;
        float scaledBottomLeft = this.bottomLeftRadius * scale;
        float scaledTopRight = this.topRightRadius * scale;
        float scaledBottomRight = this.bottomRightRadius * scale;
        // Only when the pool call returns null is a new ARGB_8888 bitmap created; a new one starts
        // fully transparent, so the cut-off corners stay clear.
        Bitmap output = this.bitmapPool.c(width, height, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        // Half of the leftover on each axis centers the crop; a 400x300 source with a 400x200 crop
        // gives offsets of 0 and 50.
        int width2 = (bitmap.getWidth() - width) / 2;
        int height2 = (bitmap.getHeight() - height) / 2;
        // The shader is shifted only for a non-zero offset, moving the source up and left so the
        // crop's top-left lands at the output origin.
        if (width2 != 0 || height2 != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width2, -height2);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        // The rectangle covers the whole output, which has the crop size, not the target size.
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        float f6 = scaledTopLeft;
        float f7 = scaledTopRight;
        float f8 = scaledBottomRight;
        float f9 = scaledBottomLeft;
        // addRoundRect takes x and y radius pairs clockwise from the top-left, so this reorders
        // the constructor's values into top-left, top-right, bottom-right, bottom-left, each
        // corner circular.
        float[] fArr = {f6, f6, f7, f7, f8, f8, f9, f9};
        Path path = new Path();
        path.addRoundRect(rectF, fArr, Path.Direction.CW);
        // Only pixels inside the rounded path receive the source through the shader, and
        // anti-aliasing smooths the curved edges.
        canvas.drawPath(path, paint);
        return BitmapResource.obtain(output, this.bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, messageDigest) == null) {
        }
    }
}
