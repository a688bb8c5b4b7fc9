/*
 * Builds one BitmapLruCache setup from fixed sizes.
 */
package com.baidu.newbridge;

import android.util.SparseIntArray;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PoolParamsFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static BitmapLruCache create() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (BitmapLruCache) result.objValue;
            }
        }
        // Each call builds a fresh instance; the single entry maps 16384 to 5, and the two ints
        // passed along are 81920 and 1048576.
        final SparseIntArray bucketSizes = new SparseIntArray();
        bucketSizes.put(16 * 1024, 5);
        return new BitmapLruCache(80 * 1024, 1024 * 1024, bucketSizes);
    }
}
