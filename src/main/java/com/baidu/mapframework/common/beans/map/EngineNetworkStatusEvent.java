/*
 * Carries one connected/disconnected flag as an event object; the constructor either hands its
 * body to the interceptor in $ic or stores the argument itself.
 */
package com.baidu.mapframework.common.beans.map;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EngineNetworkStatusEvent {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public boolean isConnected = false;

  public EngineNetworkStatusEvent(boolean isConnected){
    // 热修复拦截入口
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[]{isConnected};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of the flag means the interceptor claims construction: it gets this object through
      // thisArg and runs its own body, and the assignment below is skipped.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.isConnected = isConnected;
  }
}
