/*
 * Stateless no-op handle exposed as the shared INSTANCE: it has no parent, answers false to every
 * child cancellation, ignores unsubscribe and prints its class name from toString.
 */
package com.baidu.newbridge;

public final class NonDisposableHandle implements ReleasableHandle, ChildJobHandle {
    public static final NonDisposableHandle INSTANCE;

    static {
        NonDisposableHandle handle = new NonDisposableHandle();
        INSTANCE = handle;
    }

    public NonDisposableHandle() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public ParentJob getParent() {
        return null;
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
