/*
 * Task base that relays its failure, progress and success events to a Callback2 given at
 * construction; the output type O only types that callback. Each method first offers the call to
 * the static interceptor $ic and runs its own body only when $ic is null or returns null.
 * Construction is split so the interceptor can run before the superclass constructor and, by
 * setting bit 1 of the init flag, supply the constructor body itself.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class CallbackTask2<I, O> extends BaseTask<I> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Callback2<O> callback;

    public CallbackTask2(Callback2<O> callback) {
        this(startInit(callback), callback);
    }

    private CallbackTask2(InitContext newInitContext, Callback2<O> callback) {
        super();
        if (newInitContext != null && (newInitContext.flag & 1) != 0) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
            return;
        }
        // Skipped when the interceptor supplied the body, so callback then keeps its default null
        // unless that body sets it.
        this.callback = callback;
    }

    // Lets an installed interceptor run before the superclass constructor
    private static InitContext startInit(Callback2<?> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return null;
        }
        // The callback goes in as the single init argument, so the interceptor sees it before any
        // superclass code runs.
        InitContext newInitContext = TitanRuntime.newInitContext();
        (newInitContext.initArgs = new Object[1])[0] = callback;
        interceptable.invokeUnInit(65536, newInitContext);
        return newInitContext;
    }

    @Override
    public void onFailure(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, th) == null) {
            this.callback.onFailure(th);
        }
    }

    @Override
    public void onProgress(float f) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048578, this, f) == null) {
            this.callback.onProgress(f);
        }
    }

    @Override
    public void onSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.callback.onSuccess();
        }
    }

    public Callback2<O> getCallback() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the interceptor's objValue when it yields a result, otherwise the stored
        // callback.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.callback : (Callback2) invokeV.objValue;
    }
}
