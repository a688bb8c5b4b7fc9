/*
 * Provides an abstract coroutine dispatcher base whose subclasses must return a BaseDispatcher
 * from asDispatcher. The constructor first offers construction to the static interceptor $ic, and
 * it runs the interceptor's init body on this object only when that interceptor is set and returns
 * flag bit 1.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BaseDispatcher extends CoroutineDispatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseDispatcher() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public abstract BaseDispatcher asDispatcher();
}
