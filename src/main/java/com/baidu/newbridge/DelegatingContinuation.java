/*
 * Wraps a Continuation2 so that resumption goes to the delegate while the coroutine context comes
 * from a separately supplied value. Stack-frame queries report the delegate as the caller frame
 * when it is itself a StackFrame, and report no trace element of its own. Each method first offers
 * the call to the static $ic interceptor and uses its non-null result in place of its own body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation<T> implements Continuation2<T>, StackFrame {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Continuation2<T> delegate;
    public CoroutineContext context;

    /**
     * When $ic is set and its init context has flag bit 1, the interceptor runs the construction
     * body, and both fields stay unassigned here.
     */
    public DelegatingContinuation(Continuation2<? super T> delegate, CoroutineContext context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The cast is unchecked but holds for input: a continuation that accepts a supertype of T
        // can accept any T passed to resumeWith.
        this.delegate = (Continuation2<T>) delegate;
        this.context = context;
    }

    @Override
    public StackFrame getCallerFrame() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (StackFrame) result.objValue;
            }
        }
        // Example: a delegate that implements StackFrame is returned as the caller frame; a plain
        // Continuation2 yields null, which ends the frame chain here.
        Continuation2<T> delegate = this.delegate;
        return !(delegate instanceof StackFrame) ? null : ((StackFrame) delegate);
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (StackTraceElement) result.objValue;
            }
        }
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (CoroutineContext) result.objValue;
            }
        }
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, result) == null) {
            this.delegate.resumeWith(result);
        }
    }
}
