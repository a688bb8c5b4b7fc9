/*
 * Static helpers around Fresco's image pipeline, covering initialization, cache eviction and
 * bitmap loading. initFresco has to run before any other helper, because every other helper calls
 * Fresco.getImagePipeline. Every loading overload ends in the five-argument loadBitmap. That
 * method builds an ImageRequest, resized when both dimensions are nonzero, fetches the decoded
 * bitmap and posts it, or null on failure, to the main thread. The view-based loaders first show
 * an optional placeholder resource and then react to the listener result.
 */
package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {

    public static void deleteAllCache() {
        Fresco.getImagePipeline().clearCaches();
    }

    public static void deleteCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Evicts the entry keyed by the parsed URI; a null or empty url does nothing.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
    }

    /**
     * 初始化Fresco
     */
    public static void initFresco(Context context) {
        Fresco.initialize(context,
                ImagePipelineConfig.newBuilder(context).setDownsampleEnabled(true).build());
    }

    public static void loadBitmap(Context context, String url, LoadBitmapListener listener) {
        // A width and height of 0 mean no resize, so the bitmap is decoded at full size.
        loadBitmap(context, url, 0, 0, listener);
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, 0, null);
    }

    public static void loadThumbBitmap(Context context, String url, LoadBitmapListener listener) {
        // Asks the pipeline to scale the decode toward a 400x400 target to save memory.
        loadBitmap(context, url, 400, 400, listener);
    }

    public static void loadThumbImage(final ImageView view, String url, int resId) {
        if (view == null) {
            return;
        }
        // An empty url with a placeholder shows only the placeholder; with resId 0 the load still
        // runs, reports null and leaves the view unchanged.
        if (TextUtils.isEmpty(url) && resId != 0) {
            view.setImageResource(resId);
            return;
        }
        if (resId != 0) {
            // The placeholder stays visible until a bitmap arrives and replaces it.
            view.setImageResource(resId);
        }
        loadThumbBitmap(view.getContext(), url, new LoadBitmapListener() {

            @Override
            public void onLoad(Bitmap bitmap) {
                // A null result, from failure or an empty url, keeps whatever the view already
                // shows.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    public static void loadBitmap(Context context, String url, int w, int h,
            final LoadBitmapListener listener) {
        if (TextUtils.isEmpty(url)) {
            // For an empty url the listener is called synchronously on the caller's thread, unlike
            // the posted callbacks below.
            if (listener != null) {
                listener.onLoad(null);
            }
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // Resizing needs both dimensions; for example, (400, 0) loads at full size.
        if (w != 0 && h != 0) {
            builder.setResizeOptions(new ResizeOptions(w, h));
        }
        builder.setProgressiveRenderingEnabled(true);

        ImageRequest build = builder.build();
        // CallerThreadExecutor runs the callbacks on whichever pipeline thread delivers the
        // result, which is why each one posts to the main looper before touching the listener.
        Fresco.getImagePipeline().fetchDecodedImage(build, context).subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // hand the result to the listener on the main thread
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onLoad(bitmap);
                    }
                });
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failure is reported as null, so listeners must handle a null bitmap.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onLoad(null);
                    }
                });
            }
        }, CallerThreadExecutor.getInstance());
    }

    public static void loadImage(ImageView view, String url, LoadBitmapListener listener) {
        loadImage(view, url, 0, listener);
    }

    public static void loadImage(ImageView view, String url, int resId, LoadBitmapListener listener) {
        if (view == null) {
            // A null view still completes the callback, with null, so callers always hear back
            // once.
            if (listener != null) {
                listener.onLoad(null);
            }
            return;
        }
        // An empty url with a placeholder finishes synchronously: the resource is shown and the
        // listener receives null.
        if (TextUtils.isEmpty(url) && resId != 0) {
            view.setImageResource(resId);
            if (listener != null) {
                listener.onLoad(null);
            }
            return;
        }
        if (resId != 0) {
            view.setImageResource(resId);
        }
        // The loaded bitmap goes only to the listener; this method sets nothing on the view beyond
        // resId.
        loadBitmap(view.getContext(), url, bitmap -> {
            if (listener != null) {
                listener.onLoad(bitmap);
            }
        });
    }
}
