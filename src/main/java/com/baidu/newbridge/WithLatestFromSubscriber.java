/*
 * Takes main-source items and, once the shared reference holds a value, emits the combiner's
 * result for each item through the shared SafeSubscriber2; completion or error of main ends the
 * output.
 */
package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicReference;

public class WithLatestFromSubscriber extends Subscriber {
    public final OperatorWithLatestFrom operator;
    public final AtomicReference latest;
    public final SafeSubscriber2 safe;

    public WithLatestFromSubscriber(OperatorWithLatestFrom operator, Subscriber actual, boolean delayError, AtomicReference latest, SafeSubscriber2 safe) {
        super(actual, delayError);
        this.operator = operator;
        this.latest = latest;
        this.safe = safe;
    }

    @Override
    public void onCompleted() {
        safe.onCompleted();
        safe.unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        safe.onError(e);
        safe.unsubscribe();
    }

    @Override
    public void onNext(Object t) {

        Object o = latest.get();
        // For example, if the other source emitted 5 then 7, main item 1 yields combiner(1, 7); a
        // main item that arrives before any other value is dropped, not buffered.
        if (o != OperatorWithLatestFrom.SENTINEL) {
            try {
                Object r = ((Function2) operator.combiner).invoke(t, o);

                safe.onNext(r);
            } catch (Throwable e) {
                // A throwing combiner is passed, together with this subscriber, to
                // Exceptions.reportError instead of escaping onNext.
                Exceptions.reportError(e, this);
            }
        }
    }
}
