/*
 * Wraps an already-decoded Bitmap with its TextSegment options, a source tag and two cache-ignore
 * flags, and serves them through the DisplayRequest interface, so the bitmap can be handed to a
 * DecodeCallback without any decoding. Every method first consults the static interceptor $ic.
 * When it is set and returns a non-null result, that result replaces the method's own body; for
 * void methods the call itself does. Otherwise the plain field access below runs. The cache-flag
 * setters return this, so they can be chained after construction.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import me.panpf.sketch.request.ImageFrom;

public class BitmapDisplayRequest implements DisplayRequest {
    /**
     * Shared static hook checked at the top of every method and the constructor; while it is null,
     * each of them runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until setFrom assigns it, because the constructor leaves it unset.
     */
    @Nullable
    public ImageFrom from;
    public boolean ignoreDiskCache;
    public boolean ignoreMemoryCache;
    @NonNull
    public Bitmap bitmap;
    @NonNull
    public TextSegment options;

    @Override
    @Nullable
    public ImageFrom getFrom() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ImageFrom) result.objValue;
            }
        }
        return this.from;
    }

    @Override
    public void displayInto(@NonNull DecodeCallback decodeCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, decodeCallback) == null) {
            // The stored bitmap goes to the helper as is, along with the caller's callback;
            // nothing is decoded here.
            BitmapCallbackHelper.dispatch(this.bitmap, decodeCallback);
        }
    }

    @Override
    public boolean isIgnoreDiskCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.ignoreDiskCache;
    }

    @Override
    public boolean isIgnoreMemoryCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.ignoreMemoryCache;
    }

    @Override
    @NonNull
    public TextSegment getOptions() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (TextSegment) result.objValue;
            }
        }
        return this.options;
    }

    @Override
    public void setFrom(@NonNull ImageFrom imageFrom) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, imageFrom) == null) {
            this.from = imageFrom;
        }
    }

    @NonNull
    public Bitmap getBitmap() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        return this.bitmap;
    }

    public BitmapDisplayRequest(@NonNull TextSegment options, @NonNull Bitmap bitmap) {
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of the context flag, it runs its own constructor body on
        // this instance and the constructor returns early, so options and bitmap are not assigned
        // below.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = options;
            args[1] = bitmap;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // On the plain path both arguments are stored without null checks.
        this.options = options;
        this.bitmap = bitmap;
    }

    @NonNull
    public BitmapDisplayRequest setIgnoreMemoryCache(boolean ignore) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048584, this, ignore);
            if (result != null) {
                return (BitmapDisplayRequest) result.objValue;
            }
        }
        // Returns this so the setters chain, e.g. new BitmapDisplayRequest(o,
        // b).setIgnoreMemoryCache(true).setIgnoreDiskCache(true).
        this.ignoreMemoryCache = ignore;
        return this;
    }

    public void setBitmap(@NonNull Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, bitmap) == null) {
            // A null argument is ignored, and the previously stored bitmap stays in place.
            if (bitmap != null) {
                this.bitmap = bitmap;
            }
        }
    }

    @Override
    @NonNull
    public BitmapDisplayRequest setIgnoreDiskCache(boolean ignore) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048586, this, ignore);
            if (result != null) {
                return (BitmapDisplayRequest) result.objValue;
            }
        }
        // Like setIgnoreMemoryCache, this stores the flag and returns this for chaining.
        this.ignoreDiskCache = ignore;
        return this;
    }
}
