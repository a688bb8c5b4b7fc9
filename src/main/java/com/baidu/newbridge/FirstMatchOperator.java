/*
 * Builds, for each downstream subscriber, an upstream subscriber that tests every item with the
 * predicate and reports a single Boolean: FALSE as soon as one item fails, or TRUE if the source
 * completes with none failing. The operator only holds the predicate. FirstMatchSubscriber reads
 * it through its outer reference and delivers the answer through a SingleDelayedProducer shared
 * with the child.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import rx.internal.producers.SingleDelayedProducer;

public final class FirstMatchOperator<T> implements rx.Observable.Operator<Boolean, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Predicate2<? super T, Boolean> predicate;

    public FirstMatchOperator(Predicate2<? super T, Boolean> predicate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = predicate;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.predicate = predicate;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Boolean> child) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, child);
            if (result != null) {
                return (Subscriber) result.objValue;
            }
        }
        // The producer holds the one Boolean until the child requests it, so the answer is never
        // pushed ahead of demand.
        SingleDelayedProducer<Boolean> producer =
                new SingleDelayedProducer<Boolean>(child);
        FirstMatchSubscriber subscriber = new FirstMatchSubscriber(this, producer, child);

        // The new subscriber is added to child so that unsubscribing the child also reaches the
        // upstream side.
        child.add(subscriber);
        child.setProducer(producer);

        return subscriber;
    }
}
