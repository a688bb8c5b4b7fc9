/*
 * Implements BitmapPool2 with empty behavior: without an interceptor, lookups find nothing, the
 * store methods and clear discard their input, and the size reads zero. Every method, the
 * constructor included, first calls the interceptor in $ic with its own id and uses the
 * interceptor's value when it returns one, so all behavior can be supplied from outside without
 * callers changing.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

// Caches nothing; every method only forwards to an installed Titan patch
public class NoOpBitmapCache implements BitmapPool2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public void clear() {
        Interceptable interceptable = $ic;
        // There is nothing to clear because nothing is ever stored.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
        }
    }

    public NoOpBitmapCache() {
        // No fields to set; only interceptor bookkeeping happens here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public boolean containsBitmap(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Reports false for every int key, so callers always take the not-cached path.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048581, this, i)) == null) ? false : invokeI.booleanValue;
    }

    @Override
    public void putBitmap(int i, com.facebook.common.references.CloseableReference<Bitmap> bitmapReference, int i2) {
        Interceptable interceptable = $ic;
        // The reference passed in is neither stored nor closed here, so its caller stays
        // responsible for closing it.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Integer.valueOf(i), bitmapReference, Integer.valueOf(i2)}) == null) {
        }
    }

    @Override
    public int getSizeInBytes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Zero because no bitmap is ever kept.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? 0 : invokeV.intValue;
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> getBitmap(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Null, the miss value, for any key; callers must handle a null reference.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048578, this, i)) == null) ? null : (com.facebook.common.references.CloseableReference) invokeI.objValue;
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> getBitmapForSize(int i, int i2, int i3) {
        InterceptResult invokeIII;
        Interceptable interceptable = $ic;
        // Also null whatever size arguments are requested.
        return (interceptable == null || (invokeIII = interceptable.invokeIII(1048580, this, i, i2, i3)) == null) ? null : (com.facebook.common.references.CloseableReference) invokeIII.objValue;
    }

    @Override
    public void putBitmapPinned(int i, com.facebook.common.references.CloseableReference<Bitmap> bitmapReference, int i2) {
        Interceptable interceptable = $ic;
        // Pinned stores are dropped exactly like plain ones.
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(i), bitmapReference, Integer.valueOf(i2)}) == null) {
        }
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> removeBitmap(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Nothing was stored, so this is null even for a key just passed to putBitmap.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048582, this, i)) == null) ? null : (com.facebook.common.references.CloseableReference) invokeI.objValue;
    }
}
