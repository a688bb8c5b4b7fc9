/*
 * Byte stream helpers. One copies an input stream completely into an output stream and returns the
 * byte count. The other fills a range of an array for as long as the stream supplies data.
 */
package com.facebook.common.internal;


import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Basic byte stream manipulation routines.
 */
public final class a_2 {
    public static long a(InputStream is, OutputStream out) throws IOException {
        Preconditions.checkNotNull(is);
        Preconditions.checkNotNull(out);
        // Copies in 4096-byte chunks. A 10000-byte stream takes reads of 4096, 4096 and 1808 bytes
        // and returns 10000.
        byte[] buf = new byte[4096];
        long toRet = 0;
        int read = 0;
        // -1 means there's no more data because the end of the stream has been reached
        while ((read = is.read(buf)) != -1) {
            out.write(buf, 0, read);
            toRet += read;
        }
        return toRet;
    }

    public static int b(InputStream is, byte[] dest, int off, int destLen)
            throws IOException {
        Preconditions.checkNotNull(is);
        Preconditions.checkNotNull(dest);

        if (destLen < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        int totalRead = 0;
        // A single read may return fewer bytes than requested, so this loops. Reaching end of
        // stream early returns the short count instead of throwing.
        while (totalRead < destLen) {
            int bytesRead = is.read(dest, off + totalRead, destLen - totalRead);
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }
        return totalRead;
    }
}
