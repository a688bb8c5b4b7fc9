/*
 * Carries a rendered bitmap together with the row holder and page position, so that applying the
 * image to the view can be posted and run later through the list adapter's static
 * applyBitmapIfTagged.
 */
package com.baidu.newbridge.main.mine.invoice.adapter;

import android.graphics.Bitmap;

/**
 * 应用位图到视图
 */

public final class PdfImageRunnable implements Runnable {
    public final PdfListAdapter.ViewHolder holder;
    public final int position;
    public final Bitmap bitmap;

    public PdfImageRunnable(PdfListAdapter.ViewHolder holder,
                             final int position,
                             final Bitmap bitmap) {
        this.holder = holder;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        PdfListAdapter.applyBitmapIfTagged(this.holder, this.position, this.bitmap);
    }
}
