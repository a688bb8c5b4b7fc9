/*
 * Keeps the source given at construction. ChainedSubscribeAction reads that source later, whenever
 * its call runs. For each downstream subscriber, call builds a ForwardingSubscriber and a
 * ChainedSubscribeAction that holds it, and returns the forwarding subscriber in place of the
 * original.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import rx.Subscriber;

/**
 * Items pass through unchanged. The only extra work is the ChainedSubscribeAction it registers on the
 * downstream subscriber.
 */
public class ChainedSubscriberOperator<T> implements rx.c.b<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.d source;

    public ChainedSubscriberOperator(rx.d scheduler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {scheduler};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // source is assigned only here and is read later through ChainedSubscribeAction.chained.
        this.source = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, subscriber)) == null) {
            ForwardingSubscriber forwardingSubscriber = new ForwardingSubscriber(this, subscriber);
            // The action is added to the original subscriber. The action keeps the forwarding
            // subscriber as its child, and UnsubscribeAction later releases that child.
            subscriber.add(ActionSubscriptions.fromAction(new ChainedSubscribeAction(this, forwardingSubscriber)));
            return forwardingSubscriber;
        }
        // When intercepted, the interceptor's objValue is returned as the subscriber, and no
        // forwarding subscriber or action is created.
        return (Subscriber) invokeL.objValue;
    }
}
