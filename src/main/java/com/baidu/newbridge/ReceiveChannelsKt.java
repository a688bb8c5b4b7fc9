/*
 * Gathers static entry points over a ReceiveChannel. Each one passes its arguments unchanged to a
 * static member of ChannelsKt__DeprecatedKt or ChannelsKt__Channels_commonKt and returns what that
 * call returns. Only cancelChannel, copyToSend, toCollection, toListAsync and toMap consult $ic
 * first, passing null as the receiver because they are static. The rest call their target directly
 * and are never offered to the interceptor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlinx.coroutines.channels.ChannelsKt__Channels_commonKt;
import kotlinx.coroutines.channels.ChannelsKt__DeprecatedKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ReceiveChannelsKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Goes straight to the target with no interceptor check, like every forwarder up to
     * singleOrNull.
     */
    public static final Object any(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.a(receiveChannel, continuation2);
    }

    /**
     * Returns nothing, so a non-null interceptor result only serves to skip the default call.
     */
    public static final void cancelChannel(ReceiveChannel<?> receiveChannel, Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, receiveChannel, th) == null) {
            ChannelsKt__Channels_commonKt.a(receiveChannel, th);
        }
    }

    public static final Object count(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.b(receiveChannel, continuation2);
    }

    /**
     * index is passed through without a range check, so any bounds handling is left to the target.
     */
    public static final Object elementAt(ReceiveChannel receiveChannel, int index, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.c(receiveChannel, index, continuation2);
    }

    /**
     * Same forwarding as elementAt to a different target; index again goes unchecked here.
     */
    public static final Object elementAtOrNull(ReceiveChannel receiveChannel, int index, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.d(receiveChannel, index, continuation2);
    }

    /**
     * Both the source channel and the destination SendChannel are handed on; this method adds no
     * filtering of its own.
     */
    public static final Object filterNotNullToChannel(ReceiveChannel receiveChannel, SendChannel sendChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.e(receiveChannel, sendChannel, continuation2);
    }

    public static final Object filterNotNullToCollection(ReceiveChannel receiveChannel, Collection collection, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.f(receiveChannel, collection, continuation2);
    }

    public static final Object first(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.g(receiveChannel, continuation2);
    }

    public static final Object firstOrNull(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.h(receiveChannel, continuation2);
    }

    /**
     * element is typed Object, so no check against the channel's element type happens here.
     */
    public static final Object indexOf(ReceiveChannel receiveChannel, Object element, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.i(receiveChannel, element, continuation2);
    }

    public static final Object last(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.j(receiveChannel, continuation2);
    }

    public static final Object lastIndexOf(ReceiveChannel receiveChannel, Object element, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.k(receiveChannel, element, continuation2);
    }

    public static final Object lastOrNull(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.l(receiveChannel, continuation2);
    }

    /**
     * The comparator is forwarded as given; a null comparator is not rejected at this level.
     */
    public static final Object maxWith(ReceiveChannel receiveChannel, Comparator comparator, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.m(receiveChannel, comparator, continuation2);
    }

    public static final Object minWith(ReceiveChannel receiveChannel, Comparator comparator, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.n(receiveChannel, comparator, continuation2);
    }

    public static final Object none(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.o(receiveChannel, continuation2);
    }

    public static final Object single(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.p(receiveChannel, continuation2);
    }

    public static final Object singleOrNull(ReceiveChannel receiveChannel, Continuation2 continuation2) {
        return ChannelsKt__DeprecatedKt.q(receiveChannel, continuation2);
    }

    /**
     * The generic bounds tie the destination to the channel's element type at compile time only.
     * At run time this is the same three-argument forward, unless the interceptor returns a
     * result, whose objValue is returned.
     */
    public static final <E, C extends SendChannel<? super E>> Object copyToSend(ReceiveChannel<? extends E> receiveChannel, C c, Continuation2<? super C> continuation2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable == null ? null : interceptable.invokeLLL(65554, null, receiveChannel, c, continuation2);
        return invokeLLL == null ? ChannelsKt__DeprecatedKt.r(receiveChannel, c, continuation2) : invokeLLL.objValue;
    }

    /**
     * Same shape as copyToSend, but the destination is a Collection and the target is
     * ChannelsKt__DeprecatedKt.s.
     */
    public static final <E, C extends Collection<? super E>> Object toCollection(ReceiveChannel<? extends E> receiveChannel, C c, Continuation2<? super C> continuation2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable == null ? null : interceptable.invokeLLL(65555, null, receiveChannel, c, continuation2);
        return invokeLLL == null ? ChannelsKt__DeprecatedKt.s(receiveChannel, c, continuation2) : invokeLLL.objValue;
    }

    /**
     * Unlike most neighbours, the default path here targets ChannelsKt__Channels_commonKt.
     */
    public static final <E> Object toListAsync(ReceiveChannel<? extends E> receiveChannel, Continuation2<? super List<? extends E>> continuation2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable == null ? null : interceptable.invokeLL(65556, null, receiveChannel, continuation2);
        return invokeLL == null ? ChannelsKt__Channels_commonKt.d(receiveChannel, continuation2) : invokeLL.objValue;
    }

    /**
     * The channel must carry kotlin Pair values, and the continuation is typed to the same map
     * type M as the destination argument.
     */
    public static final <K, V, M extends Map<? super K, ? super V>> Object toMap(ReceiveChannel<? extends Pair<? extends K, ? extends V>> receiveChannel, M m, Continuation2<? super M> continuation2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable == null ? null : interceptable.invokeLLL(65557, null, receiveChannel, m, continuation2);
        return invokeLLL == null ? ChannelsKt__DeprecatedKt.t(receiveChannel, m, continuation2) : invokeLLL.objValue;
    }
}
