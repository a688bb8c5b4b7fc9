/*
 * An Object-typed Callback2 that declares nothing beyond the two interceptor fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ObjectPlaceholder implements Callback2<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
