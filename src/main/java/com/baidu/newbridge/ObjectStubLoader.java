/*
 * Implements FlowCollector over Object with no members of its own beyond the interceptor fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ObjectStubLoader implements FlowCollector<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
