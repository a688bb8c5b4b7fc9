/*
 * Builds short text descriptions of objects and continuations for diagnostics: a simple class
 * name, a hexadecimal identity hash, and a continuation label that combines the two. describe
 * falls back to the class name when the continuation's own toString throws.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Result;

public final class ObjectDescriptionKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final String getSimpleClassName(Object object) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeL(65536, null, object)) != null) {
            return (String) interceptResult.objValue;
        }
        // Anonymous classes yield an empty simple name, and a null object throws
        // NullPointerException.
        return object.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object object) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeL(65537, null, object)) != null) {
            return (String) interceptResult.objValue;
        }
        // Uses the identity hash rather than any overridden hashCode, written in lowercase hex
        // with no prefix or leading zeros.
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static final String describe(Continuation<?> continuation) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeL(65538, null, continuation)) != null) {
            return (String) interceptResult.objValue;
        }
        // Self-describing continuations supply their own text. Others get toString plus @ and the
        // identity hash, and if toString throws, the class name takes its place.
        if (continuation instanceof SelfDescribingContinuation) return continuation.toString();
        Object object;
        try {
            object = Result.constructor_impl(continuation + "@" + ObjectDescriptionKt.identityHashHex(continuation));
        } catch (Throwable throwable) {
            object = Result.constructor_impl(ResultFailures.create(throwable));
        }
        return (String) (Result.exceptionOrNull_impl(object) != null
                ? continuation.getClass().getName() + "@" + ObjectDescriptionKt.identityHashHex(continuation)
                : object);
    }
}
