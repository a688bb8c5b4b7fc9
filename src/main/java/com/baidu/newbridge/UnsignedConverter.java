/*
 * Widens an int to a long as an unsigned 32-bit value, so -1 becomes 4294967295 and 5 stays 5.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UnsignedConverter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static long toUnsignedLong(int i) {
        return i & 4294967295L;
    }
}
