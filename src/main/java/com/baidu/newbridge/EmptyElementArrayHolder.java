/*
 * Keeps one zero-length e70 array in a static field, created during class initialization. A
 * class-init interceptor can take over that step.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyElementArrayHolder {
    public static Interceptable $ic;
    public static e70[] emptyElements;
    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // A non-null class-init result installs its interceptor as $ic for this class. If bit 1 of
        // its flags is set, invokePostClinit runs instead of the default setup, and emptyElements
        // is not assigned here.
        if (interceptable != null && (invokeClinit = interceptable.invokeClinit(-325398646, "Lcom/baidu/newbridge/s0;")) != null) {
            Interceptable interceptor = invokeClinit.interceptor;
            if (interceptor != null) {
                $ic = interceptor;
            }
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(-325398646, "Lcom/baidu/newbridge/s0;");
            } else {
                emptyElements = new e70[0];
            }
        } else {
            // With no class-init interceptor, or when it returns null, the empty array is created
            // directly.
            emptyElements = new e70[0];
        }
    }
}
