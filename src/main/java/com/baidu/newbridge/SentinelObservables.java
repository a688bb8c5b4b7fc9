/*
 * Compares two streams element by element. allEqual adds SENTINEL to each stream through
 * concatWithSentinel, zips them through SentinelEqualityFunc, and reduces the Boolean results with
 * all. SENTINEL is a plain Object created once during class initialization and is compared only by
 * identity.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import rx.internal.util.UtilityFunctions;

public final class SentinelObservables {
    // Appended to the end of each stream so that streams of different lengths compare unequal.
    public static Object SENTINEL;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // With no class-init interceptor, or a null result from it, SENTINEL is created directly.
        if (interceptable == null || (invokeClinit = interceptable.invokeClinit(-1497423654, "Lcom/baidu/newbridge/s02;")) == null) {
            SENTINEL = new Object();
        } else {
            // The returned interceptor becomes $ic, so the static methods below can be intercepted
            // too.
            Interceptable interceptor = invokeClinit.interceptor;
            if (interceptor != null) {
                $ic = interceptor;
            }
            if ((invokeClinit.flags & 1) != 0) {
                // With bit 1 set, invokePostClinit runs and this initializer does not create
                // SENTINEL.
                interceptable.invokePostClinit(-1497423654, "Lcom/baidu/newbridge/s02;");
            } else {
                SENTINEL = new Object();
            }
        }
    }

    public static <T> rx.c<Object> concatWithSentinel(rx.c<T> source) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, source)) == null) {
            // Example: a source emitting a, b becomes a, b, SENTINEL. The element type widens to
            // Object because SENTINEL is not a T.
            return rx.c.concat(source, rx.c.just(SENTINEL));
        }
        return (rx.c) invokeL.objValue;
    }

    public static <T> rx.c<Boolean> allEqual(rx.c<? extends T> first, rx.c<? extends T> second, Function2<? super T, ? super T, Boolean> biCallback) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLL = interceptable.invokeLLL(65538, null, first, second, biCallback)) == null) {
            // biCallback is wrapped in SentinelEqualityFunc, so it only ever sees ordinary item
            // pairs, and the single Boolean that all produces from the UtilityFunctions.b()
            // predicate is the answer.
            return rx.c.zip(concatWithSentinel(first), concatWithSentinel(second), new SentinelEqualityFunc(biCallback)).all(UtilityFunctions.b());
        }
        return (rx.c) invokeLLL.objValue;
    }
}
