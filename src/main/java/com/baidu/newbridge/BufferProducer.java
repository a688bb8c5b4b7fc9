/*
 * Forwards downstream demand to an OperatorBuffer.BufferSubscriber. Each positive request is added
 * to the subscriber's requested counter, and then a drain is scheduled so that queued items up to
 * the new demand can be emitted.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BufferProducer implements RequestProducer {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public OperatorBuffer.BufferSubscriber subscriber;

    /**
     * When $ic is set and its init flag has bit 1, the constructor body is handed to the
     * interceptor and subscriber is left unassigned.
     */
    public BufferProducer(OperatorBuffer.BufferSubscriber bufferSubscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bufferSubscriber};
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
        this.subscriber = bufferSubscriber;
    }

    @Override
    public void request(long count) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048576, this, count) == null) {
            // Zero or negative counts are ignored, so neither the counter nor the drain is
            // touched.
            if (count > 0) {
                BackpressureUtils.addRequested(this.subscriber.requested, count);
                this.subscriber.scheduleDrain();
            }
        }
    }
}
