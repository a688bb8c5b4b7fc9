/*
 * Supplies an image pipeline for a Context, plus an encoded cache and a bitmap cache.
 */
package com.baidu.newbridge;

import android.content.Context;

public interface PipelineProvider {

    DrawableFactory getImagePipeline(Context context);

    ImageCache getEncodedCache();

    ImageCache getBitmapCache();
}
