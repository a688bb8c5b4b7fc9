/*
 * Wraps the task that runOnUiThread posts to the main looper; running it only runs the wrapped
 * task, which must not be null.
 */
package com.baidu.crm.splash.utils;

class MainThreadRunnable implements Runnable {
    private final SplashImgDownloader downloader;
    private final Runnable runnable;

    MainThreadRunnable(SplashImgDownloader downloader, Runnable runnable) {
        this.downloader = downloader;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
