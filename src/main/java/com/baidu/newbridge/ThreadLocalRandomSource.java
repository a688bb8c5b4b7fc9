/*
 * Random source backed by the calling thread's ThreadLocalRandom, extending BaseRandom. getImpl
 * returns the current thread's generator, and the overridden range methods call
 * ThreadLocalRandom.current() directly instead of going through getImpl. The object holds no
 * random state of its own, so each calling thread draws from its own generator.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends BaseRandom {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ThreadLocalRandomSource() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public Random getImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Random) result.objValue;
            }
        }
        // The generator is looked up on every call. The returned instance belongs to the calling
        // thread and is meant to be used only there.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // Throws NullPointerException mentioning current() if the lookup ever yields null.
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

    @Override
    public double nextDouble(double until) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048577, this, new Object[]{until});
            if (result != null) {
                return result.doubleValue;
            }
        }
        // The bound is exclusive and must be positive. For until = 1.0, results fall in [0.0,
        // 1.0). A non-positive bound makes ThreadLocalRandom throw IllegalArgumentException.
        return ThreadLocalRandom.current().nextDouble(until);
    }

    @Override
    public int nextInt(int from, int until) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeII(1048578, this, from, until);
            if (result != null) {
                return result.intValue;
            }
        }
        // from is inclusive and until is exclusive, so nextInt(1, 7) yields 1 through 6. If from
        // is not below until, IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long until) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(1048579, this, until);
            if (result != null) {
                return result.longValue;
            }
        }
        // Results lie in [0, until), and until must be positive.
        return ThreadLocalRandom.current().nextLong(until);
    }

    @Override
    public long nextLong(long from, long until) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048580, this, new Object[]{from, until});
            if (result != null) {
                return result.longValue;
            }
        }
        // The same half-open rule applies as for nextInt: nextLong(0, 10) returns a value from 0
        // to 9.
        return ThreadLocalRandom.current().nextLong(from, until);
    }
}
