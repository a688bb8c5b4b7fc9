/*
 * Converts between throwables and Kotlin Result's boxed failure value. failure wraps a non-null
 * throwable. throwIfFailure rethrows the wrapped throwable when given such a value and otherwise
 * returns normally.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ResultUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final Object failure(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, th);
            if (result != null) {
                return result.objValue;
            }
        }
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    public static final void throwIfFailure(Object obj) {
        try {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(65537, null, obj) == null) {
                if (obj instanceof Result.Failure) {
                    // Throws the stored throwable itself rather than a wrapper, and the catch
                    // below passes it on unchanged even when it is checked.
                    throw ((Result.Failure) obj).exception;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original object is thrown; the RuntimeException
        // return type only lets callers write throw in front.
        throw (T) thrown;
    }
}
