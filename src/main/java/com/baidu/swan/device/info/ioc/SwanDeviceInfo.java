/*
 * Provides a singleton INSTANCE that forwards every ISwanDeviceInfo call to the object Ioc.impl()
 * returns when the class initializes. The static interceptor decides, before the superclass
 * constructor runs, which delegate is passed up and whether it runs the constructor body itself.
 */
package com.baidu.swan.device.info.ioc;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SwanDeviceInfo extends ISwanDeviceInfo.Delegating {
    public static final SwanDeviceInfo INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Set when the interceptor takes over class initialization; INSTANCE then stays null.
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-1238669732,
                    "Lcom/baidu/swan/device/info/ioc/SwanDeviceInfo;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1238669732, "Lcom/baidu/swan/device/info/ioc/SwanDeviceInfo;");
                    skipInit = true;
                }
            }
        }
        INSTANCE = skipInit ? null : new SwanDeviceInfo();
    }

    /**
     * The delegate from Ioc.impl() is passed to Intrinsics.checkNotNullExpressionValue before the superclass constructor receives
     * it.
     */
    private static ISwanDeviceInfo checkedImpl() {
        // If impl() gives null, for example because Default.INSTANCE was left null, the check
        // below throws and INSTANCE is never created with a null delegate.
        ISwanDeviceInfo impl = Ioc.impl();
        Intrinsics.checkNotNullExpressionValue(impl, "impl()");
        return impl;
    }

    // Returns the init context when the interceptor takes over construction, else null.
    private static InitContext interceptInit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return newInitContext;
            }
        }
        return null;
    }

    private SwanDeviceInfo() {
        // Java requires super(...) to come first, so the interception decision is made inside an
        // argument expression and passed to the second constructor.
        this(interceptInit());
    }

    private SwanDeviceInfo(InitContext newInitContext) {
        // On takeover the delegate comes from callArgs[0], and checkedImpl() is not called, so
        // Ioc.impl() is not consulted.
        super(newInitContext != null ? (ISwanDeviceInfo) newInitContext.callArgs[0] : checkedImpl());
        if (newInitContext != null) {
            // thisArg can only be set after super(...) returns, because this is unusable before
            // then. $ic is non-null here, since interceptInit returns a context only after reading
            // a non-null $ic.
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65537, newInitContext);
        }
    }
}
