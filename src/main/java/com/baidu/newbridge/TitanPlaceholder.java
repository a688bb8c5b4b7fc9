/*
 * Holds only the static interceptor $ic and the per-instance $fh field.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TitanPlaceholder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
