/*
 * Holds only an interceptor slot and a FieldHolder field; no behavior.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyMarker2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
