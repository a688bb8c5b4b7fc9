/*
 * Declares no behaviour; its only members are the $ic and $fh fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PlaceholderHolder2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
