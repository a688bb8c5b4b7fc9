/*
 * Subscription action that sends the stored error to each new subscriber at once, with no items
 * and no completion.
 */
package com.baidu.newbridge;

import rx.Subscriber;

public final class ErrorOnSubscribe<T>
        implements rx.Observable.OnSubscribe<T> {
    public Throwable error;

    public ErrorOnSubscribe(Throwable error){
        this.error = error;
    }
    @Override
    public void call(Subscriber<? super T> s) {
        s.onError(error);
    }
}
