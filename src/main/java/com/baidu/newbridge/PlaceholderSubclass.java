/*
 * Subclass of PlaceholderBase that adds only the interceptor fields and no behaviour of its own.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PlaceholderSubclass extends PlaceholderBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
