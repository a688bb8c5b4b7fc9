/*
 * Provides one shared dispatcher, INSTANCE, built in the static block from the core size, maximum
 * size and idle keep-alive in DispatcherConfig, under the name DefaultDispatcher. It reports
 * itself as Dispatchers.Default and refuses to be closed on its normal path.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DefaultDispatcher2 extends CoroutineDispatcher2 {
    public static Interceptable $ic;
    /**
     * Shared instance created once during class initialization.
     */
    public static final DefaultDispatcher2 INSTANCE;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497195959, "Lcom/baidu/newbridge/yc0;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497195959, "Lcom/baidu/newbridge/yc0;");
                        // a patch that takes over class init leaves the instance unset
                        INSTANCE = null;
                        break clinit;
                    }
                }
            }
            INSTANCE = new DefaultDispatcher2();
        }
    }

    public DefaultDispatcher2() {
        // The superclass is built with the pool settings before the interception check, so those
        // settings apply even when the interceptor takes over the rest of the constructor.
        super(DispatcherConfig.CORE_POOL_SIZE, DispatcherConfig.MAX_POOL_SIZE, DispatcherConfig.IDLE_WORKER_KEEP_ALIVE_NS, "DefaultDispatcher");
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                Object[] objArr = newInitContext.callArgs;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the fixed name unless the interceptor gives a non-null result, whose object
        // value is used instead.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? "Dispatchers.Default" : (String) invokeV.objValue;
    }

    @Override
    public void close() {
        Interceptable interceptable = $ic;
        // Closing throws UnsupportedOperationException on the plain path; the call returns
        // normally only when the interceptor gives a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
        }
    }
}
