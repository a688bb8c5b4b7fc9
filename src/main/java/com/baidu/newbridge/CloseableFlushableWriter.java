/*
 * Provides Closeable and Flushable implementations whose close and flush do nothing, so calling
 * them has no effect.
 */
package com.baidu.newbridge;

import java.io.Closeable;
import java.io.Flushable;

public final class CloseableFlushableWriter implements Closeable, Flushable {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }
}
