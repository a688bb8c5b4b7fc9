/*
 * Supplies a memory cache configuration whose byte budget scales with the per-app memory class
 * reported by ActivityManager. Each call to get builds a fresh config, taking its size from
 * calculateCacheSize and its timeout from a value set once during static initialization. The
 * constructor, get and calculateCacheSize first offer the call to the static Interceptable $ic,
 * and when it takes over they return its result or skip their own body.
 */
package com.baidu.newbridge;

import android.app.ActivityManager;
import android.os.Build;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

public class MemoryCacheSupplier implements Supplier<MemoryCacheConfig> {
    /**
     * Set to five minutes in milliseconds during static initialization; stays 0 if the interceptor
     * ends static initialization early.
     */
    public static long timeoutMillis;

    public static Interceptable $ic;
    /**
     * Queried on every size calculation; stays null when an interceptor takes over construction.
     */
    public ActivityManager activityManager;
    public transient FieldHolder $fh;

    static {
        clinit: {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // An interceptor may supply a replacement $ic; if bit 1 of its flags is set, post-init is
        // reported and the block exits before timeoutMillis is assigned.
        if (interceptable != null && (invokeClinit = interceptable.invokeClinit(-1497910943, "Lcom/baidu/newbridge/ac0;")) != null) {
            Interceptable interceptable2 = invokeClinit.interceptor;
            if (interceptable2 != null) {
                $ic = interceptable2;
            }
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(-1497910943, "Lcom/baidu/newbridge/ac0;");
                break clinit;
            }
        }
        // TimeUnit converts 5 minutes to 300000 ms.
        timeoutMillis = TimeUnit.MINUTES.toMillis(5L);
        }
    }

    public MemoryCacheSupplier(ActivityManager activityManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{activityManager};
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            // With flag bit 1 set, the interceptor runs the constructor body itself and this one
            // returns before storing activityManager.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.activityManager = activityManager;
    }

    @Override
    public MemoryCacheConfig get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (MemoryCacheConfig) invokeV.objValue;
        }
        // A new config is built on each call, so a different memory class or an updated
        // timeoutMillis takes effect on the next get.
        return new MemoryCacheConfig(calculateCacheSize(), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, timeoutMillis);
    }

    public final int calculateCacheSize() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.intValue;
        }
        // getMemoryClass is in megabytes; multiplying by 1048576 (2^20) gives bytes, computed in
        // int arithmetic.
        int min = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        // Tiers: below 32 MiB gives 4 MiB, below 64 MiB gives 6 MiB. Example: memory class 48
        // gives 50331648 bytes, which falls in the second tier and returns 6291456.
        if (min < 33554432) {
            return 4194304;
        }
        if (min < 67108864) {
            return 6291456;
        }
        // At or above 64 MiB, SDK levels below 11 get a fixed 8 MiB.
        if (Build.VERSION.SDK_INT < 11) {
            return 8388608;
        }
        // Otherwise a quarter of the budget: memory class 256 gives 268435456 bytes and returns
        // 67108864.
        return min / 4;
    }
}
