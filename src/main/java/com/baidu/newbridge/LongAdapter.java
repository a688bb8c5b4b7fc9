/*
 * Implements Callback2<Long> with only the interceptor fields and no methods of its own.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LongAdapter implements Callback2<Long> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
