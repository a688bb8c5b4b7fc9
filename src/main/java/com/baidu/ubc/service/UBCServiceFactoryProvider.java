/*
 * Holds the process-wide IUBCServiceFactory. Unless setUBCServiceFactory has already supplied one,
 * it is created on the first request from a UBCServiceRuntime built during class initialization.
 * The static initializer installs any interceptor returned for the class. If that interceptor
 * reports it handled initialization, the runtime is skipped. getUBCServiceFactory and
 * setUBCServiceFactory share the volatile sUbcServiceFactory field, so a factory set before the
 * first get replaces the runtime's default.
 */
package com.baidu.ubc.service;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ubc.inter.IUBCServiceFactory;

public class UBCServiceFactoryProvider {
    /**
     * Volatile so a factory written by setUBCServiceFactory or by lazy creation is seen by readers
     * on other threads.
     */
    public static volatile IUBCServiceFactory sUbcServiceFactory;
    public static UBCServiceRuntime initComp;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1564509056,
                        "Lcom/baidu/ubc/service/UBCServiceFactoryProvider;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 0 of the flags means the interceptor did the class setup, so the default
                    // runtime below is never built and initComp stays null.
                    if ((result.flags & 1) != 0) {
                        // the interceptor handled class initialization
                        interceptable.invokePostClinit(-1564509056, "Lcom/baidu/ubc/service/UBCServiceFactoryProvider;");
                        break clinit;
                    }
                }
            }
            // Reached when there is no class interceptor, or when it did not claim initialization.
            initComp = new UBCServiceRuntime();
        }
    }

    public UBCServiceFactoryProvider() {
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

    public static IUBCServiceFactory getUBCServiceFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (IUBCServiceFactory) result.objValue;
            }
        }
        // There is no lock here, so concurrent first callers may each ask initComp for a factory
        // and the last write wins; UBCServiceProvider.getServiceFactory calls this under its own
        // class lock.
        if (sUbcServiceFactory == null) {
            sUbcServiceFactory = initComp.getUBCServiceFactory();
        }
        return sUbcServiceFactory;
    }

    public static void setUBCServiceFactory(IUBCServiceFactory factory) {
        Interceptable interceptable = $ic;
        // A later call overwrites an earlier one. Passing null clears the field, so the next get
        // builds a factory from initComp again.
        if (interceptable == null || interceptable.invokeL(65539, null, factory) == null) {
            sUbcServiceFactory = factory;
        }
    }
}
