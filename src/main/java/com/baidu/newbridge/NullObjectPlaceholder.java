/*
 * An Object-typed ValueCollector that declares no members of its own beyond the interceptor
 * fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NullObjectPlaceholder implements ValueCollector<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
