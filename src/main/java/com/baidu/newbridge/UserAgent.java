/*
 * Supplies the user agent string, a fixed okhttp value unless the interceptor overrides it.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UserAgent {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Static call with no receiver; when the interceptor gives a non-null result, its object value
     * is returned instead of the constant.
     */
    public static String getUserAgent() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65536, null)) == null) ? "okhttp/3.12.12-100" : (String) invokeV.objValue;
    }
}
