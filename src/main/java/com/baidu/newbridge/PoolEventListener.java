/*
 * Callbacks on a pool's life: creation, attach and detach, cap changes, free-list trimming and
 * failed allocations.
 */
package com.baidu.newbridge;

import com.facebook.imagepipeline.memory.BasePool;

public interface PoolEventListener {
    void onAllocationFailed(int i);

    void onCreated();

    void onFreeListTrimmed(int i);

    void onHardCapChanged(int i);

    void onPoolAttached(BasePool basePool);

    void onPoolDetached();

    void onSoftCapChanged(int i);
}
