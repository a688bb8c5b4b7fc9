/*
 * Provides hooks for an Rx pipeline that pass their argument through. Each method returns its
 * argument unchanged, or the interceptor's result when $ic yields one. With no subclass override
 * and no interceptor, every hook acts as an identity function. All four hooks are marked
 * deprecated.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class RxHooksBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RxHooksBase() {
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

    /**
     * By default returns th itself, so an error keeps its type and stack trace.
     */
    @Deprecated
    public Throwable onErrorHook(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, th);
            if (invokeL != null) {
                return (Throwable) invokeL.objValue;
            }
        }
        return th;
    }

    /**
     * By default returns the same object, so an identity comparison with the argument holds.
     */
    @Deprecated
    public rx.b.e onSubjectCreate(rx.b.e subject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, subject);
            if (invokeL != null) {
                return (rx.b.e) invokeL.objValue;
            }
        }
        return subject;
    }

    /**
     * Passes both source and function to the interceptor through invokeLL; by default returns
     * function itself.
     */
    @Deprecated
    public rx.b.d onLiftHook(rx.b source, rx.b.d function) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048579, this, source, function);
            if (invokeLL != null) {
                return (rx.b.d) invokeLL.objValue;
            }
        }
        return function;
    }

    /**
     * By default returns the same object, exactly as onSubjectCreate does.
     */
    @Deprecated
    public rx.b.d onFunctionCreate(rx.b.d function) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, function);
            if (invokeL != null) {
                return (rx.b.d) invokeL.objValue;
            }
        }
        return function;
    }
}
