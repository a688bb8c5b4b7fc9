/*
 * Adapts a Call2 of any result type into a Call2<Void> by wrapping the caller's callback in a
 * DelegatingCallback.
 */
package com.baidu.newbridge;

public class DelegatingCall<T> implements Call2<Void> {
    public Call2<T> delegate;

    public DelegatingCall(Call2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(Callback2<Void> callback, Request2 request2) {
        this.delegate.handle(new DelegatingCallback(this, callback), request2);
    }
}
