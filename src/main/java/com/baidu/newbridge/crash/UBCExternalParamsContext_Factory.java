/*
 * Supplies one lazily created, shared UBCExternalParamsContext through the static get method, and
 * the private constructor keeps the factory itself from being instantiated elsewhere. When the
 * static interceptor is set and gives a non-null result, that result is returned in place of the
 * normal body.
 */
package com.baidu.newbridge.crash;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UBCExternalParamsContext_Factory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Volatile so that a thread reading it sees the fully built instance that was written under
     * the class lock.
     */
    public static volatile UBCExternalParamsContext instance;

    private UBCExternalParamsContext_Factory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static UBCExternalParamsContext get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
            return (UBCExternalParamsContext) invokeV.objValue;
        }
        // The lock is taken on every call, not just the first, and the null check inside it means
        // concurrent first calls create only one instance.
        synchronized (UBCExternalParamsContext_Factory.class) {
            if (instance == null) {
                instance = new UBCExternalParamsContext();
            }
        }
        return instance;
    }
}
