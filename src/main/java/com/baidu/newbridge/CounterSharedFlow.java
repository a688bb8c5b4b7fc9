/*
 * Integer shared flow that replays its latest value and emits running totals built on that value.
 */
package com.baidu.newbridge;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class CounterSharedFlow extends SharedFlowImpl<Integer> implements FlowSource<Integer> {
    public CounterSharedFlow(int initialValue) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        // Seeding the replay slot here gives addAndEmit a last value to read.
        tryEmit(initialValue);
    }

    public final boolean addAndEmit(int delta) {
        synchronized (this) {
            // Holding the flow's monitor keeps the read and the emit together, so from 5,
            // addAndEmit(3) emits 8.
            return tryEmit(((Number) getLastReplayedLocked()).intValue() + delta);
        }
    }
}
