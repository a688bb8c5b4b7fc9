/*
 * Process-wide id source on an AtomicLong that starts at 999, so the first nextId returns 1000.
 */
package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicLong;

public class IdGenerator {
    public static AtomicLong sequence;

    static {
        sequence = new AtomicLong(999);
    }

    // Restarts at 999 when the counter wraps around to zero
    public static long nextId() {
        long id = sequence.incrementAndGet();
        if (0 == id) {
            sequence.set(999);
            id = 999;
        }
        return id;
    }

    public static void setSequence(long seq) {
        // Setting zero becomes 999, so the next nextId returns 1000.
        if (0 == seq) {
            seq = 999;
        }
        sequence.set(seq);
    }
}
