/*
 * Operator that moves subscription to source onto a worker taken from scheduler. For each incoming
 * subscriber, call gets a worker from the scheduler's a(), registers it with the subscriber, and
 * gives the worker's b() a SubscribeAction. That action later subscribes to source. Nothing is
 * subscribed in call itself.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SubscribeOnOperator<T> implements rx.c.a_2<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Asked for a new worker on each call, so separate subscribers each get their own worker.
     */
    public rx.d scheduler;
    public rx.c<T> source;

    public SubscribeOnOperator(rx.c<T> source, rx.d scheduler) {
        Object[] initArgs = {source, scheduler};
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, subscriber) == null) {
            rx.d.a_2 worker = this.scheduler.a();
            // Registered with the subscriber before the action is handed over, so the subscriber
            // already holds the worker when any subscription work starts.
            subscriber.add(worker);
            worker.b(new SubscribeAction(this, subscriber, worker));
        }
    }
}
