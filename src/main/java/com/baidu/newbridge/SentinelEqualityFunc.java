/*
 * Equality function that SentinelObservables.allEqual applies to paired items from two streams,
 * each of which has SENTINEL added at its end. SENTINEL values are handled here by identity, and
 * only pairs of two ordinary items reach the wrapped func.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SentinelEqualityFunc implements Function2<Object, Object, Boolean> {
    public static Interceptable $ic;
    public Function2 func;
    public transient FieldHolder $fh;

    public SentinelEqualityFunc(Function2 biCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {biCallback};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // func is the caller's comparison for ordinary items and is never given SENTINEL.
        this.func = biCallback;
    }

    @Override
    public Boolean invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048577, this, obj, obj2)) == null) {
            // Sentinels are compared with ==, so an equals override on an item cannot make it
            // match SENTINEL.
            boolean firstIsSentinel = obj == SentinelObservables.SENTINEL;
            boolean secondIsSentinel = obj2 == SentinelObservables.SENTINEL;
            // Example: streams [1, 2] and [1, 2] end with the pair (SENTINEL, SENTINEL), which
            // gives TRUE.
            if (firstIsSentinel && secondIsSentinel) {
                return Boolean.TRUE;
            }
            // Example: [1, 2] against [1] gives the pair (2, SENTINEL). Exactly one side is the
            // sentinel, so the result is FALSE without calling func.
            return (firstIsSentinel || secondIsSentinel) ? Boolean.FALSE : (Boolean) this.func.invoke(obj, obj2);
        }
        return (Boolean) invokeLL.objValue;
    }
}
