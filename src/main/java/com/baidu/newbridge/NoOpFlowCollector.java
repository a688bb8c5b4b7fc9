/*
 * Raw FlowCollector implementation with no members of its own beyond the interceptor fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NoOpFlowCollector<T> implements FlowCollector {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
}
