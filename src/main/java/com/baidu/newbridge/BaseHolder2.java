/*
 * Extends BaseProxy with only the static $ic interceptor slot and a transient $fh holder.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class BaseHolder2 extends BaseProxy {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
