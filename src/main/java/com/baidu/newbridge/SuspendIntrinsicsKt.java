/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker through a static method that CoroutineUtilsKt
 * compares block results against.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public class SuspendIntrinsicsKt extends IntrinsicsKt__IntrinsicsJvmKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final Object getCoroutineSuspended() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the marker unless $ic is set and gives a non-null result, whose object is then
        // returned instead.
        return (interceptable == null || (invokeV = interceptable.invokeV(65536, null)) == null) ? CoroutineSingletons.COROUTINE_SUSPENDED : invokeV.objValue;
    }
}
