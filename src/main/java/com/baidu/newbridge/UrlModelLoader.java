/*
 * Lets URL models use a loader that takes ImageUrl. Each URL is wrapped in a new ImageUrl, and
 * width, height and options are passed on unchanged. The factory builds the wrapper around
 * whatever ImageUrl-to-InputStream loader the registry returns, so URL loading behaves as that
 * loader does.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * A wrapper for a generic {@link ModelLoader} that converts {@link URL}s into {@link ImageUrl}s.
 */
public class UrlModelLoader implements ModelLoader<URL, InputStream> {

    public ModelLoader<ImageUrl, InputStream> loader;

    public UrlModelLoader(ModelLoader<ImageUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL model, int width,
                                                               int height, @NonNull LoadOptions options) {
        return loader.buildLoadData(new ImageUrl(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Accepts every URL without looking at it; whether it can really be loaded is left to the
        // wrapped loader.
        return true;
    }

    /**
     * Factory for loading {@link InputStream}s from {@link URL}s.
     */
    public static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry registry) {
            // The registry is asked for the loader each time a UrlModelLoader is built.
            return new UrlModelLoader(registry.getLoader(ImageUrl.class, InputStream.class));
        }

    }

}
