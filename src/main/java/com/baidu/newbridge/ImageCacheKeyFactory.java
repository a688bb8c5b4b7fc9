/*
 * Builds image cache keys from a lazily created shared instance. Each key method takes its string
 * from a URI routed through normalizeUri, which returns the URI unchanged; since that method is
 * public and non-final, a subclass override would change every key.
 */
package com.baidu.newbridge;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

public class ImageCacheKeyFactory implements CacheKeyFactory {
    public static ImageCacheKeyFactory instance = null;

    public ImageCacheKeyFactory() {
    }

    public static ImageCacheKeyFactory getInstance() {
        // Locking on the class means concurrent first calls create only one instance.
        synchronized (ImageCacheKeyFactory.class) {
            if (null == instance) {
                instance = new ImageCacheKeyFactory();
            }
            return instance;
        }
    }

    public Uri normalizeUri(Uri uri) {
        return uri;
    }

    @Override
    public CacheKey getBitmapCacheKey(ImageRequest imageRequest, Object obj) {
        // Passes null for both postprocessor slots, unlike getPostprocessedBitmapCacheKey below.
        return new RequestKey(normalizeUri(imageRequest.s()).toString(), imageRequest.o(), imageRequest.q(), imageRequest.f(),
                null, null, obj);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Uri uri, Object obj) {
        // Encoded keys use only the URI string; the request and the caller object are ignored.
        return new UrlRule(normalizeUri(uri).toString());
    }

    @Override
    public CacheKey getPostprocessedBitmapCacheKey(ImageRequest imageRequest, Object obj) {
        CacheKey postprocessorCacheKey;
        Postprocessor postprocessor = imageRequest.i();
        String postprocessorName = null;
        // Without a postprocessor, both its key and its class name stay null, giving the same
        // arguments as getBitmapCacheKey.
        if (null != postprocessor) {
            postprocessorCacheKey = postprocessor.getPostprocessorCacheKey();
            postprocessorName = postprocessor.getClass().getName();
        } else {
            postprocessorCacheKey = null;
        }
        return new RequestKey(normalizeUri(imageRequest.s()).toString(), imageRequest.o(), imageRequest.q(), imageRequest.f(), postprocessorCacheKey, postprocessorName, obj);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Object obj) {
        // Delegates to the three-argument overload, so both encoded-key paths share one rule.
        return getEncodedCacheKey(imageRequest, imageRequest.s(), obj);
    }
}
