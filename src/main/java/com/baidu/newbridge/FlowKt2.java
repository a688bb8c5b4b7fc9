/*
 * Wraps calls into kotlinx.coroutines.flow helper classes, ChannelUtils, FlowCollectKt and aq0
 * behind static methods that take and return Callback2 values. Every intercepted method first
 * reads the shared static $ic. When $ic is set, the method passes its arguments to it under a
 * fixed integer id, and a non-null InterceptResult supplies the return value in place of the
 * delegate. When $ic is null or returns null, the method falls through to its delegate with the
 * arguments unchanged. The two ...WithDefaults methods skip this check and delegate directly, and
 * no method keeps state between calls.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Collection;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt__ChannelsKt;
import kotlinx.coroutines.flow.FlowKt__CollectionKt;
import kotlinx.coroutines.flow.FlowKt__CountKt;
import kotlinx.coroutines.flow.FlowKt__DelayKt;
import kotlinx.coroutines.flow.FlowKt__DistinctKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt;
import kotlinx.coroutines.flow.FlowKt__ReduceKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowKt2 {
    /**
     * Shared by every intercepted method here, and null means each call goes straight to its
     * delegate. Each method copies it into a local once, so the null check and the invoke always
     * use the same reference.
     */
    public static Interceptable $ic;
    /**
     * No code in this class reads or writes it; being transient, it is left out of Java
     * serialization.
     */
    public transient FieldHolder $fh;

    /**
     * Ids run from 65536 to 65562 in declaration order. The objValue is cast unchecked to
     * Callback2, so an interceptor result of another type raises ClassCastException in the caller.
     */
    public static final <T, R> Callback2<R> mergeTransform(Callback2<? extends T> flow, Function3<? super lp0<? super R>, ? super T, ? super Continuation2<? super KotlinUnit>, ? extends Object> transform) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The receiver is null because the method is static; only flow and transform reach the
            // interceptor.
            InterceptResult result = interceptable.invokeLL(65536, null, flow, transform);
            if (result != null) {
                return (Callback2) result.objValue;
            }
        }
        return FlowKt__MergeKt.b(flow, transform);
    }

    /**
     * The int capacity travels through invokeLIL as a primitive between the two object arguments,
     * in the same order as the parameters.
     */
    public static final <T> Callback2<T> buffer(Callback2<? extends T> flow, int capacity, BufferOverflow onBufferOverflow) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(65537, null, flow, capacity, onBufferOverflow);
            if (result != null) {
                return (Callback2) result.objValue;
            }
        }
        return ChannelUtils.buffer(flow, capacity, onBufferOverflow);
    }

    /**
     * No interceptor check here, which is why id 65538 never appears; mask and obj go to
     * ChannelUtils.bufferWithDefaults unchanged.
     */
    public static Callback2 bufferWithDefaults(Callback2 flow, int capacity, BufferOverflow bufferOverflow, int mask, Object obj) {
        return ChannelUtils.bufferWithDefaults(flow, capacity, bufferOverflow, mask, obj);
    }

    /**
     * Methods returning Object hand objValue back without a cast, so whatever the interceptor
     * produces reaches the caller as is.
     */
    public static final <T> Object catchErrors(Callback2<? extends T> flow, lp0<? super T> scopeFuture, Continuation2<? super Throwable> continuation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65539, null, flow, scopeFuture, continuation);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ErrorsKt.a(flow, scopeFuture, continuation);
    }

    /**
     * The continuation parameter is named result, so the interceptor's answer is held in
     * interceptResult to keep the two apart.
     */
    public static final Object drain(Callback2<?> flow, Continuation2<? super KotlinUnit> result) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65540, null, flow, result);
            if (interceptResult != null) {
                return interceptResult.objValue;
            }
        }
        return FlowCollectKt.collect(flow, result);
    }

    /**
     * Unlike most methods here, this one delegates to FlowCollectKt rather than a FlowKt__ class,
     * like drain and emitAll.
     */
    public static final <T> Object collectWith(Callback2<? extends T> flow, Function2<? super T, ? super Continuation2<? super KotlinUnit>, ? extends Object> transform, Continuation2<? super KotlinUnit> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65541, null, flow, transform, emitter);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowCollectKt.collectTransformed(flow, transform, emitter);
    }

    /**
     * count and countWhere share FlowKt__CountKt and are told apart only by delegate a versus b
     * and by the extra predicate argument.
     */
    public static final <T> Object count(Callback2<? extends T> flow, Continuation2<? super Integer> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, flow, emitter);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__CountKt.a(flow, emitter);
    }

    public static final <T> Object countWhere(Callback2<? extends T> flow, Function2<? super T, ? super Continuation2<? super Boolean>, ? extends Object> predicate, Continuation2<? super Integer> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65543, null, flow, predicate, emitter);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__CountKt.b(flow, predicate, emitter);
    }

    /**
     * Takes the single-argument invokeL path; a null result falls through to FlowKt__DistinctKt.a.
     */
    public static final <T> Callback2<T> distinctUntilChanged(Callback2<? extends T> flow) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65544, null, flow);
            if (result != null) {
                return (Callback2) result.objValue;
            }
        }
        return FlowKt__DistinctKt.a(flow);
    }

    /**
     * The collector comes first, the source flow second, and both go to the interceptor in that
     * order.
     */
    public static final <T> Object emitAll(lp0<? super T> collector, Callback2<? extends T> flow2, Continuation2<? super KotlinUnit> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65545, null, collector, flow2, emitter);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowCollectKt.emitAll(collector, flow2, emitter);
    }

    /**
     * Same shape as emitAll, but the source is a ReceiveChannel and the delegate is
     * FlowKt__ChannelsKt.b.
     */
    public static final <T> Object emitAllFromChannel(lp0<? super T> collector, ReceiveChannel<? extends T> channel, Continuation2<? super KotlinUnit> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65546, null, collector, channel, emitter);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ChannelsKt.b(collector, channel, emitter);
    }

    public static final void emitNothing(lp0<?> flowCollector) {
        Interceptable interceptable = $ic;
        // For this void method, any non-null interceptor result counts as handled, and
        // FlowKt__EmittersKt.b is then not called.
        if (interceptable == null || interceptable.invokeL(65547, null, flowCollector) == null) {
            FlowKt__EmittersKt.b(flowCollector);
            return;
        }
    }

    /**
     * Methods here map to FlowKt__ReduceKt by letter: first a, firstWhere b, firstOrNull c,
     * firstOrNullWhere d, single f, singleOrNull g, foldWith h, reduce i, lastOrNull j; e is not
     * called from this class.
     */
    public static final <T> Object first(Callback2<? extends T> flow, Continuation2<? super T> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65548, null, flow, emitter);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.a(flow, emitter);
    }

    public static final <T> Object firstWhere(Callback2<? extends T> flow, Function2<? super T, ? super Continuation2<? super Boolean>, ? extends Object> other, Continuation2<? super T> catchTop) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65549, null, flow, other, catchTop);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.b(flow, other, catchTop);
    }

    public static final <T> Object firstOrNull(Callback2<? extends T> flow, Continuation2<? super T> continuation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65550, null, flow, continuation);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.c(flow, continuation);
    }

    public static final <T> Object firstOrNullWhere(Callback2<? extends T> flow, Function2<? super T, ? super Continuation2<? super Boolean>, ? extends Object> predicate, Continuation2<? super T> holder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65551, null, flow, predicate, holder);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.d(flow, predicate, holder);
    }

    public static final ReceiveChannel<KotlinUnit> ticker(a80 coroutineScope, long delayMillis, long initialDelayMillis) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The two long arguments do not fit the invokeL variants, so they are boxed into an
            // Object array in the order coroutineScope, delayMillis, initialDelayMillis and sent
            // through invokeCommon.
            InterceptResult result = interceptable.invokeCommon(65552, null, new Object[]{coroutineScope, delayMillis, initialDelayMillis});
            if (result != null) {
                return (ReceiveChannel) result.objValue;
            }
        }
        return FlowKt__DelayKt.a(coroutineScope, delayMillis, initialDelayMillis);
    }

    /**
     * Skips the interceptor, so id 65553 is not used; i and obj pass unchanged to
     * FlowKt__DelayKt.b.
     */
    public static ReceiveChannel tickerWithDefaults(a80 coroutineScope, long delayMillis, long initialDelayMillis, int i, Object obj) {
        return FlowKt__DelayKt.b(coroutineScope, delayMillis, initialDelayMillis, i, obj);
    }

    /**
     * block is passed straight to aq0.a when no interceptor answers.
     */
    public static final <T> Callback2<T> flowFromBuilder(Function2<? super lp0<? super T>, ? super Continuation2<? super KotlinUnit>, ? extends Object> block) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65554, null, block);
            if (result != null) {
                return (Callback2) result.objValue;
            }
        }
        return aq0.a(block);
    }

    /**
     * t is forwarded as given, null included, to the interceptor and then to aq0.b.
     */
    public static final <T> Callback2<T> flowOfValue(T t) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65555, null, t);
            if (result != null) {
                return (Callback2) result.objValue;
            }
        }
        return aq0.b(t);
    }

    public static final <T> Object single(Callback2<? extends T> flow, Continuation2<? super T> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65556, null, flow, emitter);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.f(flow, emitter);
    }

    public static final <T> Object singleOrNull(Callback2<? extends T> flow, Continuation2<? super T> continuation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65557, null, flow, continuation);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.g(flow, continuation);
    }

    /**
     * Delegates to FlowKt__MergeKt.a, while mergeTransform uses FlowKt__MergeKt.b with a
     * three-argument transform.
     */
    public static final <T, R> Callback2<R> flatMapConcat(Callback2<? extends T> flow, Function2<? super T, ? super Continuation2<? super R>, ? extends Object> transform) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65558, null, flow, transform);
            if (result != null) {
                return (Callback2) result.objValue;
            }
        }
        return FlowKt__MergeKt.a(flow, transform);
    }

    /**
     * The operation receives the accumulated value and the next element; S is a supertype of T, so
     * the result type is S.
     */
    public static final <S, T extends S> Object foldWith(Callback2<? extends T> flow, Function3<? super S, ? super T, ? super Continuation2<? super S>, ? extends Object> operation, Continuation2<? super S> sender) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65559, null, flow, operation, sender);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.h(flow, operation, sender);
    }

    public static final <T> Object reduce(Callback2<? extends T> flow, Continuation2<? super T> operation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65560, null, flow, operation);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.i(flow, operation);
    }

    public static final <T> Object lastOrNull(Callback2<? extends T> flow, Continuation2<? super T> servicePromise) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65561, null, flow, servicePromise);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__ReduceKt.j(flow, servicePromise);
    }

    /**
     * destination is passed through to FlowKt__CollectionKt.a, and the method returns whatever
     * that call or the interceptor yields.
     */
    public static final <T, C extends Collection<? super T>> Object toCollection(Callback2<? extends T> flow, C destination, Continuation2<? super C> bubble) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65562, null, flow, destination, bubble);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowKt__CollectionKt.a(flow, destination, bubble);
    }
}
