/*
 * Event signalling that a map animation finished, with ontouch telling whether the finish came
 * from touch. Each constructor and equals first defers to the interceptor in $ic. Without one,
 * equals falls back to Object's identity comparison and the no-arg constructor leaves ontouch
 * false.
 */
package com.baidu.mapframework.common.beans.map;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MapAnimationFinishEvent {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * Written only by the boolean constructor's normal path; the no-arg constructor never sets it.
   */
  public boolean ontouch;

  public MapAnimationFinishEvent(){
    // 热修复拦截入口
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null result replaces the comparison entirely; a null result means the interceptor
      // declines and identity equality applies.
      InterceptResult result = interceptable.invokeL(1048576, this, o);
      if (result != null) {
        return result.booleanValue;
      }
    }
    return super.equals(o);
  }

  public MapAnimationFinishEvent(boolean isOntouchFinish) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[]{isOntouchFinish};
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
    ontouch = isOntouchFinish;
  }

}
