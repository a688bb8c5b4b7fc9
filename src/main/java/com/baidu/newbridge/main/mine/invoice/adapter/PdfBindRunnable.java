/*
 * Wraps one row's page-render request so it can be queued or posted and run later, calling the
 * list adapter's static renderPage with the captured adapter, position and holder.
 */
package com.baidu.newbridge.main.mine.invoice.adapter;

/**
 * 渲染页面
 */
public final class PdfBindRunnable implements Runnable {
    public final PdfListAdapter adapter;
    public final int position;
    public final PdfListAdapter.ViewHolder holder;

    public PdfBindRunnable(final PdfListAdapter adapter, final int position, final PdfListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void run() {
        PdfListAdapter.renderPage(this.adapter, this.position, this.holder);
    }
}
