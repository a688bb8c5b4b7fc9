/*
 * Has no behavior of its own; it only carries the static interceptor slot $ic and the per-instance
 * $fh field.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyInterceptHolder2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EmptyInterceptHolder2() {
    }
}
