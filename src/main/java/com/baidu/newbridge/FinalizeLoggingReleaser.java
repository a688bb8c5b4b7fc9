/*
 * Leak handler for Fresco references that wraps a DelegateReleaser: it forwards both the
 * stack-trace question and each leak report to the delegate, then adds its own warning log naming
 * this handler, the shared reference and the leaked value's class, together with the captured
 * stack trace. CloseableReferenceFactory creates one per factory and attaches it to every
 * reference it builds.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.common.references.SharedReference;

public class FinalizeLoggingReleaser implements com.facebook.common.references.CloseableReference.LeakHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DelegateReleaser delegateReleaser;

    public FinalizeLoggingReleaser(CloseableReferenceFactory closeableReferenceFactory, DelegateReleaser delegateReleaser) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{closeableReferenceFactory, delegateReleaser};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.delegateReleaser = delegateReleaser;
    }

    @Override
    public boolean requiresStacktrace() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Whether a stack trace is captured is decided by the delegate alone; only a non-null
        // interceptor result overrides it.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.delegateReleaser.requiresStacktrace() : invokeV.booleanValue;
    }

    @Override
    public void reportLeak(SharedReference<Object> sharedReference, Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, sharedReference, th) == null) {
            // The delegate is told first, so its handling has already happened even if building
            // the log message below throws.
            this.delegateReleaser.reportLeak(sharedReference, th);
            // The value may already be null here, which the message covers with a placeholder
            // instead of calling getClass on it.
            Object f = sharedReference.get();
            // The two hex numbers are identity hash codes, letting separate log lines about the
            // same handler or reference be matched; a null th becomes an empty stack text.
            Logger2.warn("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(sharedReference)), f == null ? "<value is null>" : f.getClass().getName(), CloseableReferenceFactory.getStackTraceString(th));
        }
    }
}
