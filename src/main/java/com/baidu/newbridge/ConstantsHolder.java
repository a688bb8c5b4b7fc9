/*
 * Empty final class that holds only the $ic interceptor slot and the $fh field.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConstantsHolder {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
}
