/*
 * Declares only the Titan hook fields $ic and $fh, with no methods or other state.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UnusedStub {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
