/*
 * Deferred demand request that holds a ThreadedProducer and a count. When call runs, it passes the
 * count to that producer's upstream request. ThreadedProducer creates one whenever a request
 * arrives away from the worker thread and hands it to the worker's b method. The upstream request
 * is therefore made on whatever thread ends up running call.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RequestTask implements ZeroArgAction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Number of items to request, passed to upstream unchanged.
     */
    public long amount;
    public ThreadedProducer threadedProducer;

    public RequestTask(ThreadedProducer threadedProducer, long amount) {
        Object[] initArgs = {threadedProducer, Long.valueOf(amount)};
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
        this.threadedProducer = threadedProducer;
        this.amount = amount;
    }

    @Override
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // upstream is read when call runs, not copied at construction, so the producer's
            // current upstream is the one asked.
            this.threadedProducer.upstream.request(this.amount);
        }
    }
}
