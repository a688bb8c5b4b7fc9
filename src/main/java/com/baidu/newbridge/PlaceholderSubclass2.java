/*
 * Subclass of BaseHolder that adds only the interceptor fields and an empty constructor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PlaceholderSubclass2 extends BaseHolder {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   public PlaceholderSubclass2() {
   }
}
