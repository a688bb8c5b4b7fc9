/*
 * Measures how long an image takes to load: onSubmit records the start time, and onFinalImageSet
 * records the end time and reports the difference to the callback.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Animatable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ImageLoadTimingListener extends ImageControllerListenerAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public long finalImageTimeMillis;
    public long submitTimeMillis;
    public ImageLoadTimeCallback timingCallback;

    public ImageLoadTimingListener(ImageLoadTimeCallback callback) {
        // -1 marks a time not yet recorded. If the final image arrives before any submit, the
        // elapsed time is the current time plus one millisecond rather than a real duration.
        this.submitTimeMillis = -1L;
        this.finalImageTimeMillis = -1L;
        this.timingCallback = callback;
    }

    @Override
    public void onFinalImageSet(String str, Object obj, Animatable animatable) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048576, this, str, obj, animatable) != null) {
            return;
        }
        this.finalImageTimeMillis = System.currentTimeMillis();
        ImageLoadTimeCallback callback = this.timingCallback;
        if (callback != null) {
            // A listener reused for several requests reports the gap from the latest submit; the
            // callback is optional and is skipped when null.
            callback.onImageLoaded(this.finalImageTimeMillis - this.submitTimeMillis);
        }
    }

    @Override
    public void onSubmit(String str, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048577, this, str, obj) != null) {
            return;
        }
        this.submitTimeMillis = System.currentTimeMillis();
    }
}
