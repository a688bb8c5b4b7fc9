/*
 * Final generic class implementing the raw ValueCollector type, with no behavior of its own.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GenericFlowStub<T> implements ValueCollector {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
