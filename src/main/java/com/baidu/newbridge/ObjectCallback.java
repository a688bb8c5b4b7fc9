/*
 * Empty Callback2 implementation typed to Object, holding only the interceptor fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ObjectCallback implements Callback2<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
