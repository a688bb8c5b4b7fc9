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

/**
 * Glide transformation that scales a bitmap to fit within the requested size.
 */
public class FitCenterTransformation extends BaseTransformation {
    public static byte[] ID_BYTES;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497661083, "Lcom/baidu/newbridge/io0;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497661083, "Lcom/baidu/newbridge/io0;");
                    skipInit = true;
                }
            }
        }
        if (!skipInit) {
            // The Glide FitCenter class name, as bytes, identifies this transformation in disk
            // cache keys. Changing it changes every cached key.
            ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey3.CHARSET);
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, messageDigest) == null) {
            // Only the fixed ID goes into the key, which matches equals and hashCode: all
            // instances count as one transformation.
            messageDigest.update(ID_BYTES);
        }
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLII(1048577, this, bitmapPool, bitmap, outWidth, outHeight)) != null) {
            return (Bitmap) result.objValue;
        }
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.fitCenter(bitmapPool, bitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048578, this, o)) != null) {
            return result.booleanValue;
        }
        // Any two instances are equal, so the hash below must stay a constant.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return result.intValue;
        }
        return 1572326941;
    }

    public FitCenterTransformation() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
            }
        }
    }
}
