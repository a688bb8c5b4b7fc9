/*
 * Byte accumulator that LineReader uses when a line spans more than one buffer fill; it decodes
 * its bytes with the reader's charset.
 */
package com.baidu.newbridge;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class LineBuffer extends ByteArrayOutputStream {

    public final LineReader reader;

    public LineBuffer(LineReader reader, int capacity) {
        super(capacity);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // drop a trailing carriage return
        int length = this.count;
        // A CRLF can split across fills, with "ab\r" in one chunk and "\n" in the next; trimming
        // here still yields "ab".
        if (length > 0 && buf[length - 1] == '\r') {
            --length;
        }
        try {
            return new String(buf, 0, length, LineReader.getCharset(reader).name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
