/*
 * Returns the ShareUrlRequest used for endpoint lookups. An interceptor result replaces it when
 * present; otherwise a new DefaultUrlProvider is created on every call.
 */
package com.baidu.platform.domain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class UrlProviderFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ShareUrlRequest getProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Passes null because a static method has no instance. A non-null result is cast and
            // returned even when its value is null.
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (ShareUrlRequest) result.objValue;
            }
        }
        return new DefaultUrlProvider();
    }
}
