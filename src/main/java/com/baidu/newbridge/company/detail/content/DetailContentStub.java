/*
 * Holds no state of its own; creating an instance only consults the static interceptor $ic, and
 * only when one is installed.
 */
package com.baidu.newbridge.company.detail.content;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DetailContentStub {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DetailContentStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Bit 1 of the flag that invokeUnInit writes back means the interceptor takes over
            // construction, so it is handed this instance and runs the init body itself.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
