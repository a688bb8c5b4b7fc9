/*
 * Converts values between the kotlin Result encoding and HandledFailure wrappers. recoverResult
 * turns a HandledFailure back into a failed Result, and anything else into a successful one.
 * wrapResult and makeCancellable go the other way: they wrap a failed Result's exception in
 * HandledFailure and pass success values through. StackTraceRecovery runs only when
 * DebugFlags.recoverStackTraces() is on and the continuation is a StackFrame.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Result;

public final class ResultUtils2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final <T> Object recoverResult(Object obj, Continuation2<? super T> continuation2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65536, null, obj, continuation2)) != null) {
            return invokeLL.objValue;
        }
        // Example: a HandledFailure whose cause is an IOException yields a failed Result carrying
        // that exception, with a recovered trace when enabled. A plain String yields a Result
        // holding the String.
        if (obj instanceof HandledFailure) {
            Result.Companion companion = Result.Companion;
            Throwable th = ((HandledFailure) obj).cause;
            if (DebugFlags.recoverStackTraces() && (continuation2 instanceof StackFrame)) {
                th = StackTraceRecovery.recover(th, (StackFrame) continuation2);
            }
            return Result.constructor_impl(ResultUtils.failure(th));
        }
        Result.Companion companion2 = Result.Companion;
        return Result.constructor_impl(obj);
    }

    public static final <T> Object wrapResult(Object obj, ContinuationCallback<?> continuationCallback) {
        Throwable th;
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Success values come back unchanged, so the caller receives either the raw value or a
        // HandledFailure around the possibly recovered exception.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(65537, null, obj, continuationCallback)) == null) ? (th = Result.exceptionOrNull_impl(obj)) != null ? new HandledFailure(DebugFlags.recoverStackTraces() && (continuationCallback instanceof StackFrame) ? StackTraceRecovery.recover(th, (StackFrame) continuationCallback) : th, false, 2, null) : obj : invokeLL.objValue;
    }

    public static final <T> Object makeCancellable(Object obj, Function1<? super Throwable, KotlinUnit> function1) {
        Throwable th;
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Unlike wrapResult, failures are wrapped here without stack-trace recovery. A success
        // value is paired with function1 in CompletedWithCancellation only when function1 is
        // non-null.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(65538, null, obj, function1)) == null) ? (th = Result.exceptionOrNull_impl(obj)) == null ? function1 != null ? new CompletedWithCancellation(obj, function1) : obj : new HandledFailure(th, false, 2, null) : invokeLL.objValue;
    }

    public static Object makeCancellable$default(Object obj, Function1 function1, int i, Object obj2) {
        // With bit 0 of i set, function1 becomes null, so on success the plain value is returned.
        if ((i & 1) != 0) {
            function1 = null;
        }
        return makeCancellable(obj, function1);
    }
}
