/*
 * Delivers a failed image load to the subscriber's listener on the thread that runs it, doing
 * nothing when the listener is null.
 */
package com.baidu.crm.splash.utils;

class FailureRunnable implements Runnable {
    private final ImageSubscriber subscriber;

    public FailureRunnable(ImageSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        if (subscriber.loadListener != null) {
            subscriber.loadListener.onLoadFail();
        }
    }
}
