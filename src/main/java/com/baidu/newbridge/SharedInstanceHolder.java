/*
 * Holds one eagerly built instance in INSTANCE. The object carries no fields of its own apart from
 * $fh. The static initializer creates INSTANCE once. The no-argument constructor does nothing
 * unless $ic is set, in which case it may hand the body to invokeInitBody.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SharedInstanceHolder {
    public static SharedInstanceHolder INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // With no class-init interceptor, or a null result, INSTANCE is built directly, and the
        // constructor sees $ic still null.
        if (interceptable == null || (invokeClinit = interceptable.invokeClinit(-1497423623, "Lcom/baidu/newbridge/s03;")) == null) {
            INSTANCE = new SharedInstanceHolder();
        } else {
            Interceptable interceptor = invokeClinit.interceptor;
            if (interceptor != null) {
                // $ic is assigned before the else branch builds INSTANCE, so that construction
                // already goes through the new interceptor.
                $ic = interceptor;
            }
            if ((invokeClinit.flags & 1) != 0) {
                // When bit 1 is set, invokePostClinit runs and INSTANCE is not created by this
                // initializer.
                interceptable.invokePostClinit(-1497423623, "Lcom/baidu/newbridge/s03;");
            } else {
                INSTANCE = new SharedInstanceHolder();
            }
        }
    }

    public SharedInstanceHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Unlike the other constructors in this package, no initArgs are set, because the
            // constructor takes no arguments.
            interceptable.invokeUnInit(65537, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }
}
