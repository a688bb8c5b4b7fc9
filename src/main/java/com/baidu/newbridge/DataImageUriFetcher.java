/*
 * Subclass of me.panpf.sketch.uri.g whose g accepts only URIs that start with "data:img/" and
 * whose o defers to the superclass. Each override first lets the static interceptor answer, and
 * its result, when non-null, replaces the method's own.
 */
package com.baidu.newbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DataImageUriFetcher extends me.panpf.sketch.uri.g {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DataImageUriFetcher() {
        this(startInit());
    }

    private DataImageUriFetcher(InitContext newInitContext) {
        super();
        // With bit 1 of the flag set, the interceptor supplies the body; this class has no fields
        // of its own, so either path leaves nothing to set.
        if (newInitContext != null && (newInitContext.flag & 1) != 0) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
            return;
        }
    }

    // Lets an installed interceptor run before the superclass constructor
    private static InitContext startInit() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return null;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        return newInitContext;
    }

    @Override
    public boolean g(@NonNull String uri) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, uri)) != null) {
            return invokeL.booleanValue;
        }
        // TextUtils.isEmpty covers both null and empty, so those give false without reaching
        // startsWith. Example: "data:img/png;base64,AAAA" gives true, while "data:image/png" gives
        // false because its eighth character is 'a', not 'g'; the comparison is case-sensitive.
        return (TextUtils.isEmpty(uri) || !uri.startsWith("data:img/")) ? false : true;
    }

    @Override
    @NonNull
    public String o(@NonNull String uri) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, uri)) != null) {
            return (String) invokeL.objValue;
        }
        // With no intercepted result, the call passes to the superclass unchanged.
        return super.o(uri);
    }
}
