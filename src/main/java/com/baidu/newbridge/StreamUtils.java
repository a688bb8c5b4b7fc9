/*
 * Copies an InputStream into an OutputStream through a fixed-size buffer and returns how many
 * bytes were moved; the $default variant supplies an 8192-byte buffer when mask bit 2 is set.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int i, int mask, Object obj) throws IOException {
        if ((mask & 2) != 0) {
            i = 8192;
        }
        return copyTo(inputStream, outputStream, i);
    }

    public static final long copyTo(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        InterceptResult invokeLLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLI = interceptable.invokeLLI(65536, null, inputStream, outputStream, i)) != null) {
            return invokeLLI.longValue;
        }
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(outputStream, "out");
        // Neither stream is closed or flushed here, so the caller keeps ownership of both.
        byte[] buffer = new byte[i];
        int read = inputStream.read(buffer);
        long copied = 0;
        // Loops until read returns -1; example: 20000 bytes with the 8192 default may arrive in
        // reads of 8192, 8192 and 3616, giving 20000.
        while (read >= 0) {
            outputStream.write(buffer, 0, read);
            copied += read;
            read = inputStream.read(buffer);
        }
        return copied;
    }
}
