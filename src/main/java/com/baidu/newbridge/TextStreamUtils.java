/*
 * Copies characters from a Reader to a Writer in buffered chunks and counts them. readText uses
 * that copy to collect a whole Reader into a String through a StringWriter.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class TextStreamUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static long copyTo$default(Reader reader, Writer writer, int i, int i2, Object obj) throws IOException {
        // Bit value 2 in the mask means no buffer size was given, so the default of 8192 chars
        // replaces i; readText passes mask 2 to get this default.
        if ((i2 & 2) != 0) {
            i = 8192;
        }
        return copyTo(reader, writer, i);
    }

    public static final long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLI(65536, null, reader, out, bufferSize);
            if (result != null) {
                return result.longValue;
            }
        }
        NullChecks.checkNotNullParameter(reader, "<this>");
        NullChecks.checkNotNullParameter(out, "out");
        long charsCopied = 0;
        char[] buffer = new char[bufferSize];
        int chars = reader.read(buffer);
        // Reader.read returns -1 only at end of stream, so the loop runs until then. Example:
        // 20000 chars read through an 8192 buffer may arrive as 8192, 8192 and 3616, giving a
        // total of 20000.
        while (chars >= 0) {
            out.write(buffer, 0, chars);
            charsCopied += chars;
            chars = reader.read(buffer);
        }
        return charsCopied;
    }

    public static final String readText(Reader reader) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, reader);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(reader, "<this>");
        StringWriter buffer = new StringWriter();
        // Mask 2 selects the default buffer size, so the 0 passed for it is replaced.
        copyTo$default(reader, buffer, 0, 2, (Object) null);
        String stringWriter = buffer.toString();
        NullChecks.checkNotNullExpressionValue(stringWriter, "buffer.toString()");
        return stringWriter;
    }
}
