/*
 * Reports a failure to the listener when no fetch was started; loadImg uses it for an empty URL,
 * and a null listener is skipped.
 */
package com.baidu.crm.splash.utils;

class LoadFailRunnable implements Runnable {
    private final SplashImgDownloader downloader;
    private final OnSplashResLoadListener loadListener;

    LoadFailRunnable(SplashImgDownloader downloader, OnSplashResLoadListener loadListener) {
        this.downloader = downloader;
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        if (loadListener != null) {
            loadListener.onLoadFail();
        }
    }
}
