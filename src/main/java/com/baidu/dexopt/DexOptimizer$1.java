/*
 * Forwards every call made on a dynamic proxy to the package manager binder held in
 * DexOptimizer.sPmBinder, so the proxy can stand in for that binder. Calls named transact have
 * their flags argument rewritten before forwarding. An installed $ic interceptor gets each call
 * first and, when it returns a result, that value is returned instead.
 */
package com.baidu.dexopt;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class DexOptimizer$1 implements InvocationHandler {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public DexOptimizer$1() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLL(1048576, this, proxy, method, args);
      if (result != null) {
        return result.objValue;
      }
    }
    // clear the transaction flags so no call is one-way
    if ("transact".equals(method.getName())) {
      // Binder.transact takes (code, data, reply, flags), so index 3 is the flags value, boxed
      // here as Integer 0.
      args[3] = 0;
    }
    // sPmBinder must already be set; an exception thrown by the binder arrives wrapped in
    // InvocationTargetException.
    return method.invoke(DexOptimizer.sPmBinder, args);
  }
}
