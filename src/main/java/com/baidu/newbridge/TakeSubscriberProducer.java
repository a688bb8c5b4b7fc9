/*
 * Sits between a downstream subscriber and the upstream producer and caps the total amount
 * requested at the take limit. The running total lives in an atomic counter, so concurrent request
 * calls cannot together exceed the limit.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicLong;

public class TakeSubscriberProducer implements RequestProducer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TakeSubscriber parent;
    public RequestProducer producer;
    public AtomicLong requested;

    public TakeSubscriberProducer(TakeSubscriber takeSubscriber, RequestProducer requestProducer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {takeSubscriber, requestProducer};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.parent = takeSubscriber;
        this.producer = requestProducer;
        this.requested = new AtomicLong(0);
    }

    @Override
    public void request(long count) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048576, this, count) == null) {
            // Non-positive counts, and requests made after the parent has completed, are ignored.
            if (count > 0 && !this.parent.completed) {
                long current;
                long toRequest;
                do {
                    current = this.requested.get();
                    // Only the amount still below the limit is requested. With limit 5, 3 already
                    // requested and a request of 10, 2 is forwarded; once the total reaches 5, the
                    // method returns without calling upstream.
                    toRequest = Math.min(count, this.parent.operatorTake.limit - current);
                    if (toRequest == 0) {
                        return;
                    }
                } while (!this.requested.compareAndSet(current, current + toRequest));
                this.producer.request(toRequest);
            }
        }
    }
}
