package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicLong;

public class IdGenerator {
    public static AtomicLong sequence;

    static {
        // The first id handed out is 1000, because nextId increments before reading.
        sequence = new AtomicLong(999);
    }

    // Restarts at 999 when the counter wraps around to zero
    public static long nextId() {
        if (0 == sequence.incrementAndGet()) {
            sequence.set(999);
        }
        return sequence.get();
    }

    public static void setSequence(long seq) {
        // Zero is never stored; it becomes 999.
        if (0 == seq) {
            seq = 999;
        }
        sequence.set(seq);
    }
}
