/*
 * Handles a downstream request for n items by first passing n to the operator's producer action
 * and then having the ChildSubscriber request n from upstream.
 */
package com.baidu.newbridge;

public class BackpressureProducer implements RequestProducer {
    public final BackpressureOperator operator;
    public final BackpressureOperator.ChildSubscriber child;

    public BackpressureProducer(final BackpressureOperator operator,
                         final BackpressureOperator.ChildSubscriber child) {
        this.operator = operator;
        this.child = child;
    }

    @Override
    public void request(final long n) {
        operator.producer.call(n);
        BackpressureOperator.ChildSubscriber.forwardRequest(child, n);
    }
}
