/*
 * Plain mutable holder of public fields for size, offsets, visibility and enabled flags, four
 * paddings and an int array annotated @ColorInt; it has no methods of its own.
 */
package com.baidu.newbridge;

import androidx.annotation.ColorInt;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class StyleAttrs {
    public static Interceptable $ic;
    public int width;
    public int height;
    public int left;
    public int top;
    public boolean visible;
    public boolean enabled;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    @ColorInt
    public int[] colors;
    public transient FieldHolder $fh;

    public StyleAttrs() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Unless the interceptor takes over construction, nothing is set: ints start at 0,
            // booleans at false and colors at null.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
