/*
 * Reads a whole InputStream into memory and optionally turns it into text. getStringFromInput
 * calls getByteFromInputStream, which copies the stream in 1024-byte chunks until it ends or a
 * read fails. getStringFromInput then decodes the bytes with the platform default charset, drops
 * one leading byte order mark and closes the stream. A read failure ends the copy early instead of
 * failing, so the caller can get partial data without any sign of the error.
 */
package com.baidu.ubc.utils;

import com.baidu.ubc.UBCHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringUtil {
    public static boolean DEBUG = UBCHelper.isDebug();
    public static final String TAG = "StringUtil";

    /**
     * Returns null only for a null stream; otherwise it returns every byte read before end of
     * stream or the first IOException, which may be an empty array. The stream is left open for
     * the caller.
     */
    public static byte[] getByteFromInputStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int totalBytes;
            try {
                totalBytes = inputStream.read(buffer, 0, 1024);
            } catch (IOException e) {
                if (DEBUG) {
                    e.toString();
                }
                // Treating the IOException like end of stream keeps the bytes already written to
                // output, so a failed read gives partial data rather than null.
                totalBytes = -1;
            }
            if (totalBytes == -1) {
                break;
            }
            output.write(buffer, 0, totalBytes);
        }
        byte[] bArr = output.toByteArray();
        try {
            output.close();
        } catch (IOException e2) {
            if (DEBUG) {
                e2.toString();
            }
        }
        return bArr;
    }

    /**
     * Returns null for a null stream or when an Exception is caught. Every non-null stream is
     * closed before returning or rethrowing, whichever path is taken.
     */
    public static String getStringFromInput(InputStream inputStream) {
        try {
            byte[] data = getByteFromInputStream(inputStream);
            if (data != null) {
                // new String(byte[]) uses the platform default charset, so non-ASCII input decodes
                // correctly only if it matches that charset.
                String ret = new String(data);
                // strip a leading byte order mark
                if (ret.startsWith("\ufeff")) {
                    ret = ret.substring(1);
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        if (DEBUG) {
                            e.toString();
                        }
                    }
                }
                return ret;
            } else if (inputStream == null) {
                return null;
            } else {
                try {
                    inputStream.close();
                    return null;
                } catch (Exception e2) {
                    if (!DEBUG) {
                        return null;
                    }
                    e2.toString();
                    return null;
                }
            }
        } catch (Exception e3) {
            if (inputStream == null) {
                return null;
            }
            try {
                inputStream.close();
                return null;
            } catch (Exception e32) {
                if (!DEBUG) {
                    return null;
                }
                e32.toString();
                return null;
            }
        } catch (Throwable th) {
            // This handler sees only throwables that are not Exceptions, such as Errors; it closes
            // the stream and then rethrows the original throwable.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e4) {
                    if (DEBUG) {
                        e4.toString();
                    }
                }
            }
            throw th;
        }
    }
}
