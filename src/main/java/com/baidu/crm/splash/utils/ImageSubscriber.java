/*
 * Receives the outcome of the Fresco bitmap fetch that SplashImgDownloader starts, and wraps it in
 * a SuccessRunnable or FailureRunnable handed to the downloader's runOnUiThread so the listener is
 * called on the main thread. The overrides that take a DataSource only forward to the base class,
 * which unpacks the result and then calls the Bitmap or failure hook.
 */
package com.baidu.crm.splash.utils;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

class ImageSubscriber extends BaseBitmapDataSubscriber {
    /**
     * Package-visible so the success and failure runnables can read it; it may be null, and they
     * check for that.
     */
    final OnSplashResLoadListener loadListener;
    private final SplashImgDownloader downloader;

    ImageSubscriber(SplashImgDownloader downloader, OnSplashResLoadListener loadListener) {
        this.downloader = downloader;
        this.loadListener = loadListener;
    }

    @Override
    public void onCancellation(
            DataSource<CloseableReference<CloseableImage>> dataSource) {
        super.onCancellation(dataSource);
    }

    @Override
    public void onFailure(
            DataSource<CloseableReference<CloseableImage>> dataSource) {
        super.onFailure(dataSource);
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
        downloader.runOnUiThread(new FailureRunnable(this));
    }

    @Override
    public void onNewResult(
            DataSource<CloseableReference<CloseableImage>> dataSource) {
        super.onNewResult(dataSource);
    }

    @Override
    public void onProgressUpdate(
            DataSource<CloseableReference<CloseableImage>> dataSource) {
        super.onProgressUpdate(dataSource);
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        // loadImg subscribes with a UI-thread executor, so this normally already runs on the main
        // thread and the runnable executes at once.
        downloader.runOnUiThread(new SuccessRunnable(this, bitmap));
    }

    @Override
    public void onNewResultImpl(
            DataSource<CloseableReference<CloseableImage>> dataSource) {
        super.onNewResultImpl(dataSource);
    }
}
