/*
 * Declares two elder-related boolean queries and a Companion holding a shared default. Companion's
 * static initializer first offers initialization to the class-level interceptor. If that is not
 * taken over, it creates the Companion singleton and then the EMPTY fallback. getEMPTY returns
 * EMPTY unless the instance interceptor in $ic supplies another object.
 */
package com.baidu.swan.apps.ioc.interfaces;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public interface ISwanAppElderConfig {
    /**
     * Reading Companion.$$INSTANCE here forces Companion's static initializer to run first. If the
     * interceptor handles that initializer, this field takes whatever value it left in $$INSTANCE.
     */
    Companion Companion_2 = Companion.$$INSTANCE;

    boolean isElderMode();

    boolean isElderPopulation();

    final class Companion {
        public static Companion $$INSTANCE;
        public static ISwanAppElderConfig EMPTY;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // When the class initializer is intercepted, the default instances are not created here.
            clinit:
            {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1571359740,
                            "Lcom/baidu/swan/apps/ioc/interfaces/ISwanAppElderConfig$Companion;");
                    if (result != null) {
                        // A returned interceptor becomes Companion's $ic, which the constructor
                        // and getEMPTY consult afterwards.
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // Bit 1 of the flags means the interceptor handled initialization:
                        // invokePostClinit runs, and the break skips both default assignments
                        // below.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1571359740,
                                    "Lcom/baidu/swan/apps/ioc/interfaces/ISwanAppElderConfig$Companion;");
                            break clinit;
                        }
                    }
                }
                // Default path: the singleton is assigned first, then EMPTY.
                $$INSTANCE = new Companion();
                EMPTY = new ISwanAppElderConfig$Companion$EMPTY$1();
            }
        }

        /**
         * Private, so the only Companion built by this code is the one created in the static
         * initializer.
         */
        private Companion() {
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

        /**
         * Instance getter for the static EMPTY, also reachable through Companion_2.getEMPTY().
         */
        public final ISwanAppElderConfig getEMPTY() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048576, this);
                if (result != null) {
                    return (ISwanAppElderConfig) result.objValue;
                }
            }
            return EMPTY;
        }
    }
}
