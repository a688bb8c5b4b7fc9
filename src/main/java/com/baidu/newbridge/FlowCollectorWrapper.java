/*
 * ValueCollector that turns each emitted value into a send on a SendChannel, so a flow's values
 * arrive in a channel. emit suspends whenever send suspends and otherwise completes with
 * UnitValue.INSTANCE. The Interceptable in $ic may take over either the constructor or emit.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FlowCollectorWrapper<T> implements ValueCollector<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SendChannel<T> collector;

    public FlowCollectorWrapper(SendChannel<? super T> sendChannel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = sendChannel;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The unchecked cast narrows the contravariant channel type to T so send accepts T values;
        // no runtime check runs.
        this.collector = (SendChannel<T>) sendChannel;
    }

    @Override
    public Object emit(T t, Continuation<? super UnitValue> continuation) {
        InterceptResult invokeLL;
        Object suspended;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, t, continuation)) == null) {
            Object send = this.collector.send(t, continuation);
            suspended = CoroutineIntrinsics.getCoroutineSuspended();
            // The suspended marker is passed back unchanged so the caller suspends too; any other
            // send result becomes UnitValue.INSTANCE.
            return send == suspended ? send : UnitValue.INSTANCE;
        }
        return invokeLL.objValue;
    }
}
