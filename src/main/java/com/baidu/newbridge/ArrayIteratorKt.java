/*
 * Wraps an array in a y9 and returns it as an Iterator. If the static $ic hook is set and returns
 * a non-null result, that object is returned instead and the null check is skipped.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIteratorKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final <T> Iterator<T> arrayIterator(T[] array) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65536, null, array)) != null) {
            return (Iterator) invokeL.objValue;
        }
        // The array and its parameter name are passed to Intrinsics.checkNotNullParameter before the iterator is built.
        Intrinsics.checkNotNullParameter(array, "array");
        // A null array never reaches this line, because checkNotNullParameter throws for it.
        return new y9<>(array);
    }
}
