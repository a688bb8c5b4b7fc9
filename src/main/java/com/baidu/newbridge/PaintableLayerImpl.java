/*
 * Layer with no behaviour of its own. The setters return this so calls can be chained, draw()
 * reports true, and destroy() and refresh() are empty. Each method first calls $ic with its own id
 * and argument, using invokeF, invokeZ, invokeI or invokeL to match the parameter type. Whenever
 * the interceptor's result is non-null, the method returns that result instead.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PaintableLayerImpl implements PaintableLayer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If the interceptor's init flag has bit 1, invokeInitBody takes over construction and the
     * constructor returns early.
     */
    public PaintableLayerImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Without an interceptor the alpha value is ignored and the same instance is returned, so
     * setAlpha(0.5f).setLevel(2) chains on one object.
     */
    @Override
    public LayerBuilder setAlpha(float alpha) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048582, this, alpha);
            if (result != null) {
                return (LayerBuilder) result.objValue;
            }
        }
        return this;
    }

    /**
     * The flag goes to the interceptor through invokeZ. With no interceptor result it has no
     * effect.
     */
    @Override
    public LayerBuilder setEnabled(boolean enable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048577, this, enable);
            if (result != null) {
                return (LayerBuilder) result.objValue;
            }
        }
        return this;
    }

    /**
     * The level reaches only the interceptor, through invokeI. Otherwise it is dropped.
     */
    @Override
    public LayerBuilder setLevel(int level) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048576, this, level);
            if (result != null) {
                return (LayerBuilder) result.objValue;
            }
        }
        return this;
    }

    /**
     * Same as setEnabled, with its own id. Visibility is not stored anywhere here.
     */
    @Override
    public LayerBuilder setVisible(boolean visible) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048578, this, visible);
            if (result != null) {
                return (LayerBuilder) result.objValue;
            }
        }
        return this;
    }

    /**
     * Returns the interceptor's booleanValue when it answers, otherwise true, even though nothing
     * is painted on the canvas.
     */
    @Override
    public boolean draw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, canvas);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    /**
     * Nothing is released here. Any cleanup happens only inside the interceptor.
     */
    @Override
    public void destroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            return;
        }
    }

    /**
     * An empty refresh unless the interceptor handles it.
     */
    @Override
    public void refresh() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            return;
        }
    }
}
