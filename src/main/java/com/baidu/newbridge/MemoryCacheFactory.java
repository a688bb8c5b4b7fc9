/*
 * Builds bitmap caches sized from the running VM's heap limit. The static initializer first lets
 * the class-init hook from ClassClinitInterceptorStorage install $ic or take over initialization.
 * Otherwise it creates one empty SparseIntArray that every cache from createCache shares.
 * createCache passes 0, the size from getMaxCacheSize and that array to BitmapLruCache. Each
 * method consults $ic first and uses the hook's result when it is non-null.
 */
package com.baidu.newbridge;

import android.util.SparseIntArray;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class MemoryCacheFactory {
    public static Interceptable $ic;
    /**
     * A single array with zero initial capacity, handed to every BitmapLruCache built here instead
     * of a new one per cache.
     */
    public static SparseIntArray emptySparseArray;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497881152, "Lcom/baidu/newbridge/bc0;");
                // A null result from the hook falls through to the default assignment below.
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        // A returned interceptor is stored before the flags are checked, so it is
                        // kept even when the hook also takes over initialization.
                        $ic = interceptor;
                    }
                    // The interceptor may take over class initialization; the field is then left unset
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497881152, "Lcom/baidu/newbridge/bc0;");
                        break clinit;
                    }
                }
            }
            emptySparseArray = new SparseIntArray(0);
        }
    }

    public static BitmapLruCache createCache() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Each call builds a new cache, and the size limit is recomputed from the heap limit every
        // time.
        return (interceptable == null || (invokeV = interceptable.invokeV(65537, null)) == null) ? new BitmapLruCache(0, getMaxCacheSize(), emptySparseArray) : (BitmapLruCache) invokeV.objValue;
    }

    public static int getMaxCacheSize() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return invokeV.intValue;
        }
        // maxMemory returns a long. Capping it at Integer.MAX_VALUE before the cast stops a large
        // limit from wrapping negative.
        int min = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // Above 16 MiB, three quarters of the heap is used; otherwise half. Dividing by 4 before
        // multiplying by 3 keeps the product within int. For example, a 256 MiB limit
        // (268,435,456) gives 67,108,864 * 3 = 201,326,592. A limit of exactly 16,777,216 is not
        // above the threshold, so it gives 8,388,608.
        return min > 16777216 ? (min / 4) * 3 : min / 2;
    }
}
