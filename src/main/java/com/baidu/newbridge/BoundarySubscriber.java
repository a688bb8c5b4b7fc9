/*
 * Subscribes to a window operator's boundary stream, requesting without limit, and turns each
 * boundary item into a new window on the shared WindowSubscriber. Completion and errors are passed
 * on, and they end the whole operator.
 */
package com.baidu.newbridge;

public class BoundarySubscriber extends Subscriber {

    public final OperatorWindowWithClosing.WindowSubscriber windowSubscriber;

    public BoundarySubscriber(OperatorWindowWithClosing operator, OperatorWindowWithClosing.WindowSubscriber windowSubscriber) {
        this.windowSubscriber = windowSubscriber;
    }

    @Override
    public void onCompleted() {
        windowSubscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e1) {
        windowSubscriber.onError(e1);
    }

    @Override
    public void onNext(Object t) {
        windowSubscriber.openWindow(t);
    }

    @Override
    public void onStart() {
        request(Long.MAX_VALUE);
    }
}
