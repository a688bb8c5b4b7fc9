/*
 * Coroutine whose result can be fetched by suspending and which can take part in select
 * expressions. Its constructor passes true as the second AbstractCoroutine argument, along with
 * the caller's flag. fetch suspends through doCollect, which calls awaitInternal and then
 * InlineMarker.mark. registerSelectClause hands the select instance and its block to
 * registerSelectInternal.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.coroutines.CoroutineContext;

public class ScopedChannelFlow<T> extends AbstractCoroutine<T> implements SuspendableDataProvider<T>, FlowCollector2<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ScopedChannelFlow(CoroutineContext coroutineContext, boolean z) {
        // The second argument is fixed to true; only the third comes from the caller as z.
        super(coroutineContext, true, z);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{coroutineContext, Boolean.valueOf(z)};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public <R> void registerSelectClause(SelectInstance<? super R> selectInstance, FoldOperation<? super T, ? super Continuation<? super R>, ? extends Object> foldOperation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, selectInstance, foldOperation) == null) {
            registerSelectInternal(selectInstance, foldOperation);
        }
    }

    /**
     * Static helper with no $ic check of its own, so only fetch's check guards this path; a direct
     * caller bypasses interception.
     */
    public static Object doCollect(ScopedChannelFlow scopedChannelFlow, Continuation continuation) {
        // The value from awaitInternal is returned unchanged, so fetch's caller receives either
        // the result or whatever suspension value awaitInternal gives back.
        Object result = scopedChannelFlow.awaitInternal(continuation);
        InlineMarker.mark();
        return result;
    }

    @Override
    public Object fetch(Continuation<? super T> continuation) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, continuation)) != null) {
            return invokeL.objValue;
        }
        return doCollect(this, continuation);
    }
}
