/*
 * Wraps an output stream and keeps a running total of the bytes passed through its write methods,
 * which a() returns.
 */
package com.facebook.common.internal;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream that counts the number of bytes written.
 */
public class c extends FilterOutputStream {

    public long e;

    public c(OutputStream out) {
        super(out);
        e = 0;
    }

    public long a() {
        return e;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // The count grows only after the underlying write returns, so a write that throws adds
        // nothing.
        out.write(b, off, len);
        e += len;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        e++;
    }
}
