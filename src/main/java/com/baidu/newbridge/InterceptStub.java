/*
 * Class with no behaviour of its own beyond the interceptor field and an empty constructor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InterceptStub {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   public InterceptStub() {
   }
}
