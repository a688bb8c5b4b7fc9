/*
 * Wraps a listener and a bitmap in a Runnable, so that the hand-off to deliverResult can be queued
 * and run later.
 */
package com.baidu.crm.customui.imageview;

import android.graphics.Bitmap;

public final class BitmapLoadTask implements Runnable {
    private final LoadBitmapListener listener;
    private final Bitmap bitmap;

    public BitmapLoadTask(LoadBitmapListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        FrescoUtils$2.deliverResult(listener, bitmap);
    }
}
