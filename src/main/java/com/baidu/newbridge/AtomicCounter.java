/*
 * Counts up from zero across threads and wraps back to zero after Integer.MAX_VALUE instead of
 * turning negative. Each method first offers the call to the static interceptor $ic. It runs its
 * own body only when $ic is null or returns null.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public AtomicInteger counter;

    public AtomicCounter() {
        counter = new AtomicInteger();
    }

    public int get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.counter.get() : invokeV.intValue;
    }

    public void increment() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Wrap around to zero instead of overflowing
            int current;
            // Reads the value, then tries to swap in the next one, and retries if another thread
            // changed it in between. For example, from 2147483647 the swap writes 0.
            do {
                current = this.counter.get();
            } while (!this.counter.compareAndSet(current, current == Integer.MAX_VALUE ? 0 : current + 1));
        }
    }
}
