/*
 * Watches the closing observable of one window and closes that window on the first item or on
 * completion. An error ends the whole window operator instead.
 */
package com.baidu.newbridge;

public class WindowClosingSubscriber extends Subscriber {

    public final OperatorWindowWithClosing.WindowSubscriber windowSubscriber;

    public final OperatorWindowWithClosing.WindowHolder windowHolder;

    /**
     * Guards against repeats: only the first signal closes the window and drops this subscriber
     * from the shared composite, so later items or a following completion do nothing.
     */
    public boolean once = true;

    public WindowClosingSubscriber(OperatorWindowWithClosing.WindowSubscriber windowSubscriber, OperatorWindowWithClosing.WindowHolder windowHolder) {
        this.windowSubscriber = windowSubscriber;
        this.windowHolder = windowHolder;
    }

    @Override
    public void onNext(Object t) {
        // Any item from the closing observable closes the window
        onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        windowSubscriber.onError(e);
    }

    @Override
    public void onCompleted() {
        if (once) {
            once = false;
            windowSubscriber.closeWindow(windowHolder);
            windowSubscriber.subscription.remove(this);
        }
    }
}
