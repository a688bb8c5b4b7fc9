/*
 * Coroutine built on ScopedChannelFlow that turns a suspending block into a continuation at
 * construction and hands it to ContinuationStarter.startCancellable when onStart runs. The block
 * is bound with this object as both its receiver and its completion, so its result is delivered
 * back to this instance. A static interceptor may choose the superclass arguments, replace the
 * constructor body, or replace onStart.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public final class ProducerCoroutine<T> extends ScopedChannelFlow<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Continuation2<KotlinUnit> continuation;

    public ProducerCoroutine(CoroutineContext coroutineContext, Function2<? super CoroutineScope2, ? super Continuation2<? super T>, ? extends Object> function2) {
        this(startInit(coroutineContext, function2), coroutineContext, function2);
    }

    private ProducerCoroutine(InitContext newInitContext, CoroutineContext coroutineContext, Function2<? super CoroutineScope2, ? super Continuation2<? super T>, ? extends Object> function2) {
        // Normally the superclass receives the given context and false; when the interceptor sets
        // bit 1, both values come from callArgs instead.
        super(newInitContext != null && (newInitContext.flag & 1) != 0 ? (CoroutineContext) newInitContext.callArgs[0] : coroutineContext,
                newInitContext != null && (newInitContext.flag & 1) != 0 ? (Boolean) newInitContext.callArgs[1] : false);
        if (newInitContext != null && (newInitContext.flag & 1) != 0) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
            return;
        }
        // createCoroutineUnintercepted builds the coroutine without starting it, so the block does
        // not run before onStart. If the interceptor supplied the body, this line is skipped and
        // continuation keeps its default null unless that body sets it.
        this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    // Lets an installed interceptor run before the superclass constructor and pick its arguments
    private static InitContext startInit(CoroutineContext coroutineContext, Object function2) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return null;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        Object[] objArr = new Object[2];
        newInitContext.initArgs = objArr;
        objArr[0] = coroutineContext;
        objArr[1] = function2;
        interceptable.invokeUnInit(65536, newInitContext);
        return newInitContext;
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Needs the continuation created in the constructor; onStart is the only place here
            // that hands it on to be started.
            ContinuationStarter.startCancellable(this.continuation, this);
        }
    }
}
