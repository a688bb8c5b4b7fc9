/*
 * Supplies a Glide bitmap transformation whose cache identity is a fixed byte string, so every
 * instance counts as the same transformation. Each method first offers the call to the Titan
 * interceptor held in $ic, and the default body runs only when $ic is null or returns null.
 * transform hands the pool, the bitmap and the two size ints to the static helper l.b and returns
 * its bitmap. updateDigest, equals and hashCode all keep that one shared identity.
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

public class CenterCropTransformation extends BaseTransformation {
    /**
     * Bytes of the class-name string in CacheKey3.CHARSET, set by the static initializer and
     * written into every digest.
     */
    public static byte[] ID_BYTES;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CenterCropTransformation() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The interceptor may claim construction, and only when bit 1 of the returned flag is
            // set does it run its own init body with this instance as thisArg.
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, messageDigest) == null) {
            // Writing the same bytes for every instance gives all center-crop transformations one
            // shared cache key component.
            messageDigest.update(ID_BYTES);
        }
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLII = interceptable == null ? null : interceptable.invokeLLII(1048577, this, bitmapPool, bitmap, i, i2);
        return invokeLLII == null ? com.bumptech.glide.load.resource.bitmap.l.b(bitmapPool, bitmap, i, i2) : (Bitmap) invokeLLII.objValue;
    }

    @Override
    public boolean equals(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable == null ? null : interceptable.invokeL(1048578, this, obj);
        // Any other CenterCropTransformation is equal whatever its state, which is what lets
        // hashCode below be a constant.
        return invokeL == null ? obj instanceof CenterCropTransformation : invokeL.booleanValue;
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable == null ? null : interceptable.invokeV(1048579, this);
        // A constant hash keeps the equals/hashCode contract, since equals treats all instances as
        // equal.
        return invokeV == null ? -599754482 : invokeV.intValue;
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult invokeClinit = interceptable == null ? null : interceptable.invokeClinit(-325402366, "Lcom/baidu/newbridge/mr;");
        if (invokeClinit != null) {
            Interceptable interceptor = invokeClinit.interceptor;
            if (interceptor != null) {
                // A returned interceptor is stored in $ic, so every later constructor and method
                // call consults it.
                $ic = interceptor;
            }
            if ((invokeClinit.flags & 1) != 0) {
                // When flag bit 1 is set, the post-initializer hook runs instead and ID_BYTES is
                // not assigned on this path.
                interceptable.invokePostClinit(-325402366, "Lcom/baidu/newbridge/mr;");
            } else {
                ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey3.CHARSET);
            }
        } else {
            ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey3.CHARSET);
        }
    }
}
