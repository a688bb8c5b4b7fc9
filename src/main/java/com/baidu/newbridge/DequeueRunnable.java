/*
 * Runs a queued throttled request on an executor thread. It holds the ThrottlingConsumer whose
 * request just finished and the queued pair, and run restarts that pair through the consumer's
 * ThrottlingProducer.startProducer.
 */
package com.baidu.newbridge;

import android.util.Pair;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DequeueRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ThrottlingProducer.ThrottlingConsumer consumer;
    public final Pair pair;

    public DequeueRunnable(ThrottlingProducer.ThrottlingConsumer throttlingConsumer, Pair pair) {
        this.consumer = throttlingConsumer;
        // The fields are assigned before the interceptor check, so they are set even when
        // invokeInitBody takes over construction.
        this.pair = pair;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{throttlingConsumer, pair};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ThrottlingProducer throttlingProducer = this.consumer.producer;
            // The raw Pair is unpacked by cast: first must be the Consumer and second the
            // ProducerContext, matching how ThrottlingProducer.handle builds it with Pair.create.
            throttlingProducer.startProducer((Consumer) this.pair.first, (ProducerContext) this.pair.second);
        }
    }
}
