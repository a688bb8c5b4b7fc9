/*
 * Evaluates the operator's predicate per item and settles one Boolean into the shared producer: a
 * first match sets the inverse of defaultValue and unsubscribes, while completion sets false after
 * unmatched items or defaultValue when none came. The done flag makes the first outcome final.
 */
package com.baidu.newbridge;

import rx.internal.producers.SingleDelayedProducer;

public class PredicateSubscriber extends Subscriber {

    public final PredicateFilterOperator operator;
    public final SingleDelayedProducer producer;
    public final Subscriber child;

    public boolean hasValue;

    public boolean done;

    public PredicateSubscriber(PredicateFilterOperator operator, SingleDelayedProducer producer, Subscriber child) {
        this.operator = operator;
        this.producer = producer;
        this.child = child;
    }

    @Override
    public void onCompleted() {
        if (!done) {
            done = true;
            if (hasValue) {
                producer.setValue(false);
            } else {
                // Example: with defaultValue true, an empty source yields true, while unmatched
                // items yield false.
                producer.setValue(operator.defaultValue);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!done) {
            done = true;
            child.onError(throwable);
        } else {
            // Errors after the result is settled go to the global error hook instead of the child.
            ErrorHooks.onError(throwable);
        }
    }

    @Override
    public void onNext(Object item) {
        if (!done) {
            hasValue = true;
            boolean b = false;
            try {
                b = (Boolean) operator.predicate.call(item);
            } catch (Throwable throwable) {
                ErrorReporter.reportErrorWithValue(throwable, this, item);
                return;
            }

            if (b) {
                done = true;
                producer.setValue(!operator.defaultValue);
                unsubscribe();
            }
        }
    }
}
