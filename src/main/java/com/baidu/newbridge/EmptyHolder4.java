/*
 * Declares only the interceptor slot and the field holder, and carries no behaviour.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyHolder4 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
