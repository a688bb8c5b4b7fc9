/*
 * Carries only a static Interceptable slot and a transient per-instance FieldHolder, with no
 * methods or other state.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InterceptableHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
