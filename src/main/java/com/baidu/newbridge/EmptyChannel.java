/*
 * Declares a Callback2<Object> with no fields or methods beyond the interceptor holders.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyChannel implements Callback2<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
