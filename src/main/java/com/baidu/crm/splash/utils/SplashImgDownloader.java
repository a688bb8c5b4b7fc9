/*
 * Starts a Fresco decode of a splash image from a URL and reports the result to an
 * OnSplashResLoadListener on the main thread. loadImg builds an ImageRequest, fetches it through
 * the image pipeline and subscribes an ImageSubscriber. That subscriber later calls runOnUiThread
 * with a success or failure runnable. An empty URL fails at once without any fetch.
 */
package com.baidu.crm.splash.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class SplashImgDownloader {
    public static final int DOWNLOAD_FAIL = 2;
    public static final int DOWNLOAD_LOADING = 3;
    public static final int DOWNLOAD_SUCCESS = 1;

    // Runs directly when already on the main thread, otherwise posts to it.
    final void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // A new Handler on the main looper is created for each call; the task runs later,
            // after this method has returned.
            new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(this, runnable));
        }
    }

    public void loadImg(Context context, String url, boolean local, OnSplashResLoadListener loadListener) {
        // TextUtils.isEmpty is true for null as well as an empty string, so both end in onLoadFail
        // before any request is built.
        if (TextUtils.isEmpty(url)) {
            runOnUiThread(new LoadFailRunnable(this, loadListener));
            return;
        }
        ImageRequest imageRequest;
        // Local sources get default decode options; remote ones turn on progressive rendering.
        if (local) {
            ImageDecodeOptions requestConfig = ImageDecodeOptions.newBuilder()
                    .build();
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            builder.setImageDecodeOptions(requestConfig);
            imageRequest = builder.build();
        } else {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            builder.setProgressiveRenderingEnabled(true);
            imageRequest = builder.build();
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        // This executor delivers the subscriber's callbacks on the main thread.
        dataSource.subscribe(new ImageSubscriber(this, loadListener), UiThreadImmediateExecutorService.getInstance());
    }
}
