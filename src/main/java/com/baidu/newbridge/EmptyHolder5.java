/*
 * Declares no behaviour; it holds only the Titan hook fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyHolder5 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
