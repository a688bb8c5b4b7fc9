/*
 * Defers a call to DownApkAdapter$2.updateProgress with the adapter and position captured at
 * construction, so that call runs wherever this Runnable is posted.
 */
package com.baidu.newbridge.debug.apk;

public final class DownApkRunnable implements Runnable {
    private final DownApkAdapter$2 adapter;
    private final int position;

    public DownApkRunnable(DownApkAdapter$2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        DownApkAdapter$2.updateProgress(adapter, position);
    }
}
