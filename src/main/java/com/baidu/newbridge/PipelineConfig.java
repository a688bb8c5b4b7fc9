/*
 * Read-only set of accessors that an image pipeline configuration exposes: cache settings, cache
 * key factories, executors, trim strategy suppliers, decoders and transcoders, network fetching,
 * pool settings, request and diagnostic listeners, feature flags, size limits and the Android
 * Context.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import java.util.Set;

public interface PipelineConfig {
    Producer<CacheKey, PooledByteBuffer> getBitmapMemoryCache();

    DiskCacheConfig getEncodedMemoryCache();

    CacheKeyFactory getMemoryTrimmableRegistry();

    ValueChangeListener getCacheKeyFactory();

    ExecutorSupplier getExecutorService();

    Supplier<MemoryCacheConfig> getBitmapMemoryCacheTrimStrategy();

    Supplier<MemoryCacheConfig> getEncodedMemoryCacheTrimStrategy();

    TaskListener getAnimatedImageFactory();

    ReferenceCountedCache.ExclusivityListener<CacheKey> getBitmapCacheKeySupplier();

    ImageTranscoderFactory getProgressiveJpegConfig();

    com.facebook.imagepipeline.producers.m getNetworkFetcher();

    DelegateReleaser getNetworkFetcherFactory();

    boolean isResizeAndRotateEnabledForNetwork();

    Producer.Factory
    getPoolFactory();

    ByteArrayConfig getPoolConfig();

    FrameDurationProvider getProducerFactory();

    /**
     * Listeners come as Sets, so each listener appears at most once per set.
     */
    Set<RequestListener> getRequestListeners();

    RequestListenerConfig getRequestListenerConfig();

    Set<DiagnosticListener> getDiagnosticListeners();

    boolean isLowMemoryMode();

    boolean isDownsampleEnabled();

    DiskCacheConfig getSmallImageDiskCache();

    ImageDecoder getImageDecoder();

    ImageTranscoder getImageTranscoder();

    Supplier<Boolean> getDownsampleEnabledSupplier();

    FrescoContext getDiskCacheConfig();

    ImageCacheFactory getImageCacheFactory();

    int getCacheSize();

    /**
     * A boxed Integer, unlike the int from getCacheSize, so it may return null and callers check
     * before unboxing.
     */
    Integer getBitmapMaxSize();

    EmptyHolder8 getExperimentsConfig();

    Context getContext();

    ExtraConfig getExtraConfig();
}
