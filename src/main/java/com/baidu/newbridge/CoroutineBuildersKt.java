package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineBuildersKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final <T> SuspendableDataProvider<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLLL(65536, null, scope, context, coroutineStart, block)) != null) {
            return (SuspendableDataProvider) result.objValue;
        }
        // Merges the scope's context with context before choosing the coroutine type.
        CoroutineContext newCoroutineContext = CoroutineContextKt.newCoroutineContext(scope, context);
        // A lazy start builds ProducerCoroutine with block. Otherwise a ScopedChannelFlow is
        // created and block is handed only to start.
        ScopedChannelFlow deferredCoroutine = coroutineStart.isLazy() ? new ProducerCoroutine(newCoroutineContext, block) : new ScopedChannelFlow(newCoroutineContext, true);
        deferredCoroutine.start(coroutineStart, deferredCoroutine, block);
        return deferredCoroutine;
    }

    public static final DataSource3 launch(CoroutineScope scope, CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation2<? super KotlinUnit>, ? extends Object> block) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLLL(65538, null, scope, context, coroutineStart, block)) != null) {
            return (DataSource3) result.objValue;
        }
        CoroutineContext newCoroutineContext = CoroutineContextKt.newCoroutineContext(scope, context);
        // Same split as async: a lazy start builds LazyProducerCoroutine with block, and any other
        // start builds ExceptionHandlingScope.
        AbstractCoroutine coroutineImpl = coroutineStart.isLazy() ? new LazyProducerCoroutine(newCoroutineContext, block) : new ExceptionHandlingScope(newCoroutineContext, true);
        coroutineImpl.start(coroutineStart, coroutineImpl, block);
        return coroutineImpl;
    }

    /**
     * Default-argument bridge. Bit 1 of i replaces the context with EmptyCoroutineContext, and bit
     * 2 replaces the start with CoroutineStart.DEFAULT. i = 3 defaults both, and obj is ignored.
     */
    public static SuspendableDataProvider async$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 block, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return CoroutineBuilders.async(coroutineScope, coroutineContext, coroutineStart, block);
    }

    /**
     * Same mask rules as async$default.
     */
    public static DataSource3 launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 block, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return CoroutineBuilders.launch(coroutineScope, coroutineContext, coroutineStart, block);
    }
}
