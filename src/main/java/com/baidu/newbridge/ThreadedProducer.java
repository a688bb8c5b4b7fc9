/*
 * Producer wrapper that makes upstream requests happen on the worker thread recorded by
 * SubscribeOnSubscriber. A request arriving on that thread goes straight to upstream. A request
 * from any other thread is wrapped in a RequestTask and passed to the worker's b method.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ThreadedProducer implements RequestProducer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SubscribeOnSubscriber subscribeOnSubscriber;
    /**
     * Producer the source supplied through SubscribeOnSubscriber.setProducer; RequestTask reads it
     * too.
     */
    public RequestProducer upstream;

    public ThreadedProducer(SubscribeOnSubscriber subscribeOnSubscriber, RequestProducer requestProducer) {
        Object[] initArgs = {subscribeOnSubscriber, requestProducer};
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
        this.subscribeOnSubscriber = subscribeOnSubscriber;
        this.upstream = requestProducer;
    }

    @Override
    public void request(long amount) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048576, this, amount) == null) {
            // Request directly on the worker thread, otherwise hand the request over to the worker
            if (this.subscribeOnSubscriber.workerThread == Thread.currentThread()) {
                // Threads are compared by identity with workerThread, set when
                // SubscribeAction.call ran, so a request made from that thread is forwarded at
                // once.
                this.upstream.request(amount);
            } else {
                // For example, request(10) from another thread creates RequestTask(this, 10),
                // which calls upstream.request(10) on whatever thread runs it.
                this.subscribeOnSubscriber.subscribeAction.worker.b(new RequestTask(this, amount));
            }
        }
    }
}
