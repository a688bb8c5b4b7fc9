/*
 * Passes the decoded bitmap to the subscriber's listener as a successful load, skipping the call
 * when the subscriber has no listener.
 */
package com.baidu.crm.splash.utils;

import android.graphics.Bitmap;

class SuccessRunnable implements Runnable {
    private final ImageSubscriber subscriber;
    private final Bitmap bitmap;

    SuccessRunnable(ImageSubscriber subscriber, Bitmap bitmap) {
        this.subscriber = subscriber;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (subscriber.loadListener != null) {
            subscriber.loadListener.onLoadSuccess(bitmap);
        }
    }
}
