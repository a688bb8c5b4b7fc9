/*
 * Holds a single static DecisionMarker labelled "RESUME_TOKEN", created once when the class is
 * initialised; the class has no methods, so other code reads resumeToken directly.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class er {
    public static Interceptable $ic = null;
    public static DecisionMarker resumeToken;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-325410054, "Lcom/baidu/newbridge/er;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    // The returned interceptor is stored before the flag test, so it is in place
                    // whether or not the rest of the initializer runs.
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // A patched class initializer replaces the original one.
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-325410054, "Lcom/baidu/newbridge/er;");
                        break clinit;
                    }
                }
            }
            // Reached only when no clinit result sets flag bit 1; otherwise resumeToken stays
            // null.
            resumeToken = new DecisionMarker("RESUME_TOKEN");
        }
    }
}
