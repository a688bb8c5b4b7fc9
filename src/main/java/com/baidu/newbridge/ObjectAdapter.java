/*
 * Implements Callback2<Object> with only the interceptor fields and no methods of its own.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ObjectAdapter implements Callback2<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
