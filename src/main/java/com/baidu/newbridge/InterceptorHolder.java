/*
 * Declares only a static interceptor field and a transient field holder.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InterceptorHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
