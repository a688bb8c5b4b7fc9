/*
 * Holds only the static Titan interceptor slot and field holder, with no behavior.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InterceptableHolder2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
