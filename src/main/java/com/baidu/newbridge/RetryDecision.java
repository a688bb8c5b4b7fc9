/*
 * Holds two separate sentinel objects, noDecision and retryAtomic, that callers can tell apart by
 * identity. The static block builds both unless the class-init interceptor reports flag bit 1. In
 * that case post-init runs instead and both fields stay null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RetryDecision {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only identity matters: each marker is a separate DecisionMarker built with its own label
     * string, so no two are equal by reference.
     */
    public static final Object noDecision;
    public static final Object retryAtomic;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-325393283, "Lcom/baidu/newbridge/wa;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-325393283, "Lcom/baidu/newbridge/wa;");
                    intercepted = true;
                }
            }
        }
        // The markers stay unset when the interceptor takes over class initialisation
        noDecision = intercepted ? null : new DecisionMarker("NO_DECISION");
        retryAtomic = intercepted ? null : new DecisionMarker("RETRY_ATOMIC");
    }
}
