/*
 * Single static helper that wraps an array as a List, unless the static $ic interceptor supplies a
 * replacement result.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Arrays;
import java.util.List;

public class ListUtils2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static <T> List<T> asList(T[] tArr) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Arrays.asList gives a fixed-size view backed by the array: element writes reach the
        // array, while add and remove throw.
        return (interceptable == null || (invokeL = interceptable.invokeL(65536, null, tArr)) == null) ? Arrays.asList(tArr) : (List) invokeL.objValue;
    }
}
