/*
 * Subscriber for the trigger observable of DeferredFirstOperator: items are ignored, completion
 * subscribes the operator's source to the wrapped downstream, and errors go straight downstream.
 */
package com.baidu.newbridge;

public class DeferredFirstSubscriber extends Subscriber {
    public final Subscriber downstream;
    public final DeferredFirstOperator operator;

    public DeferredFirstSubscriber(DeferredFirstOperator operator, Subscriber downstream) {
        this.operator = operator;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        operator.source.unsafeSubscribe(SubscriberUtils.wrap(downstream));
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onNext(Object item) {
    }
}
