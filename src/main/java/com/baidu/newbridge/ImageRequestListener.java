/*
 * A generic listener for the stages of an image request, from submit to release, keyed by a
 * string. Final, failure, cancellation and release events carry a RequestExtras bag; submit and
 * intermediate events do not.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

public interface ImageRequestListener<INFO> {

    /**
     * Holds optional per-request data split into request, response, image and cache parameter
     * maps, plus one free-form payload.
     */
    public static class RequestExtras {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Object payload;
        public Map<String, Object> reqParams;
        public Map<String, Object> respParams;
        public Map<String, Object> imageParams;
        public Map<String, Object> cacheParams;
    }

    void onCancellation(String str, RequestExtras requestExtras);

    void onFailure(String str, Throwable th, RequestExtras requestExtras);

    void onFinalImageSet(String str, INFO info, RequestExtras requestExtras);

    void onIntermediateImageSet(String str, INFO info);

    void onRelease(String str, Object obj, RequestExtras requestExtras);

    void onSubmit(String str);
}
