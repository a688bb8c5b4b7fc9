/*
 * Byte-array helpers that encode a string as ASCII bytes and test whether one array occurs inside
 * another at a given offset. startsWith is regionMatches with an offset of 0. Every method first
 * gives the static $ic interceptor a chance to supply the result.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.UnsupportedEncodingException;

/**
 * Tiny collection of byte array utilities
 */
public class ByteArrayUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Get ASCII bytes
     */
    public static byte[] toAsciiBytes(String input) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, input);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        Preconditions2.requireNonNullValue(input);
        try {
            // getBytes takes a charset name and declares the checked UnsupportedEncodingException,
            // so the catch below rethrows it as an unchecked RuntimeException.
            return input.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII not found!", e);
        }
    }

    /**
     * Compares two arrays to see if one matches the other at the specified offset
     */
    public static boolean regionMatches(byte[] src, byte[] other, int srcOffset) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLI(65537, null, src, other, srcOffset);
            if (result != null) {
                return result.booleanValue;
            }
        }
        Preconditions2.requireNonNullValue(src);
        Preconditions2.requireNonNullValue(other);
        // This bound keeps the loop inside src. For example, with src of length 5, other of length
        // 3 and offset 3, the sum is 6, which is greater than 5, so the method returns false
        // without reading.
        if (other.length + srcOffset > src.length) {
            return false;
        }
        // Returns at the first differing byte. An empty other array skips the loop and matches
        // whenever the bound above holds.
        for (int i = 0; i < other.length; i++) {
            if (src[srcOffset + i] != other[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares two arrays to see if one matches the other at the beginning of src array
     */
    public static boolean startsWith(byte[] src, byte[] other) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, src, other);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Since other starts at index 0, it matches only when src is at least as long as other and
        // their leading bytes agree.
        return regionMatches(src, other, 0);
    }
}
