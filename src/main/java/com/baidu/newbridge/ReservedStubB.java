package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds only the interceptor hook and field holder; no behaviour.
 */
public final class ReservedStubB {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
