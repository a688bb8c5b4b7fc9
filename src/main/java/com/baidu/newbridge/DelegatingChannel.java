/*
 * Coroutine that also acts as a MessageChannel by forwarding sends, receives, closing, iteration
 * and select clauses to a wrapped delegate channel. Cancellation is the one operation that reaches
 * both sides: cancel builds a CancellationException when none is given, and cancelInternal cancels
 * the delegate before cancelling this coroutine through cancelImpl. getChannel hands out this
 * wrapper, while getDelegate exposes the inner channel. Every method first offers its call to the
 * Interceptable in $ic, and a non-null result replaces the forwarded one.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.channels.ChannelIterator;

public class DelegatingChannel<E> extends BaseCoroutine<UnitValue> implements MessageChannel<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Target of every forwarded channel operation; set once in the constructor and not
     * null-checked.
     */
    public MessageChannel<E> delegate;

    /**
     * The context and both flags go straight to BaseCoroutine; only the channel is kept here.
     */
    public DelegatingChannel(CoroutineContext coroutineContext, MessageChannel<E> channel, boolean initParentJob, boolean active) {
        super(coroutineContext, initParentJob, active);
        this.delegate = channel;
    }

    public final MessageChannel<E> getChannel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns this wrapper rather than the delegate, so cancel on the result goes through
        // cancelInternal and reaches both sides.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this : (MessageChannel) invokeV.objValue;
    }

    public final MessageChannel<E> getDelegate() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.delegate : (MessageChannel) invokeV.objValue;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, cancellationException) == null) {
            // Once this coroutine reports itself cancelled, further cancel calls do nothing.
            if (isCancelled()) {
                return;
            }
            // A null argument is replaced by a JobCancellationException whose message comes from
            // CancellationUtils.cancellationMessage, with no cause and this coroutine as its job.
            cancelInternal(cancellationException != null ? cancellationException : new JobCancellationException(CancellationUtils.cancellationMessage(this), null, this));
        }
    }

    @Override
    public void cancelInternal(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, th) == null) {
            // Any Throwable is first converted to a CancellationException, so the delegate and
            // this coroutine are cancelled with the same exception object.
            CancellationException exception = CancellationUtils.toCancellationException(this, th, null, 1, null);
            // The delegate is cancelled before cancelImpl runs, so the inner channel is already
            // cancelled when this coroutine's own cancellation starts.
            this.delegate.cancel(exception);
            cancelImpl(exception);
        }
    }

    @Override
    public boolean close(Throwable th) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // close is only forwarded; unlike cancel, it does not cancel this coroutine.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048577, this, th)) == null) ? this.delegate.close(th) : invokeL.booleanValue;
    }

    @Override
    public SelectClause<ReceiveResult<E>> getOnReceiveCatching() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048587, this)) == null) ? this.delegate.getOnReceiveCatching() : (SelectClause) invokeV.objValue;
    }

    @Override
    public SelectClause<E> getOnSend() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) ? this.delegate.getOnSend() : (SelectClause) invokeV.objValue;
    }

    @Override
    public void invokeOnClose(Function1<? super Throwable, UnitValue> function1) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, function1) == null) {
            // The handler is registered on the delegate, so it fires when the delegate closes,
            // whether the close came through this wrapper or not.
            this.delegate.invokeOnClose(function1);
        }
    }

    @Override
    public ChannelIterator<E> iterator() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? this.delegate.iterator() : (ChannelIterator) invokeV.objValue;
    }

    @Override
    public Object offer(E e) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The delegate's result object is returned as is, with no unwrapping or conversion.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048585, this, e)) == null) ? this.delegate.offer(e) : invokeL.objValue;
    }

    @Override
    public Object poll() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048588, this)) == null) ? this.delegate.poll() : invokeV.objValue;
    }

    @Override
    public Object receiveCatching(Continuation<? super ReceiveResult<? extends E>> continuation) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, continuation)) == null) {
            Object result = this.delegate.receiveCatching(continuation);
            CoroutineIntrinsics.getCoroutineSuspended();
            return result;
        }
        return invokeL.objValue;
    }

    @Override
    public Object send(E e, Continuation<? super UnitValue> continuation) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The delegate's result, including a suspended marker, is returned untouched.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048584, this, e, continuation)) == null) ? this.delegate.send(e, continuation) : invokeLL.objValue;
    }
}
