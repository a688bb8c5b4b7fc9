/*
 * Final class holding only the interceptor and field-holder slots, with no behavior of its own.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ReservedHolder2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
