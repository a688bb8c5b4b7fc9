/*
 * Implements Callback2 over Object with no members beyond the interceptor fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ObjectStubEncoder implements Callback2<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
