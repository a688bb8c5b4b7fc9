/*
 * Builds the event Bundle for an IPmsEventCallback and returns the Bundle the callback gives back.
 * The short overload passes null data to the full one. The full one creates a Bundle when none is
 * given, stamps the current time under "timestamp" unless a non-negative value is already there,
 * and turns the actions into a set. When the static interceptor $ic is set and returns a result,
 * either overload returns that Bundle instead.
 */
package com.baidu.swan.pms.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Provide helper methods to handle pms event.
 */
public final class PmsEventHelper implements IPmsEventCallback.PmsEvent {
    // Titan hotfix interceptor; when set it may take over the calls below
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When the interceptor is set and its init context comes back with flag bit 1, the interceptor
     * runs the init body with this object and the constructor returns early.
     */
    public PmsEventHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @SuppressLint("LambdaLast")
    @NonNull
    public static Bundle dispatchEvent(@NonNull IPmsEventCallback callback, @NonNull String... actions) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, callback, actions);
            if (result != null) {
                return (Bundle) result.objValue;
            }
        }
        // The full overload receives null data, so the callback always gets a fresh Bundle
        // carrying only the timestamp.
        return dispatchEvent(callback, null, actions);
    }

    @SuppressLint("LambdaLast")
    @NonNull
    public static Bundle dispatchEvent(@NonNull IPmsEventCallback callback, @Nullable Bundle data,
            String... actions) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65537, null, callback, data, actions);
            if (result != null) {
                return (Bundle) result.objValue;
            }
        }
        // A Bundle passed in by the caller is changed in place, not copied.
        if (data == null) {
            data = new Bundle();
        }
        // The -1 default makes a missing key count as negative, so it gets stamped; a stored 0 is
        // kept and a stored -5 is replaced.
        if (data.getLong("timestamp", -1) < 0) {
            data.putLong("timestamp", System.currentTimeMillis());
        }
        // Duplicate action names collapse and order is lost: "a", "b", "a" reaches the callback as
        // {a, b}; no actions gives an empty set.
        return callback.handlePmsEvent(data, new HashSet<>(Arrays.asList(actions)));
    }
}
