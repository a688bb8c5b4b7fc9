/*
 * Starts suspending blocks directly on the calling thread and delivers their outcome to a
 * continuation. The four start functions pass sb0.a(continuation) to the block as its
 * continuation. They resume it with the returned value, or with a failure for any throwable, and
 * do not resume it when the block returns the COROUTINE_SUSPENDED marker. Two of them also wrap
 * the call in ThreadContextKt.c and ThreadContextKt.a on the continuation's context. The
 * runUndispatched pair instead hand the outcome to channelCollector.t0 and return or throw the
 * processed result to their caller.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class CoroutineUtilsKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final <T> void startCoroutineWithThreadContext(Function1<? super e70<? super T>, ? extends Object> block, e70<? super T> continuation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65536, null, block, continuation) == null) {
            // actual, not continuation, is both the block's continuation and the one resumed
            // below, so every outcome reaches whatever sb0.a returned.
            e70 actual = sb0.a(continuation);
            Object invoke;
            try {
                CoroutineContext context = continuation.getContext();
                // The value from ThreadContextKt.c is kept so the finally block can hand it back
                // to ThreadContextKt.a, which runs whether invoke returns or throws.
                Object oldState = ThreadContextKt.c(context, (Object) null);
                try {
                    invoke = ((Function1) ea3.e(block, 1)).invoke(actual);
                } finally {
                    ThreadContextKt.a(context, oldState);
                }
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
                return;
            }
            // By Kotlin's suspension convention, a block that returns the marker resumes the
            // continuation itself later. Resuming here only for a direct value avoids delivering a
            // second result.
            if (invoke != SuspendIntrinsicsKt.getCoroutineSuspended()) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(invoke));
            }
        }
    }

    /**
     * Same flow as startCoroutineWithThreadContext, except that the block takes receiver before
     * the continuation.
     */
    public static final <R, T> void startCoroutineWithReceiverAndThreadContext(Function2<? super R, ? super e70<? super T>, ? extends Object> block, R receiver, e70<? super T> continuation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65537, null, block, receiver, continuation) == null) {
            e70 actual = sb0.a(continuation);
            Object invoke;
            try {
                CoroutineContext context = continuation.getContext();
                Object oldState = ThreadContextKt.c(context, (Object) null);
                try {
                    invoke = ((Function2) ea3.e(block, 2)).invoke(receiver, actual);
                } finally {
                    ThreadContextKt.a(context, oldState);
                }
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
                return;
            }
            if (invoke != SuspendIntrinsicsKt.getCoroutineSuspended()) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(invoke));
            }
        }
    }

    /**
     * Same as startCoroutineWithThreadContext without the thread-context calls, so the block runs
     * under whatever thread state the caller already has.
     */
    public static final <T> void startCoroutineUnintercepted(Function1<? super e70<? super T>, ? extends Object> block, e70<? super T> continuation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, block, continuation) == null) {
            e70 actual = sb0.a(continuation);
            Object invoke;
            try {
                invoke = ((Function1) ea3.e(block, 1)).invoke(actual);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
                return;
            }
            if (invoke != SuspendIntrinsicsKt.getCoroutineSuspended()) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(invoke));
            }
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super e70<? super T>, ? extends Object> block, R receiver, e70<? super T> continuation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65539, null, block, receiver, continuation) == null) {
            e70 actual = sb0.a(continuation);
            Object invoke;
            try {
                invoke = ((Function2) ea3.e(block, 2)).invoke(receiver, actual);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
                return;
            }
            if (invoke != SuspendIntrinsicsKt.getCoroutineSuspended()) {
                Result.Companion companion = Result.Companion;
                actual.resumeWith(Result.constructor_impl(invoke));
            }
        }
    }

    /**
     * Runs block with channelCollector as its continuation and returns either the suspension
     * marker or the processed value. A throw from block is not propagated directly. It is wrapped
     * in a u40 and sent through t0 like a normal result, so channelCollector sees failures too.
     */
    public static final <T, R> Object runUndispatched(fn2<? super T> channelCollector, R receiver, Function2<? super R, ? super e70<? super T>, ? extends Object> block) {
        try {
            InterceptResult invokeLLL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65540, null, channelCollector, receiver, block)) != null) {
                return invokeLLL.objValue;
            }
            Object result;
            try {
                result = ((Function2) ea3.e(block, 2)).invoke(receiver, channelCollector);
            } catch (Throwable th) {
                result = new u40(th, false, 2, null);
            }
            if (result == SuspendIntrinsicsKt.getCoroutineSuspended()) {
                return SuspendIntrinsicsKt.getCoroutineSuspended();
            }
            // Three outcomes of t0 are handled: qc1.b maps to the suspension marker, a u40 has its
            // cause thrown, and anything else is returned through qc1.h.
            Object state = channelCollector.t0(result);
            if (state == qc1.b) {
                return SuspendIntrinsicsKt.getCoroutineSuspended();
            }
            if (state instanceof u40) {
                Throwable cause = ((u40) state).a;
                e70<? super T> completion = channelCollector.g;
                // The cause passes through sz2.a first only when mb0.d() is true and the
                // completion is a c80. Otherwise it is thrown as is.
                throw mb0.d() && completion instanceof c80 ? sz2.a(cause, (c80) completion) : cause;
            }
            return qc1.h(state);
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original throwable, including checked
            // ones the signature does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the same inputs as runUndispatched but treats a failure differently when its cause is
     * a TimeoutCancellationException whose coroutine is channelCollector.
     */
    public static final <T, R> Object runUndispatchedWithTimeout(fn2<? super T> channelCollector, R receiver, Function2<? super R, ? super e70<? super T>, ? extends Object> block) {
        try {
            InterceptResult invokeLLL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65541, null, channelCollector, receiver, block)) != null) {
                return invokeLLL.objValue;
            }
            Object result;
            try {
                result = ((Function2) ea3.e(block, 2)).invoke(receiver, channelCollector);
            } catch (Throwable th) {
                result = new u40(th, false, 2, null);
            }
            if (result == SuspendIntrinsicsKt.getCoroutineSuspended()) {
                result = SuspendIntrinsicsKt.getCoroutineSuspended();
            } else {
                Object state = channelCollector.t0(result);
                if (state == qc1.b) {
                    result = SuspendIntrinsicsKt.getCoroutineSuspended();
                } else if (state instanceof u40) {
                    Throwable cause = ((u40) state).a;
                    // Only a timeout raised by this coroutine itself is not rethrown as such.
                    if (!(cause instanceof TimeoutCancellationException) || ((TimeoutCancellationException) cause).coroutine != channelCollector) {
                        e70<? super T> completion = channelCollector.g;
                        throw mb0.d() && completion instanceof c80 ? sz2.a(cause, (c80) completion) : cause;
                    }
                    // For this coroutine's own timeout, the block's own failure is thrown if it
                    // had one. Otherwise control falls to the return below, and result still holds
                    // the block's raw value rather than a value from qc1.h.
                    if (result instanceof u40) {
                        Throwable failure = ((u40) result).a;
                        e70<? super T> completion = channelCollector.g;
                        throw mb0.d() && completion instanceof c80 ? sz2.a(failure, (c80) completion) : failure;
                    }
                } else {
                    result = qc1.h(state);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no runtime effect and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
