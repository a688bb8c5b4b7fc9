/*
 * A Glide-style model loader that turns an ImageUrl into an InputStream load backed by Glide's
 * HttpUrlFetcher. The Factory hands every loader it builds the same ModelCache, so equal urls
 * resolve to one cached instance across those loaders. Each load reads its connection timeout from
 * the request options under the TIMEOUT option.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

public class HttpUrlStreamLoader implements ModelLoader<ImageUrl, InputStream> {
    /**
     * Holds the timeout that buildLoadData passes to HttpUrlFetcher, with 2500 as its declared
     * default.
     */
    public static Option<Integer> TIMEOUT =
            Option.disk(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public static class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {
        /**
         * Created once per Factory with a size of 500 and shared by every loader that build()
         * returns.
         */
        public ModelCache<ImageUrl, ImageUrl> modelCache =
                new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<ImageUrl, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new HttpUrlStreamLoader(modelCache);
        }
    }

    @Nullable
    public ModelCache<ImageUrl, ImageUrl> modelCache;

    public HttpUrlStreamLoader(@Nullable ModelCache<ImageUrl, ImageUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(@NonNull ImageUrl url) {
        // Accepts every ImageUrl, so this loader never declines a model.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull ImageUrl model, int width, int height, @NonNull Options options) {
        // Reuse a cached url equal to the model, caching the model itself when none is cached yet.
        ImageUrl url = modelCache != null ? modelCache.get(model, 0, 0) : null;
        if (url == null) {
            if (modelCache != null) {
                // Width and height are ignored: the entry uses 0, 0, so one url requested at any
                // size shares a single cache entry.
                modelCache.put(model, 0, 0, model);
            }
            url = model;
        }
        int timeout = options.getValue(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }
}
