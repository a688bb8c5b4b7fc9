/*
 * Cancellation handler bound to one lock-free linked-list node that calls K on that node when
 * invoked, and the cause passed in is not used.
 */
package com.baidu.newbridge;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemoveOnCancel extends CancelHandler {
    public LockFreeLinkedListNode node;

    public RemoveOnCancel(LockFreeLinkedListNode lockFreeLinkedListNode) {
        this.node = lockFreeLinkedListNode;
    }

    @Override
    public void a(Throwable cause) {
        this.node.K();
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Throwable, so any other type raises ClassCastException, and the
        // Unit instance is returned as the function result.
        a((Throwable) o);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + this.node + "]";
    }
}
