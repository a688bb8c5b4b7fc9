/*
 * Connects a child's backpressure requests to a TakeLastTimedSubscriber. Every amount passed to
 * request goes straight to emitRequested, which hands it to BackpressureHelper.postCompleteRequest
 * along with the subscriber's buffered values and child.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TakeLastTimedProducer implements RequestProducer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Only the subscriber is kept; the operator argument is used only as an init argument for the
     * interceptor.
     */
    public TakeLastTimedOperator.TakeLastTimedSubscriber subscriber;

    public TakeLastTimedProducer(TakeLastTimedOperator operator, TakeLastTimedOperator.TakeLastTimedSubscriber subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = operator;
            os[1] = subscriber;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }

        // Left unset when the interceptor runs the constructor body, so request would then depend
        // on what the interceptor assigns.
        this.subscriber = subscriber;
    }

    @Override
    public void request(long n) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048576, this, n) == null) {
            // n is passed on without checks, so any validation of negative or zero amounts happens
            // in emitRequested's helper.
            subscriber.emitRequested(n);
        }
    }
}
