/*
 * Cancellation handler that runs a wrapped Throwable callback at most once, even when invokeCancel
 * is called repeatedly or from several threads. The static updater flips the volatile _invoked
 * flag from 0 to 1 atomically. Only the caller that wins that swap calls the handler. invoke
 * adapts the class to a one-argument function that returns KotlinUnit.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnCancel extends CancelHandler {
    public static Interceptable $ic;
    /**
     * Bound to _invoked by name in the static block. Renaming that field, or making it anything
     * but a volatile int, makes newUpdater fail at class load.
     */
    public static AtomicIntegerFieldUpdater invokedUpdater;
    public transient FieldHolder $fh;

    public volatile int _invoked;
    public Function1<Throwable, KotlinUnit> handler;

    static {
        // When the class-init result has flag bit 1 set, post-init runs and invokedUpdater is left
        // null. Every other path creates it.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-1497256471, "Lcom/baidu/newbridge/wb1;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497256471, "Lcom/baidu/newbridge/wb1;");
                } else {
                    invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel.class, "_invoked");
                }
            } else {
                invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel.class, "_invoked");
            }
        } else {
            invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel.class, "_invoked");
        }
    }

    public InvokeOnCancel(Function1<? super Throwable, KotlinUnit> handler) {
        super();
        this.handler = (Function1<Throwable, KotlinUnit>) handler;
        _invoked = 0;
    }

    @Override
    public void invokeCancel(Throwable cause) {
        Interceptable interceptable = $ic;
        // compareAndSet succeeds only on the first call, so later calls return without running the
        // handler. A non-null result from $ic also skips it.
        if ((interceptable == null || interceptable.invokeL(1048576, this, cause) == null) && invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Throwable or null; anything else fails the cast with
        // ClassCastException.
        invokeCancel((Throwable) obj);
        return KotlinUnit.INSTANCE;
    }
}
