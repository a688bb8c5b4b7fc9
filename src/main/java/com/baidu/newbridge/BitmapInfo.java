/*
 * Holds a bitmap's optional width-height pair and its ColorSpace, set once in the constructor and
 * read through two getters. Each method first offers the call to the Titan interceptor in $ic. A
 * non-null InterceptResult, or an init flag with bit 1 set, replaces the plain logic.
 */
package com.baidu.newbridge;

import android.graphics.ColorSpace;
import android.util.Pair;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BitmapInfo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Pair<Integer, Integer> size;
    public ColorSpace colorSpace;

    public BitmapInfo(int width, int height, ColorSpace colorSpace) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = width;
            os[1] = height;
            os[2] = colorSpace;
            // If the interceptor reports bit 1 in flag, it runs the constructor body itself via
            // invokeInitBody and returns early, so size and colorSpace are not assigned here.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // -1 marks an unknown dimension
        size = (width != -1 && height != -1) ? new Pair<>(width, height) : null;
        this.colorSpace = colorSpace;
    }

    public ColorSpace getColorSpace() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ColorSpace) result.objValue;
            }
        }
        return colorSpace;
    }

    public Pair<Integer, Integer> getSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (Pair) result.objValue;
            }
        }
        return size;
    }
}
