package com.baidu.newbridge;

import java.io.Closeable;
import java.io.Flushable;

public final class CloseableFlushableWriter implements Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.Flushable
    public final void flush() {
    }
}
