/*
 * Reads '\n'-terminated lines from an InputStream through a byte buffer and drops a '\r' that
 * comes just before the '\n'. readLine scans the unread bytes from pos to end. A line that runs
 * past the buffer is collected in a LineBuffer across refills. readLine and close both lock on the
 * stream, and close nulls the buffer so later reads fail.
 */
package com.baidu.newbridge;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    /**
     * Unread bytes are buf[pos, end); end is set to -1 while a line is being continued across
     * refills.
     */
    public byte[] buf;
    public int pos;
    public int end;
    public InputStream in;
    public Charset charset;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // throw null raises NullPointerException for a missing stream or charset.
            throw null;
        }
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only CharsetUtil.SUPPORTED_CHARSET is accepted.
        if (!charset.equals(CharsetUtil.SUPPORTED_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = in;
        this.charset = charset;
        buf = new byte[capacity];
    }

    public final void fillBuffer() throws IOException {
        int len = in.read(buf, 0, buf.length);
        if (len == -1) {
            // pos and end are left unchanged when the stream ends.
            throw new EOFException();
        }
        pos = 0;
        end = len;
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            // The null check makes a second close skip closing the stream again.
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

    /**
     * 是否已读到流末尾
     */
    public boolean isEof() {
        // end is set to -1 only by readLine before a continuation refill, and it stays -1 if that
        // refill hits end of stream.
        return end == -1;
    }

    /**
     * 读取一行文本
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // With buf "ab\r\n" and pos 0, '\n' is found at 3 and the '\r' before it trims
                    // the length to 2, giving "ab".
                    String res = new String(buf, pos,
                            ((i != pos) && (buf[i - 1] == '\r') ?
                                    (i - 1) : i) - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // The extra 80 bytes leave room for the part of the line that arrives after the
            // refill.
            ByteArrayOutputStream out =
                    new LineBuffer(this, (end - pos) + 80);
            while (true) {
                out.write(buf, pos, end - pos);
                // If the next fill throws EOFException, end stays -1 and the bytes collected so
                // far are not returned.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }
}
