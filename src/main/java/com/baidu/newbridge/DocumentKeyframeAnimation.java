/*
 * Specializes qd for DocumentData keyframes, with DocumentData as both type arguments, and passes
 * the keyframe list straight to the superclass constructor. The override of a() wraps the
 * inherited field a in a KeyframeListHolder.
 */
package com.baidu.newbridge;

import com.airbnb.lottie.model.DocumentData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class DocumentKeyframeAnimation extends qd<DocumentData, DocumentData> {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public DocumentKeyframeAnimation(List<ae1<DocumentData>> keyframes) {
    super(keyframes);
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] args = new Object[1];
      context.initArgs = args;
      args[0] = keyframes;
      // super(keyframes) has already run at this point, so an interceptor that takes over the body
      // cannot change what the superclass received.
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
      }
    }
  }

  @Override
  public KeyframeListHolder a() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048577, this);
      if (result != null) {
        return (KeyframeListHolder) result.objValue;
      }
    }
    // A fresh holder is built on every call, so no two callers share one instance.
    return new KeyframeListHolder(this.a);
  }
}
