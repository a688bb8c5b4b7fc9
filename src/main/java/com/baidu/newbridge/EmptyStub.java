/*
 * Declares only the $ic interceptor hook and the field holder that the other classes here carry;
 * it has no behaviour.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyStub {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
