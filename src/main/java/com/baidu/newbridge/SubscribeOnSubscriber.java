/*
 * Subscriber placed between the source and the downstream subscriber. It forwards onNext,
 * onCompleted and onError to the subscriber stored in its SubscribeAction, and on either terminal
 * event it unsubscribes that action's worker. It keeps the thread where subscription happened and
 * wraps any producer set by the source in a ThreadedProducer.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SubscribeOnSubscriber extends Subscriber {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SubscribeAction subscribeAction;
    public Thread workerThread;

    public SubscribeOnSubscriber(SubscribeAction subscribeAction, Subscriber subscriber, Thread thread) {
        // Java runs super(subscriber) first, so it happens even when the interceptor then takes
        // over the rest of the constructor.
        super(subscriber);
        Object[] initArgs = {subscribeAction, subscriber, thread};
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
        this.subscribeAction = subscribeAction;
        this.workerThread = thread;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                this.subscribeAction.subscriber.onCompleted();
            } finally {
                this.subscribeAction.worker.unsubscribe();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
            try {
                this.subscribeAction.subscriber.onError(throwable);
            } finally {
                this.subscribeAction.worker.unsubscribe();
            }
        }
    }

    @Override
    public void onNext(Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, value) == null) {
            // Values pass straight through on the calling thread, with no buffering or thread
            // switch.
            this.subscribeAction.subscriber.onNext(value);
        }
    }

    @Override
    public void setProducer(RequestProducer requestProducer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, requestProducer) == null) {
            // Downstream never gets the raw producer; its requests go through ThreadedProducer.
            this.subscribeAction.subscriber.setProducer(new ThreadedProducer(this, requestProducer));
        }
    }
}
