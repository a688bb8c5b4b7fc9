/*
 * Default prefetch hooks: image and video prefetch requests do nothing on their own, and the image
 * cache provider is `null`, unless the static `$ic` is set and takes the call. Each method checks
 * `$ic` first; for the provider, a non-null result is cast to `CacheProvider` and returned.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPrefetch;
import com.baidu.swan.apps.core.prefetch.image.cache.CacheProvider;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

import org.json.JSONArray;

public class DefaultSwanAppPrefetchImpl implements ISwanAppPrefetch {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppPrefetchImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void prefetchImage(@NonNull JSONArray params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With `$ic` unset, the JSON parameters are not read and no prefetch starts.
            interceptable.invokeL(1048577, this, params);
        }
    }

    @Override
    public void prefetchVideo(@NonNull JSONArray params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, params);
        }
    }

    @Override
    public CacheProvider getImageCacheProvider(Context context, File diskCacheDir, long diskCacheSizeBytes) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The `long` size is autoboxed into the `Object[]` that `invokeCommon` takes, together
            // with the context and the directory.
            InterceptResult result = interceptable.invokeCommon(1048576, this, new Object[]{context, diskCacheDir, diskCacheSizeBytes});
            if (result != null) {
                return (CacheProvider) result.objValue;
            }
        }
        // The caller gets `null` when `$ic` is unset or returns null, so in either case no
        // provider is supplied.
        return null;
    }
}
