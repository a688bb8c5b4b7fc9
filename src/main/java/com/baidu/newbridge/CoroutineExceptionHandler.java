/*
 * Declares a coroutine context element that receives exceptions through handleException and is
 * found in a context by KEY. KEY reads ExceptionKey.INSTANCE, so first use of the interface
 * constant runs ExceptionKey's static initializer. That initializer may hand class setup to an
 * installed class-init interceptor before any instance is built, and the key is then left null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    ExceptionKey KEY = ExceptionKey.INSTANCE;

    final class ExceptionKey implements CoroutineContext.Key<CoroutineExceptionHandler> {
        public static final ExceptionKey INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-60555551, "Lcom/baidu/newbridge/x70$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            // The interceptor from the result is installed into $ic even when
                            // initialization carries on normally, so the constructor below is then
                            // routed through it as well.
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-60555551, "Lcom/baidu/newbridge/x70$a;");
                            // An intercepted class initializer leaves the instance unset.
                            INSTANCE = null;
                            break init;
                        }
                    }
                }
                INSTANCE = new ExceptionKey();
            }
        }

        /**
         * The constructor does nothing unless an installed interceptor sets bit 1 of the context
         * flag; in that case the interceptor runs the init body with this as context.thisArg.
         */
        public ExceptionKey() {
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
    }

    /**
     * Implementations receive both the coroutine context and the thrown exception.
     */
    void handleException(CoroutineContext context, Throwable exception);
}
