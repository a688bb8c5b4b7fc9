/*
 * Three static helpers each take a trailing $completion argument and return one of three values:
 * an intercepted value, the za1.d() object when the underlying call returned that same object, or
 * Unit.INSTANCE otherwise. collect passes rw1.e to the receiver's a method. collectTransformed
 * chains pp0.v with the predicate, then pp0.b, then pp0.d, and checks the drained result. emitAll
 * calls pp0.k on the target before handing it to the source's a method.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowCollectKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final Object collect(kp0<?> $this$collect, e70<? super Unit> $completion) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null hook result has its objValue returned and the body skipped. The other two
        // methods follow the same pattern with their own ids.
        if (!(interceptable == null || (invokeLL = interceptable.invokeLL(65536, null, $this$collect, $completion)) == null)) {
            return invokeLL.objValue;
        }
        // If the result is the same object as za1.d(), it is passed back unchanged. Any other
        // result becomes Unit.INSTANCE.
        Object result = $this$collect.a(rw1.e, $completion);
        if (result == za1.d()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final <T> Object collectTransformed(kp0<? extends T> $this$collectTransformed, Function2<? super T, ? super e70<? super Unit>, ? extends Object> predicate, e70<? super Unit> $completion) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeLLL = interceptable.invokeLLL(65537, null, $this$collectTransformed, predicate, $completion)) == null)) {
            return invokeLLL.objValue;
        }
        Object drain = pp0.d(pp0.b(pp0.v($this$collectTransformed, predicate), 0, null, 2, null), $completion);
        if (drain == za1.d()) {
            return drain;
        }
        return Unit.INSTANCE;
    }

    public static final <T> Object emitAll(lp0<? super T> $this$emitAll, kp0<? extends T> flow, e70<? super Unit> $completion) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeLLL = interceptable.invokeLLL(65538, null, $this$emitAll, flow, $completion)) == null)) {
            return invokeLLL.objValue;
        }
        // Order matters as written: pp0.k sees the target before flow.a receives it.
        pp0.k($this$emitAll);
        Object result = flow.a($this$emitAll, $completion);
        if (result == za1.d()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
