/*
 * A mutable, self-typed builder that collects image decode settings in public fields and hands
 * itself to the DecodeOptions constructor in build(). Getters read the fields back. Setters assign
 * a field and then return self(), so chained calls keep the subclass type T. The constructor and
 * every method first consult the static interceptor $ic: a non-null result replaces the field read
 * or the assignment, and an intercepted constructor skips the defaults. Fields not set by the
 * constructor keep Java defaults of false, 0 or null.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * T stands for the concrete subclass so setters can return it; the cast in self() is unchecked, so
 * a wrong T fails only where the caller uses the returned value.
 */
public class DecodeOptionsBuilder<T extends DecodeOptionsBuilder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set to ARGB_8888 by the constructor.
     */
    public Bitmap.Config bitmapConfig;
    public boolean progressive;
    public CropRegion cropRegion;
    public ColorSpace colorSpace;
    /**
     * Starts false, and no setter in this class writes it.
     */
    public boolean useCache;
    public BitmapConsumer imageTransform;
    /**
     * Also ARGB_8888 by default; getFallbackConfig reads it back.
     */
    public Bitmap.Config fallbackBitmapConfig;
    /**
     * Defaults to Integer.MAX_VALUE.
     */
    public int maxSize;
    /**
     * Starts false, and no setter in this class writes it.
     */
    public boolean decodeAsPreview;
    /**
     * Defaults to 100.
     */
    public int quality;
    public boolean downsampleEnabled;
    public boolean allowFallback;

    public DecodeOptionsBuilder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, it runs the body itself and the
            // constructor returns before the four defaults below, leaving those fields at Java
            // defaults unless the interceptor fills them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.quality = 100;
        this.maxSize = Integer.MAX_VALUE;
        this.bitmapConfig = Bitmap.Config.ARGB_8888;
        this.fallbackBitmapConfig = Bitmap.Config.ARGB_8888;
    }

    public DecodeOptions build() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (DecodeOptions) result.objValue;
            }
        }
        // Passes the builder itself rather than separate values; what DecodeOptions keeps from it
        // is decided in that constructor.
        return new DecodeOptions(this);
    }

    public Bitmap.Config getBitmapConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (Bitmap.Config) result.objValue;
            }
        }
        return this.bitmapConfig;
    }

    public Bitmap.Config getFallbackConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (Bitmap.Config) result.objValue;
            }
        }
        return this.fallbackBitmapConfig;
    }

    public BitmapConsumer getImageTransform() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (BitmapConsumer) result.objValue;
            }
        }
        return this.imageTransform;
    }

    public ColorSpace getColorSpace() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (ColorSpace) result.objValue;
            }
        }
        return this.colorSpace;
    }

    public CropRegion getCropRegion() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (CropRegion) result.objValue;
            }
        }
        return this.cropRegion;
    }

    public boolean isDecodeAsPreview() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            // The primitive getters take the interceptor's booleanValue or intValue, not objValue.
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.decodeAsPreview;
    }

    public boolean isUseCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.useCache;
    }

    public boolean isDownsampleEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.downsampleEnabled;
    }

    public boolean isProgressive() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.progressive;
    }

    public int getMaxSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.maxSize;
    }

    public int getQuality() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.quality;
    }

    public T self() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Both setters return through this method, so an interceptor on self() also changes what
        // every setter returns.
        return (T) this;
    }

    public boolean isAllowFallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.allowFallback;
    }

    public T setCropRegion(CropRegion cropRegion) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048590, this, cropRegion);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Stores the reference as given; null is accepted and read back unchanged by
        // getCropRegion.
        this.cropRegion = cropRegion;
        return self();
    }

    public T setProgressive(boolean progressive) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048591, this, progressive);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.progressive = progressive;
        return self();
    }
}
