/*
 * Supplies bitmaps and scratch arrays to a frame decoder through FrameDecoder.BitmapProvider.
 * Bitmaps come from a required BitmapPool, and arrays come from an ArrayPool that may be null.
 * Each method first offers its call to the static Titan interceptor $ic under its own id, and any
 * non-null result from the interceptor replaces the normal body. Without an array pool, obtain
 * calls allocate fresh arrays and release calls just drop them, so callers can release whatever
 * they obtained in either setup.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BitmapArrayPoolAdapter implements FrameDecoder.BitmapProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BitmapPool bitmapPool;
    @Nullable
    public ArrayPool arrayPool;

    /**
     * If the interceptor sets bit 1 of the init flag, it runs the constructor body itself, and the
     * early return leaves both pool fields unassigned here.
     */
    public BitmapArrayPoolAdapter(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{bitmapPool, arrayPool};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public void releaseBitmap(@NonNull Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bitmap) == null) {
            // Bitmaps always go back to bitmapPool, and there is no null check, so a BitmapPool
            // must have been supplied at construction.
            this.bitmapPool.put(bitmap);
        }
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, size)) != null) {
            return (byte[]) invokeI.objValue;
        }
        // A null pool means no reuse: a new zeroed array of exactly size elements is allocated, so
        // size 4096 gives a fresh byte[4096].
        if (this.arrayPool == null) {
            return new byte[size];
        }
        // Otherwise the request goes to the pool's getAs with the requested size and the byte[]
        // class.
        return this.arrayPool.getAs(size, byte[].class);
    }

    @Override
    @NonNull
    public Bitmap obtainBitmap(int width, int height, @NonNull Bitmap.Config config) {
        InterceptResult invokeIIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIIL = interceptable.invokeIIL(1048578, this, width, height, config)) != null) {
            return (Bitmap) invokeIIL.objValue;
        }
        return this.bitmapPool.get(width, height, config);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048579, this, size)) != null) {
            return (int[]) invokeI.objValue;
        }
        if (this.arrayPool == null) {
            return new int[size];
        }
        // Same split as obtainByteArray: getAs with the int[] class when a pool exists, a plain
        // new int[size] when it does not.
        return this.arrayPool.getAs(size, int[].class);
    }

    @Override
    public void releaseByteArray(@NonNull byte[] bytes) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, bytes) == null) {
            ArrayPool pool = this.arrayPool;
            // With no pool the array is simply left for the garbage collector, which mirrors
            // obtainByteArray allocating it freshly.
            if (pool == null) {
                return;
            }
            pool.put(bytes);
        }
    }

    @Override
    public void releaseIntArray(@NonNull int[] ints) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, ints) == null) {
            ArrayPool pool = this.arrayPool;
            // Same null-pool rule as releaseByteArray: without a pool the int array is dropped
            // rather than returned anywhere.
            if (pool == null) {
                return;
            }
            pool.put(ints);
        }
    }
}
