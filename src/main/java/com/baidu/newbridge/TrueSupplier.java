/*
 * Supplier whose get yields Boolean.TRUE unless the interceptor supplies an answer. The Suppliers
 * static initializer builds one instance.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TrueSupplier implements Supplier<Boolean> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Has no body of its own. The interceptor block runs only when $ic was already set at
     * construction time.
     */
    public TrueSupplier() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public Boolean get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // With no interceptor, or a null result for id 1048576, the answer is Boolean.TRUE.
        // Otherwise objValue is cast to Boolean.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? Boolean.TRUE : (Boolean) invokeV.objValue;
    }
}
