/*
 * Holds a gradient as parallel arrays of stop positions and colors, and can overwrite itself with
 * a blend of two other gradients. The arrays given to the constructor are stored by reference. The
 * getters return those same arrays, and interpolate writes into them in place. Each method first
 * offers its call to the Titan interceptor $ic, whose non-null result replaces the normal body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ColorGradient {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int[] colors;
    public float[] positions;

    public ColorGradient(float[] positions, int[] colors) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{positions, colors};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.positions = positions;
        this.colors = colors;
    }

    public int[] getColors() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (int[]) invokeV.objValue;
        }
        return this.colors;
    }

    /**
     * Counts entries in colors only; the length of positions is not consulted.
     */
    public int getColorCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.intValue;
        }
        return this.colors.length;
    }

    public float[] getPositions() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (float[]) invokeV.objValue;
        }
        return this.positions;
    }

    public void interpolate(ColorGradient start, ColorGradient end, float f) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048579, this, new Object[]{start, end, Float.valueOf(f)}) == null) {
            // Only the lengths of start and end are compared. This gradient's arrays must hold at
            // least that many entries, or the loop throws ArrayIndexOutOfBoundsException. The
            // positions arrays of start and end must also be as long as their colors.
            if (start.colors.length == end.colors.length) {
                for (int i = 0; i < start.colors.length; i++) {
                    // Index i of this gradient is rebuilt from index i of start and end with the
                    // same fraction f. Stops are therefore matched by their place in the array,
                    // not by their values.
                    this.positions[i] = MiscUtils.lerp(start.positions[i], end.positions[i], f);
                    this.colors[i] = ColorUtils2.evaluate(f, start.colors[i], end.colors[i]);
                }
                return;
            }
            // Mismatched lengths, such as 3 versus 4 colors, throw before anything is written, so
            // this gradient is left unchanged.
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + start.colors.length + " vs " + end.colors.length + ")");
        }
    }
}
