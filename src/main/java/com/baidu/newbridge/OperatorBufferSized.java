/*
 * Operator that always buffers through an OperatorBuffer.BufferSubscriber on the scheduler from
 * SchedulerProvider.getNewThreadScheduler, with delayError false and the stored bufferSize. Unlike
 * OperatorBuffer, it keeps no scheduler and applies no default for a non-positive size itself; the
 * BufferSubscriber constructor handles that case.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class OperatorBufferSized implements rx.c.b {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public int bufferSize;

    public OperatorBufferSized(int bufferSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {Integer.valueOf(bufferSize)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bufferSize = bufferSize;
    }

    public Subscriber call(Subscriber subscriber) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, subscriber)) != null) {
            return (Subscriber) invokeL.objValue;
        }
        // With delayError false, an upstream error drops any queued items and reaches the child
        // ahead of them.
        OperatorBuffer.BufferSubscriber bufferSubscriber = new OperatorBuffer.BufferSubscriber(SchedulerProvider.getNewThreadScheduler(), subscriber, false, this.bufferSize);
        bufferSubscriber.start();
        return bufferSubscriber;
    }

    /**
     * Untyped bridge to the typed call. It casts obj to Subscriber, so any other argument throws
     * ClassCastException.
     */
    @Override
    public Object call(Object obj) {
        return call((Subscriber) obj);
    }
}
