/*
 * Static helpers for cancellable continuations: two register cancel handlers on a
 * ContinuationCallback, and one obtains a CancellableTask for a continuation, reusing one held by
 * a DispatchedCall when possible. Each helper first offers its call to the Interceptable in $ic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class CancellableContinuationKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final void attachCancelHandler(ContinuationCallback<?> continuationCallback, ErrorCallback errorCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65536, null, continuationCallback, errorCallback) == null) {
            // Registers, through invokeOnCancel, a DisposeOnCancelHandler that wraps
            // errorCallback.
            continuationCallback.invokeOnCancel(new DisposeOnCancelHandler(errorCallback));
        }
    }

    public static final void attachRemoveOnCancel(ContinuationCallback<?> continuationCallback, LockFreeLinkedListNode lockFreeLinkedListNode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, continuationCallback, lockFreeLinkedListNode) == null) {
            // Registers, through invokeOnCancel, a RemoveOnCancel that holds the given list node.
            continuationCallback.invokeOnCancel(new RemoveOnCancel(lockFreeLinkedListNode));
        }
    }

    public static final <T> CancellableTask<T> getOrCreateCancellable(Continuation<? super T> continuation) {
        InterceptResult invokeL;
        CancellableTask reusable;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, continuation)) != null) {
            return (CancellableTask) invokeL.objValue;
        }
        // Any continuation that is not a DispatchedCall gets a new task built with argument 1;
        // only a DispatchedCall can supply a reusable one.
        if (!(continuation instanceof DispatchedCall)) {
            return new CancellableTask<>(continuation, 1);
        }
        // Reuse the claimed instance only if it can be reset; otherwise create a fresh one.
        DispatchedCall dispatched = (DispatchedCall) continuation;
        if ((reusable = dispatched.claimReusable()) == null || !reusable.resetReusable()) {
            reusable = null;
        }
        // If claimReusable returns null or resetReusable returns false, a new task is built with
        // argument 2, so the caller always gets a non-null task.
        return reusable != null ? reusable : new CancellableTask<>(continuation, 2);
    }
}
