/*
 * Declares only a static Interceptable field and a transient FieldHolder field, with no methods.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmptyHolder7 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
