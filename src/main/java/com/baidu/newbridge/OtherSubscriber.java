/*
 * Stores each value from the second source in the reference that WithLatestFromSubscriber reads,
 * and ends the shared output on error.
 */
package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicReference;

public class OtherSubscriber extends Subscriber {
    public final AtomicReference latest;
    public final SafeSubscriber2 safe;

    public OtherSubscriber(OperatorWithLatestFrom operator, AtomicReference latest, SafeSubscriber2 safe) {
        this.latest = latest;
        this.safe = safe;
    }

    @Override
    public void onCompleted() {
        // Ends the output only if nothing was ever received, since no main item could then be
        // combined; otherwise main continues with the last stored value.
        if (latest.get() == OperatorWithLatestFrom.SENTINEL) {
            safe.onCompleted();
            safe.unsubscribe();
        }
    }

    @Override
    public void onError(Throwable e) {
        safe.onError(e);
        safe.unsubscribe();
    }

    @Override
    public void onNext(Object t) {
        // Overwrites the previous value, so only the newest one is kept.
        latest.set(t);
    }
}
