/*
 * Forwards a value only when its key differs from the key of the value before it, using the
 * operator's key selector and comparator. The first value is always forwarded. Each new key
 * replaces lastKey before the comparison, so the comparison is always against the value just
 * before, whether or not that value was forwarded. A failure in either function goes to
 * ErrorReporter with the child, and handling of that value stops.
 */
package com.baidu.newbridge;

public class DistinctSubscriber extends SubscriberBase {
    public final SubscriberBase child;
    /**
     * False until the first value has a key; lastKey has no meaning before that.
     */
    public boolean hasPrevious;
    public Object lastKey;
    public final DistinctUntilChangedOperator operator;

    public DistinctSubscriber(DistinctUntilChangedOperator distinctUntilChangedOperator, SubscriberBase subscriber, SubscriberBase subscriber2) {
        super(subscriber);
        this.operator = distinctUntilChangedOperator;
        this.child = subscriber2;
    }

    @Override
    public void onCompleted() {
        this.child.onCompleted();
    }

    @Override
    public void onError(Throwable th) {
        this.child.onError(th);
    }

    @Override
    public void onNext(Object obj) {
        Object obj2;
        try {
            obj2 = ((Predicate2) this.operator.keySelector).call(obj);
        } catch (Throwable th) {
            ErrorReporter.throwOrReport(th, this.child, obj);
            return;
        }
        Object lastKey = this.lastKey;
        this.lastKey = obj2;
        // Example: keys A, A, B forward the first A, skip the second A and request one more, then
        // forward B.
        if (this.hasPrevious) {
            boolean booleanValue;
            try {
                booleanValue = ((Boolean) ((Function2) this.operator.comparator).invoke(lastKey, obj2)).booleanValue();
            } catch (Throwable th2) {
                ErrorReporter.throwOrReport(th2, this.child, obj2);
                return;
            }
            if (!booleanValue) {
                this.child.onNext(obj);
            } else {
                // Same key as before: skip it and ask upstream for one more value.
                request(1L);
            }
        } else {
            this.hasPrevious = true;
            this.child.onNext(obj);
        }
    }
}
