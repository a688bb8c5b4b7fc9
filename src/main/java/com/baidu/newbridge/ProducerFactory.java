/*
 * Wraps a producer in a DelegatingProducer2 whose consumer forwards outcomes to the given
 * listener, after first reporting the producer to that listener's onBatchStart.
 */
package com.baidu.newbridge;

import com.facebook.common.memory.PooledByteBuffer;

public class ProducerFactory {

    public static DelegatingProducer2<CacheRule, PooledByteBuffer> wrap(Producer<CacheRule, PooledByteBuffer> producer, TaskListener listener) {
        listener.onBatchStart(producer);
        ForwardingConsumer forwardingConsumer = new ForwardingConsumer(listener);
        return new DelegatingProducer2<>(producer, forwardingConsumer);
    }
}
