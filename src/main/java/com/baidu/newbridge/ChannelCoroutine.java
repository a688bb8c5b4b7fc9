/*
 * Wraps a coroutine channel as a delegating channel scope and sends job failures and cancellation
 * to the wrapped channel. A failure closes the delegate with the exception, and cancellation
 * closes it without one. Each overridden method first lets the static interceptor supply a
 * replacement result.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.coroutines.CoroutineContext;

public final class ChannelCoroutine<E>
extends DelegatingChannel<E>
implements ChannelScope<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ChannelCoroutine(CoroutineContext coroutineContext, CoroutineChannel<E> channel) {
        super(coroutineContext, channel, true, true);
    }

    @Override
    public void handleJobException(Throwable th, boolean bl) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the interceptor handled the call, so the body below
        // is skipped.
        if (interceptable != null && interceptable.invokeLZ(1048576, this, th, bl) != null) {
            return;
        }
        // The exception goes to the context's error reporter only when the delegate's close
        // returns false and bl is false.
        if (!this.getDelegate().close(th) && !bl) {
            CoroutineErrorReporter.report(this.getContext(), th);
        }
    }

    @Override
    public void cancelInternal(KotlinUnit kotlinUnit) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, kotlinUnit) != null) {
            return;
        }
        // Closes the delegate without a cause, leaving the cause to the helper's default.
        SendChannel.SendChannelDefaults.close(this.getDelegate(), null, 1, null);
    }

    @Override
    public boolean isActive() {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeV(1048580, this)) != null) {
            return interceptResult.booleanValue;
        }
        return super.isActive();
    }
}
