/*
 * Plain holder for one keyframe segment: start and end AnimatableColorValue entries plus start and
 * end AnimatableFloatValue controls, all four nullable and publicly writable.
 */
package com.baidu.newbridge;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class KeyframeSegment {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @Nullable
    public AnimatableColorValue endValue;
    @Nullable
    public AnimatableFloatValue endControl;
    @Nullable
    public AnimatableFloatValue startControl;
    @Nullable
    public AnimatableColorValue startValue;

    /**
     * Arguments map in order to startValue, endValue, startControl and endControl, which is not
     * the order in which the fields are declared. If the Interceptable in $ic reports flag bit 1,
     * it runs the init body instead, and the fields are not assigned here.
     */
    public KeyframeSegment(@Nullable AnimatableColorValue animatableColorValue, @Nullable AnimatableColorValue animatableColorValue2, @Nullable AnimatableFloatValue animatableFloatValue, @Nullable AnimatableFloatValue animatableFloatValue2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[4];
            newInitContext.initArgs = objArr;
            objArr[0] = animatableColorValue;
            objArr[1] = animatableColorValue2;
            objArr[2] = animatableFloatValue;
            objArr[3] = animatableFloatValue2;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.startValue = animatableColorValue;
        this.endValue = animatableColorValue2;
        this.startControl = animatableFloatValue;
        this.endControl = animatableFloatValue2;
    }
}
