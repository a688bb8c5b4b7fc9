/*
 * Stateless continuation shared through INSTANCE: getContext and resumeWith both throw
 * IllegalStateException, so any use after completion fails at once, and toString returns the same
 * message.
 */
package com.baidu.newbridge;

import kotlin.coroutines.CoroutineContext;

public final class CompletedContinuation2 implements Continuation2<Object> {
    public static final CompletedContinuation2 INSTANCE = new CompletedContinuation2();

    public CompletedContinuation2() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException(("This continuation is already complete").toString());
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException(("This continuation is already complete").toString());
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
