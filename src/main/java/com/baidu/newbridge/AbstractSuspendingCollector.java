/*
 * Base collector that drains a Sequence by handing its iterator to the subclass's collect, and
 * reports to the caller either the coroutine-suspended marker or UnitValue.INSTANCE. Subclasses
 * supply collect, which walks the iterator, and emit, which takes one element. Each path here
 * first offers the call to the Interceptable in $ic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Iterator;

public abstract class AbstractSuspendingCollector<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With no Interceptable in $ic, the constructor does nothing. When one is set and its init
     * context comes back with flag bit 1, construction is handed to invokeInitBody and returns
     * early.
     */
    public AbstractSuspendingCollector() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public abstract Object collect(Iterator<? extends T> it, Continuation<? super UnitValue> continuation);

    public final Object collectFrom(Sequence<? extends T> sequence, Continuation<? super UnitValue> continuation) {
        InterceptResult invokeLL;
        Object suspended;
        Interceptable interceptable = $ic;
        // The built-in path runs only when $ic is null or its invokeLL yields null; otherwise that
        // result's objValue is returned.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048577, this, sequence, continuation)) == null) {
            Object collect = collect(sequence.iterator(), continuation);
            suspended = CoroutineIntrinsics.getCoroutineSuspended();
            // The suspended marker is passed back unchanged so the calling coroutine suspends too;
            // any other result from collect becomes UnitValue.INSTANCE.
            return collect == suspended ? collect : UnitValue.INSTANCE;
        }
        return invokeLL.objValue;
    }

    public abstract Object emit(T t, Continuation<? super UnitValue> continuation);
}
