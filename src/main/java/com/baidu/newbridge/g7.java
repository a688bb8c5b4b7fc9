/*
 * Lazily creates one static instance whose only field is an Rx scheduler for the Android main
 * thread. getScheduler goes through getInstance, which creates the instance on first use with a
 * compare-and-set loop. The constructor prefers the main-thread scheduler from the
 * AndroidSchedulerPlugins hook, and falls back to a LooperScheduler on the main Looper.
 */
package com.baidu.newbridge;

import android.os.Looper;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicReference;

public final class g7 {
    public static AtomicReference<g7> instanceRef;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.Scheduler scheduler;

    static {
        // The class initializer first consults a class-init interceptor, which may install $ic. If
        // bit 1 of its flags is set, the post-init call runs and instanceRef is left unassigned.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-325409961, "Lcom/baidu/newbridge/g7;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-325409961, "Lcom/baidu/newbridge/g7;");
                        break init;
                    }
                }
            }
            instanceRef = new AtomicReference<>();
        }
    }

    public g7() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // The hook's scheduler is used whenever it is non-null, and only otherwise is a scheduler
        // built directly on the main Looper.
        rx.Scheduler mainThreadScheduler = AndroidSchedulerPlugins.getInstance().getSchedulersHook().getMainThreadScheduler();
        if (mainThreadScheduler != null) {
            this.scheduler = mainThreadScheduler;
        } else {
            this.scheduler = new LooperScheduler(Looper.getMainLooper());
        }
    }

    public static g7 getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (g7) invokeV.objValue;
        }
        // Several threads may each construct a g7, but only the first compareAndSet wins. For
        // example, if two threads both see null, one CAS succeeds; the other fails, loops, reads
        // the winner and returns it, and its own instance is discarded.
        do {
            g7 holder = instanceRef.get();
            if (holder != null) {
                return holder;
            }
        } while (!instanceRef.compareAndSet(null, new g7()));
        // Only the thread whose compareAndSet succeeded reaches this line, and the reference it
        // reads is the instance it has just stored.
        return instanceRef.get();
    }

    public static rx.Scheduler getScheduler() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (rx.Scheduler) invokeV.objValue;
        }
        // Every call reads the scheduler from the one shared instance, so all callers receive the
        // same scheduler object.
        return getInstance().scheduler;
    }
}
