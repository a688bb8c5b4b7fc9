/*
 * Turns up to three input values into a Uri through a caller-supplied ValueMapper.
 */
package com.baidu.newbridge;

import android.net.Uri;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class UriResolver {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Maps the primary value first, then the first candidate, then the fallback,
     * returning the first non-null result.
     */
    public static <T> Uri resolveUri(T primary, T fallback, T[] candidates, ValueMapper<T, Uri> valueMapper) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(65536, null, primary, fallback, candidates, valueMapper)) != null) {
            return (Uri) invokeLLLL.objValue;
        }
        Uri uri = null;
        // A null primary is never passed to the mapper; a null mapping result moves on to the
        // candidates.
        if (primary != null) {
            uri = valueMapper.apply(primary);
            if (uri != null) {
                return uri;
            }
        }
        if (candidates != null) {
            // Only index 0 is tried. A null or empty array goes straight to the fallback, and
            // later candidates are ignored.
            if (!(candidates.length == 0)) {
                T first = candidates[0];
                if (first != null) {
                    uri = valueMapper.apply(first);
                    if (uri != null) {
                        return uri;
                    }
                }
            }
        }
        // With a null fallback this returns null, because every earlier path that reaches this
        // line leaves uri null.
        return fallback != null ? valueMapper.apply(fallback) : uri;
    }
}
