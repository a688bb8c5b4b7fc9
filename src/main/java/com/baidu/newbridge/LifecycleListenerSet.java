/*
 * Keeps a set of LifecycleListener objects and forwards onStart, onStop and onDestroy to each of
 * them. The set is backed by a WeakHashMap, so a listener held nowhere else can vanish without
 * removeListener. Dispatch loops over the list that SafeIterables.snapshot returns for the set,
 * the same call snapshotListeners uses. Each method offers its call to the static $ic interceptor
 * first, and a non-null result skips the body.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements ActivityLifecycleCallbacks {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Built from WeakHashMap keys via Collections.newSetFromMap: membership follows the listeners'
     * equals and hashCode, and a duplicate add leaves the set unchanged.
     */
    public Set<LifecycleListener<?>> listeners;

    public LifecycleListenerSet() {
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of the init flag, the constructor returns before the set
        // is created, and listeners stays null.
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
        this.listeners = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.listeners.clear();
        }
    }

    @NonNull
    public List<LifecycleListener<?>> snapshotListeners() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? SafeIterables.snapshot(this.listeners) : (List) invokeV.objValue;
    }

    public void addListener(@NonNull LifecycleListener<?> lifecycleListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, lifecycleListener) == null) {
            this.listeners.add(lifecycleListener);
        }
    }

    public void removeListener(@NonNull LifecycleListener<?> lifecycleListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, lifecycleListener) == null) {
            // Removing a listener that is absent, or already dropped by garbage collection, does
            // nothing.
            this.listeners.remove(lifecycleListener);
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // Listeners are called in whatever order the snapshot yields; a WeakHashMap-backed set
            // guarantees no particular order.
            for (LifecycleListener lifecycleListener : SafeIterables.snapshot(this.listeners)) {
                lifecycleListener.onDestroy();
            }
        }
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            for (LifecycleListener lifecycleListener : SafeIterables.snapshot(this.listeners)) {
                lifecycleListener.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            for (LifecycleListener lifecycleListener : SafeIterables.snapshot(this.listeners)) {
                lifecycleListener.onStop();
            }
        }
    }
}
