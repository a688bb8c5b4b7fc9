/*
 * Builders for cold flows: flow wraps a suspend block in a BlockFlow, and flowOf returns a flow
 * that emits one fixed value to each collector. Collecting a SingleValueFlow calls emit once with
 * the stored value and then reports either suspension or completion.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FlowKt {
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    public static final <T> Callback2<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation2<? super KotlinUnit>, ? extends Object> function2) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65536, null, function2)) != null) {
            return (Callback2) invokeL.objValue;
        }
        return new BlockFlow<>(function2);
    }

    /**
     * A null argument is accepted and stored, so the resulting flow emits null.
     */
    public static final <T> Callback2<T> flowOf(T t) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, t)) != null) {
            return (Callback2) invokeL.objValue;
        }
        return new SingleValueFlow(t);
    }

    public static final class SingleValueFlow<T> implements Callback2<T> {
        public transient FieldHolder $fh;
        public static Interceptable $ic;
        /**
         * The same object is emitted to every collector.
         */
        public final T value;

        public SingleValueFlow(T t) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{t};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    // value is final, so the intercepted path must assign it, here to null, before
                    // returning early.
                    this.value = null;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.value = t;
        }

        @Override
        public Object collect(FlowCollector<? super T> flowCollector, Continuation2<? super KotlinUnit> continuation2) {
            InterceptResult invokeLL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, flowCollector, continuation2)) != null) {
                return invokeLL.objValue;
            }
            Object emit = flowCollector.emit(this.value, continuation2);
            return emit == SuspendIntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : KotlinUnit.INSTANCE;
        }
    }
}
