/*
 * Bitmap transformation whose pixel work is done by l.c, with every entry point first offered to
 * the Titan hook $ic. The static block sets ID_BYTES, the identity bytes for disk cache keys.
 * updateDiskCacheKey writes those bytes into the digest, equals treats all instances as one, and
 * hashCode returns a matching constant, so any two instances give the same cache key. When $ic is
 * set and a method call returns a non-null result, that result replaces the default body.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BaseTransformation {

    public static byte[] ID_BYTES;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A class-init interceptor may install the instance hook $ic. If its flag bit 1 is set, it
        // takes over initialization and ID_BYTES is not assigned here; otherwise all three
        // fallbacks assign the same bytes.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-325401405, "Lcom/baidu/newbridge/nr;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-325401405, "Lcom/baidu/newbridge/nr;");
                } else {
                    ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey3.CHARSET);
                }
            } else {
                ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey3.CHARSET);
            }
        } else {
            ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey3.CHARSET);
        }
    }

    public CenterInsideTransformation() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor runs the constructor body itself, with
            // thisArg pointing at the new object.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        Interceptable interceptable = $ic;
        // The digest gets ID_BYTES only when there is no interceptor or it returns null. The key
        // therefore depends on the class identity alone, not on sizes or instance state.
        if (interceptable == null || interceptable.invokeL(1048576, this, messageDigest) == null) {
            messageDigest.update(ID_BYTES);
        }
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLII(1048577, this, pool, toTransform, outWidth, outHeight);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        // Default path: pass the same four arguments to l.c and return its bitmap unchanged.
        return com.bumptech.glide.load.resource.bitmap.l.c(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, o);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Any two instances compare equal because the class holds no per-instance settings;
        // subclass instances also pass this instanceof test.
        return o instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // A fixed value keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return -670243078;
    }
}
