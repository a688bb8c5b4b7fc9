/*
 * Sits in an image producer chain and forwards each request to the next producer. When the
 * request's v() flag is set, it wraps the consumer so that a final encoded image is stored in one
 * of two disk caches before being passed on. Requests whose lowest permitted level is at or beyond
 * the disk cache level get a null result at once and never reach the next producer. The small or
 * default cache is picked from the request's cache choice, and the key comes from the cache key
 * factory.
 */
package com.baidu.newbridge;

import com.facebook.imagepipeline.cache.a_2;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 文件缓存<br>
 * Writes results to disk cache.
 */
public class DiskCacheWriteProducer implements ResponseHandler<EncodedImage> {

    public CacheKeyFactory cacheKeyFactory;
    public ResponseHandler<EncodedImage> nextProducer;
    public a_2 defaultCache;
    public a_2 smallImageCache;

    public DiskCacheWriteProducer(
            a_2 defaultCache,
            a_2 smallImageCache,
            CacheKeyFactory cacheKeyFactory,
            ResponseHandler<EncodedImage> nextProducer) {

        this.defaultCache = defaultCache;
        this.smallImageCache = smallImageCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.nextProducer = nextProducer;
    }

    @Override
    public void handle(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        maybeWriteToDiskCache(consumer, producerContext);
    }

    /**
     * Passes the request on to the next producer, writing its results to the disk cache if needed.
     *
     * @param consumer        consumer of this producer
     * @param producerContext producer context of this producer
     */
    public final void maybeWriteToDiskCache(
            Consumer<EncodedImage> consumer,
            ProducerContext producerContext) {

        // The request may not go past the disk cache, so there is nothing to write
        if (producerContext.getLowestPermittedRequestLevel().getValue()
                >= ImageRequest.RequestLevel.DISK_CACHE.getValue()) {
            // Records why the result is empty in the context's origin extras. It then delivers
            // null with status 1 and returns, so the next producer is never asked.
            producerContext.putOriginExtra("disk", "nil-result_write");
            consumer.onNewResult(null, 1);
            return;
        }

        Consumer<EncodedImage> diskCacheConsumer;

        // When v() is false, the caller's consumer is passed through unchanged and nothing is
        // written to disk.
        if (!producerContext.getImageRequest().v()) {
            diskCacheConsumer = consumer;
        } else {
            diskCacheConsumer = new DiskCacheWriteConsumer(
                    consumer,
                    producerContext,
                    defaultCache,
                    smallImageCache,
                    cacheKeyFactory);
        }
        nextProducer.handle(diskCacheConsumer, producerContext);
    }

    /**
     * Consumer wrapper that writes a qualifying image to disk before handing it to the wrapped
     * callback. It reports a start and a successful finish to the producer listener for every
     * result it receives, written or not.
     */
    public static class DiskCacheWriteConsumer extends CallbackTask2<EncodedImage, EncodedImage> {
        public a_2 defaultCache;
        public a_2 smallImageCache;
        public ProducerContext producerContext;
        public CacheKeyFactory cacheKeyFactory;

        public DiskCacheWriteConsumer(
                Consumer<EncodedImage> consumer,
                ProducerContext producerContext,
                a_2 defaultCache,
                a_2 smallImageCache,
                CacheKeyFactory cacheKeyFactory) {
            super(consumer);
            this.producerContext = producerContext;
            this.defaultCache = defaultCache;
            this.smallImageCache = smallImageCache;
            this.cacheKeyFactory = cacheKeyFactory;
        }

        @Override
        public void onNewResultImpl(EncodedImage encodedImage, int status) {
            producerContext.getProducerListener().onProducerStart(producerContext, "DiskCacheWriteProducer");

            // Intermediate results, null images, statuses matching flag mask 10 and images of
            // unknown format are passed on unwritten. The listener still sees a successful finish
            // for them.
            if (BaseTask.isNotLast(status) ||
                    encodedImage == null ||
                    BaseTask.statusHasAnyFlag(status, 10) ||
                    encodedImage.getImageFormat() == EncodedImageInput.UNKNOWN) {
                producerContext.getProducerListener().onProducerFinishWithSuccess(producerContext, "DiskCacheWriteProducer", null);
                getCallback().onNewResult(encodedImage, status);
                return;
            }

            ImageRequest imageRequest = producerContext.getImageRequest();
            // The key is derived from the request and its caller context through the factory.
            final CacheKey cacheKey = cacheKeyFactory
                    .getEncodedCacheKey(imageRequest, producerContext.getCallerContext());

            // A SMALL cache choice goes to smallImageCache; every other choice goes to
            // defaultCache, and the image is handed to r on that cache.
            if (imageRequest.d() == ImageRequest.CacheChoice.SMALL) {
                smallImageCache.r(cacheKey, encodedImage);
            } else {
                defaultCache.r(cacheKey, encodedImage);
            }
            producerContext.getProducerListener().onProducerFinishWithSuccess(producerContext, "DiskCacheWriteProducer", null);
            // After writing, the same image and status are forwarded, so downstream gets the
            // result as it would without caching.
            getCallback().onNewResult(encodedImage, status);
        }
    }
}
