/*
 * Holds only the per-instance field holder and the static interceptor slot; it has no data or
 * behavior.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class EmptyHolder {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
}
