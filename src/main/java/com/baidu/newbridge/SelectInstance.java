/*
 * Generic contract for a select participant: querying and trying selection, preparing and running
 * select operations, resuming with an exception, and registering a handle for disposal.
 */
package com.baidu.newbridge;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public interface SelectInstance<R> {
    public abstract Object doSelect(SelectOp op);

    public abstract Continuation<R> getCompletion();

    public abstract boolean isSelected();

    public abstract Object prepareSelect(LockFreeLinkedListNode.c op);

    public abstract void resumeWithException(Throwable th);

    public abstract void disposeOnSelect(ErrorCallback handle);

    boolean trySelect();
}
