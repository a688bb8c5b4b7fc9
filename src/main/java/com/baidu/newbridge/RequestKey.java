/*
 * Serves as an image request key that compares and hashes by URL, size, options, config, wrapped
 * cache key and name. The constructor stores the URL after passing it through u82.g. It also
 * computes one hash with HashUtils.hashSix, which hashCode returns and equals checks first. The
 * extra object is kept but takes no part in equality, hashing or toString. Every method first asks
 * the static interceptor $ic and uses its result when non-null.
 */
package com.baidu.newbridge;

import android.net.Uri;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.common.time.RealtimeSinceBootClock;

import java.util.Locale;

public class RequestKey implements kq {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String url;
    public Size2 size;
    public ok2 options;
    public ImageRequestConfigBuilder config;
    public kq cacheKey;
    public String name;
    public int hash;
    public Object extra;

    public RequestKey(String url, Size2 size, ok2 options, ImageRequestConfigBuilder config, kq cacheKey, String name, Object extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[7];
            context.initArgs = args;
            args[0] = url;
            args[1] = size;
            args[2] = options;
            args[3] = config;
            args[4] = cacheKey;
            args[5] = name;
            args[6] = extra;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // a() returns this converted value, but the hash below is taken from the url argument as
        // it was passed in.
        this.url = u82.g(url);
        this.size = size;
        this.options = options;
        this.config = config;
        this.cacheKey = cacheKey;
        this.name = name;
        // url and options must be non-null or this throws NullPointerException, while a null size
        // contributes 0 instead.
        this.hash = HashUtils.hashSix(url.hashCode(), size != null ? size.hashCode() : 0, this.options.hashCode(), this.config, this.cacheKey, this.name);
        this.extra = extra;
        RealtimeSinceBootClock.get().now();
    }

    @Override
    public String a() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.url;
    }

    @Override
    public boolean c() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean b(Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, uri);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // This is a plain substring test on the stored URL, so any part counts. For example, a
        // stored URL ending in /img.png?w=1 matches a Uri that prints as img.png.
        return a().contains(uri.toString());
    }

    @Override
    public boolean equals(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, obj);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (!(obj instanceof RequestKey)) {
            return false;
        }
        RequestKey requestKey = (RequestKey) obj;
        // Comparing the cached hashes first lets keys with different hashes fail before any field
        // comparison. url uses String.equals and the rest go through ObjectsUtils.isEqual.
        return this.hash == requestKey.hash && this.url.equals(requestKey.url) && ObjectsUtils.isEqual(this.size, requestKey.size) && ObjectsUtils.isEqual(this.options, requestKey.options) && ObjectsUtils.isEqual(this.config, requestKey.config) && ObjectsUtils.isEqual(this.cacheKey, requestKey.cacheKey) && ObjectsUtils.isEqual(this.name, requestKey.name);
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // This value is fixed at construction. The public fields must not be reassigned once the
        // key sits in a hash-based collection, or the hash no longer matches them.
        return this.hash;
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // A null Locale applies no localization. The output joins the seven values with
        // underscores and ends with the hash as a decimal integer.
        return String.format((Locale) null, "%s_%s_%s_%s_%s_%s_%d", this.url, this.size, this.options, this.config, this.cacheKey, this.name, Integer.valueOf(this.hash));
    }
}
