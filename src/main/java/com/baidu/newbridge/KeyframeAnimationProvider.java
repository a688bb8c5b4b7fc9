/*
 * Wraps a list of PointF keyframes as an animatable point value and builds the matching animation
 * for it. createAnimation picks a static animation when the first keyframe holds, and a
 * multi-keyframe animation otherwise. hasSingleKeyframe applies the same hold test plus a size
 * check. Each method first defers to the Titan interceptor in $ic.
 */
package com.baidu.newbridge;

import android.graphics.PointF;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class KeyframeAnimationProvider implements AnimatablePointValue<PointF, PointF> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public List<Keyframe<PointF>> keyframes;

    public KeyframeAnimationProvider(List<Keyframe<PointF>> keyframes) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        (context.initArgs = new Object[1])[0] = keyframes;
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        if ((flag & 1) != 0) {
          int i = flag & 2;
          context.thisArg = this;
          interceptable.invokeInitBody(65536, context);
          return;
        }
      }
      // Keeps the caller's list by reference, so later changes to that list show up in every
      // animation built from it.
      this.keyframes = keyframes;
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeV(1048576, this);
        if (result != null) {
          return (BaseKeyframeAnimation) result.objValue;
        }
      }
      // Only the first keyframe is tested, and an empty list makes get(0) throw
      // IndexOutOfBoundsException here.
      if (keyframes.get(0).isHold()) {
        return new StaticKeyframeAnimation(keyframes);
      }
      return new MultiKeyframeAnimation(keyframes);
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeV(1048577, this);
        if (result != null) {
          return (List) result.objValue;
        }
      }
      return keyframes;
    }

    @Override public boolean hasSingleKeyframe() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeV(1048578, this);
        if (result != null) {
          return result.booleanValue;
        }
      }
      // An empty list is handled here because size() == 1 fails before get(0) runs. A single
      // keyframe that does not hold returns false.
      return keyframes.size() == 1 && keyframes.get(0).isHold();
    }
}
