/*
 * Keyframe animation with no keyframes that gets its value from its value callback, passing one
 * stored value as both the start and the end value. getValue passes the current progress to
 * getValueInternal with 0 for both frame arguments, and the keyframe overload ignores its keyframe
 * and returns getValue(). setProgress only records progress, and listeners are notified only when
 * a value callback is present.
 */
package com.baidu.newbridge;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Collections;

public class SingleValueKeyframeAnimation<K, A> extends BaseKeyframeAnimation2<K, A> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public A value;

    public SingleValueKeyframeAnimation(LottieValueCallback<A> valueCallback) {
        this(valueCallback, null);
    }

    public SingleValueKeyframeAnimation(LottieValueCallback<A> valueCallback, @Nullable A value) {
        // With an empty keyframe list, every value comes from the callback and the stored value
        // rather than from keyframes.
        super(Collections.emptyList());
        new FrameInfo<>();
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override
    public void notifyListeners() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (valueCallback != null) {
                super.notifyListeners();
            }
        }
    }

    @Override
    public void setProgress(float progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048580, this, progress) == null) {
            // Only stores progress; no listener notification happens here.
            this.progress = progress;
        }
    }

    @Override
    public A getValue() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (A) result.objValue;
            }
        }
        // For example, with progress 0.5 the callback receives 0 for the start and end frames,
        // value as both start and end value, and 0.5 for all three progress arguments.
        return this.valueCallback.getValueInternal(0f, 0f, value, value, getProgress(), getProgress(), getProgress());
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(1048578, this, keyframe, keyframeProgress);
            if (result != null) {
                return (A) result.objValue;
            }
        }
        return getValue();
    }

    @Override
    public float getMaxProgress() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        // Progress tops out at 1, since this animation has no keyframes.
        return 1f;
    }
}
