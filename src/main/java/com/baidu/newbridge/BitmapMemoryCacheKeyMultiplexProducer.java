/*
 * Supplies the grouping key and the result-cloning step for a multiplexing producer whose results
 * are image references. Requests are grouped by the cache key from the given factory together with
 * the request level. Each method defers to the static $ic hook when it returns a non-null result.
 */
package com.baidu.newbridge;

import android.util.Pair;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.imagepipeline.request.ImageRequest;

public class BitmapMemoryCacheKeyMultiplexProducer extends MultiplexProducerBase<
        Pair<CacheKey, ImageRequest.RequestLevel>,
        com.facebook.common.references.a_2<com.facebook.imagepipeline.image.a_2>> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set once by the constructor and used for every key built in getCacheKeyAndLevel.
     */
    public CacheKeyFactory cacheKeyFactory;

    public BitmapMemoryCacheKeyMultiplexProducer(
            CacheKeyFactory cacheKeyFactory,
            ResponseHandler inputProducer) {
        // The two strings are handed unchanged to the base constructor along with the input
        // producer.
        super(inputProducer, "BitmapMemoryCacheKeyMultiplexProducer", "multiplex_bmp_cnt");
        this.cacheKeyFactory = cacheKeyFactory;
    }

    @Override
    public com.facebook.common.references.a_2<com.facebook.imagepipeline.image.a_2> cloneResult(
            com.facebook.common.references.a_2<com.facebook.imagepipeline.image.a_2> result) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, result)) != null) {
            return (com.facebook.common.references.a_2) invokeL.objValue;
        }
        // The returned value comes from the reference type's static g method, not from the input
        // object itself.
        return com.facebook.common.references.a_2.g(result);
    }

    @Override
    public Pair<CacheKey, ImageRequest.RequestLevel> getCacheKeyAndLevel(
            ProducerContext producerContext) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, producerContext)) != null) {
            return (Pair) invokeL.objValue;
        }
        // Pair equality compares both members, so requests with the same cache key but different
        // request levels produce unequal keys.
        return Pair.create(
                cacheKeyFactory.createCacheKey(
                        producerContext.getRequest(),
                        producerContext.getCallerContext()),
                producerContext.getRequestLevel());
    }
}
