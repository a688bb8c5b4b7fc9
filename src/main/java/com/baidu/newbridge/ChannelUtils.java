/*
 * Validates a buffer capacity and overflow policy and applies them to a Callback2 source. The
 * $default variant fills in omitted arguments from a bit mask and passes them to
 * BufferOperators.buffer; buffer itself rewrites the conflated case and then either fuses the
 * settings into a FusibleCallback source or wraps the source in a new BufferedCallback.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Mask bit 1 replaces i with -2 and bit 2 replaces the policy with SUSPEND; obj is ignored.
     */
    public static Callback2 bufferWithDefaults$default(Callback2 source, int i, BufferOverflow bufferOverflow, int mask, Object obj) {
        if ((mask & 1) != 0) {
            i = -2;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return BufferOperators.buffer(source, i, bufferOverflow);
    }

    public static final <T> Callback2<T> buffer(Callback2<? extends T> source, int i, BufferOverflow bufferOverflow) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLIL = interceptable.invokeLIL(65536, null, source, i, bufferOverflow)) != null) {
            return (Callback2) invokeLIL.objValue;
        }
        // -2 is BUFFERED and -1 is CONFLATED
        if (!(i >= 0 || i == -2 || i == -1)) {
            throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + i).toString());
        }
        // Example: i = -1 with DROP_LATEST is rejected here, while i = -1 with SUSPEND passes and
        // is rewritten below to capacity 0 with DROP_OLDEST.
        if (!(i != -1 || bufferOverflow == BufferOverflow.SUSPEND)) {
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        }
        BufferOverflow overflow = bufferOverflow;
        if (i == -1) {
            overflow = BufferOverflow.DROP_OLDEST;
            i = 0;
        }
        int capacity = i;
        BufferOverflow effectiveOverflow = overflow;
        if (source instanceof FusibleCallback) {
            return FusibleCallback.DefaultImpls.fuse$default((FusibleCallback) source, null, capacity, effectiveOverflow, 1, null);
        }
        return new BufferedCallback<>(source, null, capacity, effectiveOverflow, 2, null);
    }
}
