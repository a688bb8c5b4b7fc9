/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads what SwanDataOutputStream writes: a byte array is a big-endian int length (-1 for null)
 * and the bytes; a string is its bytes.
 */
public class SwanDataInputStream extends DataInputStream {
    public SwanDataInputStream(InputStream in) {
        super(in);
    }

    public byte[] readBytes() throws IOException {
        int length = readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        readFully(bytes);
        return bytes;
    }

    public String readString() throws IOException {
        byte[] bytes = readBytes();
        return bytes == null ? null : new String(bytes);
    }
}
