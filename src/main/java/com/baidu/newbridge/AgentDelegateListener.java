/*
 * A stateless DelegateListener shared through INSTANCE. Each delegate result goes to
 * AgentInvokeHelper.a, unless the static $ic interceptor handles the call first.
 */
package com.baidu.newbridge;

import com.baidu.searchbox.process.ipc.delegate.DelegateListener;
import com.baidu.searchbox.process.ipc.delegate.DelegateResult;
import com.baidu.swan.apps.api.module.ui.sidebar.impl.AgentInvokeHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AgentDelegateListener implements DelegateListener {
    public static Interceptable $ic = null;
    public static final AgentDelegateListener INSTANCE = new AgentDelegateListener();
    public transient FieldHolder $fh;

    @Override
    public final void onDelegateCallBack(DelegateResult delegateResult) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the call, so the result is not
        // passed on.
        if (interceptable == null || interceptable.invokeL(1048576, this, delegateResult) == null) {
            AgentInvokeHelper.a(delegateResult);
        }
    }
}
