/*
 * Adapts an IPC delegate callback to a typed callback. It keeps the callback given at construction
 * and, on each delegate result, hands both to a static dispatcher helper, unless the interceptor
 * handles the call first.
 */
package com.baidu.newbridge;

import com.baidu.searchbox.process.ipc.delegate.DelegateListener;
import com.baidu.searchbox.process.ipc.delegate.DelegateResult;
import com.baidu.swan.apps.adaptation.implementation.DefaultInnerSkipDispatcher;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DelegateCallbackListener
implements DelegateListener {
    public static Interceptable $ic;
    public final TypedCallback callback;
    public transient FieldHolder $fh;

    public DelegateCallbackListener(TypedCallback typedCallback) {
        this.callback = typedCallback;
    }

    @Override
    public final void onDelegateCallBack(DelegateResult delegateResult) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, delegateResult) != null) {
            return;
        }
        // The stored callback goes first and the raw delegate result second; nothing here inspects
        // the result.
        DefaultInnerSkipDispatcher.a(this.callback, delegateResult);
    }
}
