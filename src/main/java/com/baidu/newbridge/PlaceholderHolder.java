package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds only the interceptor hooks that every class here declares; it has no state of its own.
 */
public class PlaceholderHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
