/*
 * Pools objects so that the same instance is never stored twice. put records each object in a
 * HashSet and passes it to the KeyedPool backend, under keyOf(t), only when the set did not
 * already hold it. get(i) and pop() take an object from the backend and remove it from the set
 * through untrack, so a taken object can be put back later. The set is guarded by this object's
 * monitor, while the backend calls happen outside that lock.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashSet;
import java.util.Set;

/* Deduplicating object pool over a KeyedPool backend. */
public abstract class DeduplicatingPool<T> implements ObjectPool<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public KeyedPool<T> buckets;
    /**
     * Objects currently sitting in buckets; put checks membership here to reject duplicates.
     */
    public Set<T> items;

    public DeduplicatingPool() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        items = new HashSet<>();
        buckets = new KeyedPool<>();
    }

    /**
     * Returns its argument unchanged so get and pop can wrap the backend call. A null result from
     * the backend skips the set entirely.
     */
    public final T untrack(T t) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, t);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        if (t != null) {
            synchronized (this) {
                items.remove(t);
            }
        }
        return t;
    }

    @Override
    public T get(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        return untrack(buckets.take(i));
    }

    @Override
    public T pop() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        return untrack(buckets.takeLast());
    }

    @Override
    public void put(T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, t) == null) {
            boolean added;
            synchronized (this) {
                added = items.add(t);
            }
            // A repeated put of an equal object finds it already in items and is dropped: put(a);
            // put(a) leaves a single copy in buckets.
            if (added) {
                buckets.put(keyOf(t), t);
            }
        }
    }
}
