/*
 * Treats a ChildCancelledException as already handled by returning true without passing it on; any
 * other throwable goes to handleCause, and its result is returned.
 */
package com.baidu.newbridge;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class CancellableFlowContinuation<T> extends ChannelCollector<T> {
    public CancellableFlowContinuation(CoroutineContext context,
                                       com.baidu.newbridge.Continuation2<? super T> child) {
        super(context, child);
    }

    @Override
    public boolean handleException(Throwable e) {
        if (e instanceof ChildCancelledException) {
            return true;
        } else {
            return this.handleCause(e);
        }
    }
}
