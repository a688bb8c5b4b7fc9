/*
 * Starts a suspendable function as a coroutine immediately, with or without a receiver. The
 * function is wrapped into a continuation that reports to the given completion. That continuation
 * is passed through the interceptor from the completion's context and resumed once with Unit.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineStartKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final <T> void startCoroutine(Function1<? super Continuation2<? super T>, ? extends Object> function1, Continuation2<? super T> continuation2) {
        Interceptable interceptable = $ic;
        // Both arguments are checked before anything is created, so a null function or completion
        // fails at once with an exception.
        if (interceptable == null || interceptable.invokeLL(65536, null, function1, continuation2) == null) {
            Intrinsics.checkNotNullParameter(function1, "<this>");
            Intrinsics.checkNotNullParameter(continuation2, "completion");
            // createCoroutineUnintercepted builds the coroutine without running it, and
            // intercepted lets a dispatcher in the completion's context choose where the first
            // step runs.
            Continuation2 continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function1, continuation2));
            Result.Companion companion = Result.Companion;
            // Resuming with a successful Unit starts the body, and its final value or exception is
            // later delivered to continuation2.
            continuation.resumeWith(Result.constructor_impl(KotlinUnit.INSTANCE));
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super Continuation2<? super T>, ? extends Object> function2, R r, Continuation2<? super T> continuation2) {
        Interceptable interceptable = $ic;
        // These are the same steps as startCoroutine, except that the receiver r is bound into the
        // coroutine as the function's first argument.
        if (interceptable == null || interceptable.invokeLLL(65537, null, function2, r, continuation2) == null) {
            Intrinsics.checkNotNullParameter(function2, "<this>");
            Intrinsics.checkNotNullParameter(continuation2, "completion");
            Continuation2 continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, r, continuation2));
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(KotlinUnit.INSTANCE));
        }
    }
}
