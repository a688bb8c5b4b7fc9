package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds only the interceptor hook fields and has no state of its own.
 * Carries only the interceptor fields and declares no behavior of its own.
 */
public final class UnusedHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
