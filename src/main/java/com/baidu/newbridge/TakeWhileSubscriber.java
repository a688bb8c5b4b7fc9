/*
 * Subscriber built by TakeWhileOperator. It passes items to the child while the operator's indexed
 * predicate returns true, then completes the child and unsubscribes from upstream.
 */
package com.baidu.newbridge;

public class TakeWhileSubscriber extends Subscriber {

    public final Subscriber child;
    public final TakeWhileOperator operator;
    /**
     * Set once the predicate returns false or throws; after that, upstream completion and errors
     * are dropped so the child is terminated only once.
     */
    public boolean completed;
    public int index;

    public TakeWhileSubscriber(TakeWhileOperator operator, Subscriber subscriber, boolean shared, Subscriber child) {
        super(subscriber, shared);
        this.operator = operator;
        this.child = child;
    }

    @Override
    public void onCompleted() {
        if (!completed) {
            child.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!completed) {
            child.onError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        boolean stop;
        try {
            // The index starts at 0 and advances for every item tested, even when the predicate
            // throws.
            stop = (Boolean) operator.indexedPredicate.call(t, index++);
        } catch (Throwable error) {
            completed = true;
            // completed is set before reporting, so the error goes to Exceptions.throwOrReport
            // with the item and any later upstream termination is ignored.
            Exceptions.throwOrReport(error, this.child, t);
            unsubscribe();
            return;
        }
        if (stop) {
            this.child.onNext(t);
        } else {
            this.completed = true;
            this.child.onCompleted();
            unsubscribe();
        }
    }
}
