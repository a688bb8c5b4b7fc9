/*
 * Tracks whether an owner is started, stopped or destroyed and relays each change to registered
 * ActivityLifecycleCallbacks. start, stop and destroy update the flags and then notify the
 * listeners returned by getSnapshot. addListener brings a newly added listener up to the current
 * state at once, so a late registrant is not left waiting for the next change. Listeners are held
 * in a set backed by a WeakHashMap.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleManager implements LifecycleListenerRegistry {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Because the set is backed by a WeakHashMap, it does not keep a listener alive, and a
     * listener referenced nowhere else can drop out of the set without removeListener being
     * called.
     */
    public Set<ActivityLifecycleCallbacks> listeners;

    /**
     * Nothing in this class clears destroyed once it is set, and it takes priority over started
     * when a new listener is brought up to date.
     */
    public boolean destroyed;
    public boolean started;

    public LifecycleManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        listeners = Collections
                .newSetFromMap(new WeakHashMap<ActivityLifecycleCallbacks, Boolean>());
    }

    @Override
    public void removeListener(@NonNull ActivityLifecycleCallbacks listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, listener) != null) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void addListener(@NonNull ActivityLifecycleCallbacks listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, listener) != null) {
            return;
        }
        listeners.add(listener);
        // Example: after start() and then stop(), started and destroyed are both false, so a new
        // listener receives onStop. A listener added before any call also receives onStop, because
        // both flags start out false.
        if(destroyed) {
            listener.onDestroy();
        } else if(started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void destroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // destroy does not clear started or the listener set, so later addListener calls still see
        // destroyed and send onDestroy.
        destroyed = true;
        for (ActivityLifecycleCallbacks listener : SafeIterables.getSnapshot(listeners)) {
            listener.onDestroy();
        }
    }

    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        started = true;
        for (ActivityLifecycleCallbacks listener : SafeIterables.getSnapshot(listeners)) {
            listener.onStart();
        }
    }

    public void stop() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        // stop only clears started and does not check destroyed, so calling stop after destroy
        // still sends onStop to every listener.
        started = false;
        for (ActivityLifecycleCallbacks listener : SafeIterables.getSnapshot(listeners)) {
            listener.onStop();
        }
    }
}
