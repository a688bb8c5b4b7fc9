/*
 * A Lottie content for a shape stroke that adds an animatable color and an optional color filter
 * on top of BaseStrokeContent. Construction converts the ShapeStroke's cap and join to Paint
 * values and passes them, with its other values, to the superclass. It then registers a color
 * animation with the layer. addValueCallback can replace the COLOR callback or install a
 * COLOR_FILTER animation, and draw applies both to the paint before the superclass draws the
 * stroke.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class StrokeContent extends BaseStrokeContent {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String name;
    public boolean hidden;
    public BaseLayer layer;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    /**
     * A constructor must call this() or super() before anything else, so the interceptor hook runs
     * inside the static interceptInit while the arguments for this() are evaluated, before the
     * superclass is built.
     */
    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke shapeStroke) {
        this(interceptInit(lottieDrawable, layer, shapeStroke), lottieDrawable, layer, shapeStroke);
    }

    // Runs the Titan pre-init hook; returns the context only when Titan takes over the constructor.
    private static InitContext interceptInit(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke shapeStroke) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = lottieDrawable;
            os[1] = layer;
            os[2] = shapeStroke;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return context;
            }
        }
        return null;
    }

    /**
     * context is non-null only when the interceptor took over. In that case the nine superclass
     * arguments come from context.callArgs at indices 0 to 8, in the same order as the
     * ShapeStroke-derived values.
     */
    private StrokeContent(InitContext context, LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke shapeStroke) {
        super(context != null ? (LottieDrawable) context.callArgs[0] : lottieDrawable,
                context != null ? (BaseLayer) context.callArgs[1] : layer,
                context != null ? (Paint.Cap) context.callArgs[2] : shapeStroke.b().toPaintCap(),
                context != null ? (Paint.Join) context.callArgs[3] : shapeStroke.e().toPaintJoin(),
                context != null ? (Float) context.callArgs[4] : shapeStroke.g(),
                context != null ? (AnimatableIntegerValue) context.callArgs[5] : shapeStroke.i(),
                context != null ? (AnimatableFloatValue) context.callArgs[6] : shapeStroke.j(),
                context != null ? (List) context.callArgs[7] : shapeStroke.f(),
                context != null ? (AnimatableFloatValue) context.callArgs[8] : shapeStroke.d());
        // With an intercepted init the interceptor runs the rest of the body, so layer, name,
        // hidden and colorAnimation are not set here.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        this.layer = layer;
        this.name = shapeStroke.h();
        this.hidden = shapeStroke.k();
        // The color animation is listened to by this content and also added to the layer through
        // layer.i. draw later casts it to IntegerKeyframeAnimation, so a different type from
        // createAnimation would fail there with ClassCastException.
        this.colorAnimation = shapeStroke.c().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.i(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable LottieValueCallback<T> lottieValueCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, t, lottieValueCallback) == null) {
            super.addValueCallback(t, lottieValueCallback);
            // COLOR only swaps the value callback on the existing color animation, and a null
            // callback is passed through unchanged.
            if (t == LottieProperty.COLOR) {
                this.colorAnimation.setValueCallback((LottieValueCallback<Integer>) lottieValueCallback);
            } else if (t == LottieProperty.COLOR_FILTER) {
                // Any previous filter animation is removed from the layer first, so at most one
                // stays registered. A null callback then clears the filter; otherwise a
                // SingleValueKeyframeAnimation wrapping the callback is created, listened to and
                // added to the layer.
                if (this.colorFilterAnimation != null) {
                    this.layer.C(this.colorFilterAnimation);
                }
                if (lottieValueCallback == null) {
                    this.colorFilterAnimation = null;
                    return;
                }
                this.colorFilterAnimation = new SingleValueKeyframeAnimation<>((LottieValueCallback<ColorFilter>) lottieValueCallback);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.i(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048577, this, canvas, matrix, i) == null) {
            // A hidden stroke sets nothing on the paint and skips the superclass draw as well.
            if (!this.hidden) {
                // The color and optional filter are written to the paint on every draw, so values
                // changed by callbacks show on the next frame.
                this.paint.setColor(((IntegerKeyframeAnimation) this.colorAnimation).getIntValue());
                if (this.colorFilterAnimation != null) {
                    this.paint.setColorFilter(this.colorFilterAnimation.getValue());
                }
                super.draw(canvas, matrix, i);
            }
        }
    }

    @Override
    public String getName() {
        // A non-null interceptor result supplies the name in place of the field.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.name;
    }
}
