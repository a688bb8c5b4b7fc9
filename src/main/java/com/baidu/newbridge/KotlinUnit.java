/*
 * Singleton whose text form is "kotlin.Unit", with INSTANCE created in the static initializer. The
 * initializer first asks the class-init interceptor, which may install $ic and, by setting flag
 * bit 0, take over initialization; in that case INSTANCE stays null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class KotlinUnit {
    public static final KotlinUnit INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        KotlinUnit instance = null;
        clinit: {
            if (interceptable != null) {
                // The same id and descriptor are passed again to invokePostClinit when the
                // interceptor takes over.
                InterceptResult result = interceptable.invokeClinit(-1497852229, "Lcom/baidu/newbridge/cb3;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497852229, "Lcom/baidu/newbridge/cb3;");
                        break clinit;
                    }
                }
            }
            // Reached only when no interceptor took over; break clinit jumps past this line.
            instance = new KotlinUnit();
        }
        INSTANCE = instance;
    }

    public KotlinUnit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // This fixed text is returned unless an interceptor supplies another string.
        return "kotlin.Unit";
    }
}
