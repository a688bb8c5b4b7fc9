/*
 * Callback contract for subscription start, error and completion events.
 */
package com.baidu.newbridge;

import rx.Subscription;

public interface SubscriberCallbacks {
    void onSubscribe(Subscription subscription);

    void onError(Throwable error);

    void onCompleted();
}
