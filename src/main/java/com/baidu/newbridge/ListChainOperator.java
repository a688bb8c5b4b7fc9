/*
 * Supplies a ColorGradientAnimation built from the keyframe list handed to the constructor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public class ListChainOperator extends qd<ColorGradient, ColorGradient> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ListChainOperator(List<ae1<ColorGradient>> list) {
        super(list);
    }

    @Override
    public ve<ColorGradient, ColorGradient> buildAnimation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ve) result.objValue;
            }
        }
        // A new animation is built on each call from the keyframes kept by the superclass.
        return new ColorGradientAnimation(keyframes);
    }
}
