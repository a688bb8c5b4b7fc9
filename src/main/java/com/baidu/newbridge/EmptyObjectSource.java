/*
 * Implements Callback2 for Object while declaring only Titan hook fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyObjectSource implements Callback2<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
