/*
 * Wraps a coroutine context together with a throwable, keeping the throwable in a public field
 * while every CoroutineContext operation goes straight to the wrapped delegate. Each method first
 * lets the static interceptor $ic return the answer. Without that, lookups, folds and key removal
 * see only the delegate's elements and never the stored exception.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is not an element of the context, so get, fold and minusKey cannot find it; code must
     * read the field directly.
     */
    public Throwable exception;
    public CoroutineContext delegate;

    public ExceptionContext(Throwable th, CoroutineContext coroutineContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = th;
            args[1] = coroutineContext;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips the field assignments below, so exception and delegate stay
                // null unless the interceptor's init body sets them.
                return;
            }
        }
        this.exception = th;
        this.delegate = coroutineContext;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, r, function2);
            if (result != null) {
                return (R) result.objValue;
            }
        }
        // A null delegate makes this method and the other three throw NullPointerException.
        return this.delegate.fold(r, function2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, key);
            if (result != null) {
                return (E) result.objValue;
            }
        }
        return this.delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, key);
            if (result != null) {
                return (CoroutineContext) result.objValue;
            }
        }
        return this.delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, coroutineContext);
            if (result != null) {
                return (CoroutineContext) result.objValue;
            }
        }
        // The result is the delegate's combined context, not a new ExceptionContext, so the stored
        // exception is not carried into it.
        return this.delegate.plus(coroutineContext);
    }
}
