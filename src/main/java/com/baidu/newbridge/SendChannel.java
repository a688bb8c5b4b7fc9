/*
 * Sending side of a channel, with close, a close callback, suspending send and trySend; the nested
 * class supplies close with a default argument.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public interface SendChannel<E> {

    boolean close(Throwable th);

    void invokeOnClose(Function1<? super Throwable, KotlinUnit> function1);

    Object send(E e, Continuation2<? super KotlinUnit> continuation2);

    Object trySend(E e);

    public static final class SendChannelDefaults {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static boolean close(SendChannel sendChannel, Throwable th, int i, Object obj) {
            if (obj == null) {
                // Bit 1 of the mask means the cause was omitted, so close gets null; e.g. mask 1
                // closes with no cause.
                if ((i & 1) != 0) {
                    th = null;
                }
                return sendChannel.close(th);
            }
            // A non-null marker argument marks a super call with defaults, which is rejected.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
        }
    }
}
