/*
 * Action that performs the real subscription to the source. When call runs, it records the current
 * thread and subscribes a SubscribeOnSubscriber, wrapping this action and the downstream
 * subscriber, to the operator's source through unsafeSubscribe. SubscribeOnOperator creates it and
 * passes it to the worker's b method. Its fields are read later by SubscribeOnSubscriber and
 * ThreadedProducer to reach the downstream subscriber and the worker.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SubscribeAction implements ZeroArgAction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SubscribeOnOperator operator;
    public Subscriber subscriber;
    /**
     * The same worker SubscribeOnOperator registered with the subscriber; later requests and
     * unsubscription go through it.
     */
    public rx.d.a_2 worker;

    public SubscribeAction(SubscribeOnOperator subscribeOnOperator, Subscriber subscriber, rx.d.a_2 worker) {
        Object[] initArgs = {subscribeOnOperator, subscriber, worker};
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
        this.operator = subscribeOnOperator;
        this.subscriber = subscriber;
        this.worker = worker;
    }

    @Override
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The thread running call becomes workerThread, which ThreadedProducer compares
            // against. It is read here, not at construction, so it is the thread where
            // subscription actually happens.
            Thread currentThread = Thread.currentThread();
            this.operator.source.unsafeSubscribe(new SubscribeOnSubscriber(this, this.subscriber, currentThread));
        }
    }
}
