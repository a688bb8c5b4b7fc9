/*
 * Static argument checks that either return their input unchanged or throw, so a caller can check
 * and assign in one expression. Each method first offers the call to the interceptor $ic when it
 * is set, and uses any non-null result instead of its own check. checkNotNull delegates to
 * checkNotNullWithMessage with a fixed message.
 */
package com.baidu.newbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Collection;
import java.util.Objects;

public final class Preconditions3 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Throws IllegalArgumentException with the given message when z is false; when the interceptor
     * returns a result, the check is skipped entirely.
     */
    public static void checkArgument(boolean z, @NonNull String message) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeZL(65536, null, z, message) == null) && !z) {
            throw new IllegalArgumentException(message);
        }
    }

    @NonNull
    public static String checkNotEmptyString(@Nullable String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, str)) != null) {
            return (String) invokeL.objValue;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one throws, while a string
        // of only spaces passes.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T t) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65539, null, t)) == null) ? (T) checkNotNullWithMessage(t, "Argument must not be null") : (T) invokeL.objValue;
    }

    @NonNull
    public static <T> T checkNotNullWithMessage(@Nullable T t, @NonNull String str) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // requireNonNull throws NullPointerException carrying str, not the
        // IllegalArgumentException the other checks use.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, t, str)) == null) ? (T) Objects.requireNonNull(t, str) : (T) invokeLL.objValue;
    }

    @NonNull
    public static <T extends Collection<Y>, Y> T checkNotEmptyCollection(@NonNull T t) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, t)) != null) {
            return (T) invokeL.objValue;
        }
        // t itself must be non-null; a null collection fails at isEmpty with NullPointerException
        // instead of the empty-collection message.
        if (!t.isEmpty()) {
            return t;
        }
        throw new IllegalArgumentException("Must not be empty.");
    }
}
