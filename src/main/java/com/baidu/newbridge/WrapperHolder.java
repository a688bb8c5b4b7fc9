/*
 * Holds a single ConfigSource reference, which is set in the constructor and kept in a public,
 * mutable field.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class WrapperHolder {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ConfigSource delegate;

  public WrapperHolder(ConfigSource delegate) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] args = new Object[1];
      context.initArgs = args;
      args[0] = delegate;
      // If the interceptor takes over construction, the constructor returns before delegate is
      // assigned. The field then stays null unless the interceptor's own body sets it.
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.delegate = delegate;
  }
}
