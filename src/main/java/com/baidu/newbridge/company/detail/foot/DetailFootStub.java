/*
 * Carries no fields of its own; its constructor does nothing unless the static interceptor $ic has
 * been set.
 */
package com.baidu.newbridge.company.detail.foot;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DetailFootStub {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DetailFootStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When the returned flag has bit 1 set, the interceptor receives this instance and
            // runs the init body in place of the default empty constructor.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
