/*
 * identity returns its argument unchanged, unless the static interceptor is set and yields a
 * result; then that result's object value is returned, cast unchecked to T.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ObjectUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static <T> T identity(T value) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(65536, null, value) : null;
        return invokeL != null ? (T) invokeL.objValue : value;
    }
}
