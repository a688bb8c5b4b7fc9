package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds only the hook fields and has no behavior of its own.
 */
public final class NoOpHolderOther {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
