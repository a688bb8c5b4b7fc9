/*
 * Lottie layer that takes up no area and paints nothing. It reuses BaseLayer for construction and
 * bounds handling, then collapses the reported bounds to a zero rectangle. Its drawLayer has no
 * drawing code, so the layer adds nothing to the drawn frame or its measured area. Each override
 * first offers its call to the Titan interceptor $ic.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EmptyLayer extends BaseLayer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Java requires the super call to run first, so BaseLayer setup happens even when the
     * interceptor then takes over the rest of the constructor.
     */
    public EmptyLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{lottieDrawable, layer};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                Object[] callArgs = newInitContext.callArgs;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048576, this, rectF, matrix, z) == null) {
            // The super call runs first for whatever state BaseLayer updates there. The set call
            // afterwards overwrites its rectangle, so when the call is not intercepted, callers
            // get 0,0,0,0 from this layer.
            super.getBounds(rectF, matrix, z);
            rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
        Interceptable interceptable = $ic;
        // Empty body: when the interceptor does not handle the call, nothing is drawn onto the
        // canvas.
        if (interceptable == null || interceptable.invokeLLI(1048577, this, canvas, matrix, i) == null) {
        }
    }
}
