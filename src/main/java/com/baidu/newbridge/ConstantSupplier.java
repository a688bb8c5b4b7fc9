/*
 * Supplier that returns the object it was built with on every get call; Suppliers.constant creates
 * one for each value it wraps.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ConstantSupplier implements Supplier {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Object value;

    /**
     * When $ic is set and its init pass sets bit 1 of the flag, invokeInitBody runs instead, and
     * the early return skips storing obj in value.
     */
    public ConstantSupplier(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{obj};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.value = obj;
    }

    @Override
    public Object get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null result from $ic for id 1048576 replaces the stored value. Otherwise value is
        // returned as is, including null.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return this.value;
    }
}
