/*
 * Holds only the interceptor fields and declares no behaviour of its own.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ReservedPlaceholder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
