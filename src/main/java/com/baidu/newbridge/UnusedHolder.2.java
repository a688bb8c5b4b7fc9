package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Carries only the interceptor fields and declares no behavior of its own.
 */
public final class UnusedHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
