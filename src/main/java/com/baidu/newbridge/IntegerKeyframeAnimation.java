/*
 * Produces int values for an animation that runs between integer keyframes. getCurrentValue takes
 * the current keyframe and the interpolated progress from the base class and passes them to
 * getValueAtKeyframe. That method asks an attached value callback first and otherwise interpolates
 * between the keyframe's start and end. getValue boxes the same result for the generic base class.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public class IntegerKeyframeAnimation extends ChainedTransformation<Integer> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> list) {
        super(list);
    }

    public int getCurrentValue() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? getValueAtKeyframe(getCurrentKeyframe(), getInterpolatedProgress()) : invokeV.intValue;
    }

    public int getValueAtKeyframe(Keyframe<Integer> keyframe, float f) {
        InterceptResult invokeLF;
        Integer num;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLF = interceptable.invokeLF(1048578, this, keyframe, f)) == null) {
            // Both ends are required; a keyframe missing either one throws IllegalStateException.
            if (keyframe.startValue != null && keyframe.endValue != null) {
                ValueCallback2 valueCallback = this.valueCallback;
                // A callback that returns null falls through to interpolation, so it can override
                // some frames and leave others alone. It receives the frame bounds, the values, f,
                // and the linear and overall progress.
                if (valueCallback != null && (num = (Integer) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), getProgress())) != null) {
                    return num.intValue();
                }
                // f is the fraction of the way from the start value to the end value within this
                // keyframe.
                return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), f);
            }
            throw new IllegalStateException("Missing values for keyframe.");
        }
        return invokeLF.intValue;
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float f) {
        InterceptResult invokeLF;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLF = interceptable.invokeLF(1048579, this, keyframe, f)) == null) ? Integer.valueOf(getValueAtKeyframe(keyframe, f)) : (Integer) invokeLF.objValue;
    }
}
