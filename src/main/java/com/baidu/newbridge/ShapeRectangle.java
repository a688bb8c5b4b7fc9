/*
 * Lottie shape model holding a name, an animatable position, a corner radius animation and hidden
 * and reversed flags, all set once in the constructor. createContent turns the model into drawable
 * content for a given LottieDrawable and layer by building an EllipseContent that is given this
 * model, and the getters expose the stored fields. createContent and each getter first let an
 * installed Titan interceptor supply the result, and fall back to the field or the default content
 * only when nothing comes back.
 */
package com.baidu.newbridge;

import android.graphics.PointF;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShapeRectangle
        implements ContentFactory {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String name;
    /**
     * Position and corner radius are stored as given, not copied, so the model shares them with
     * its caller.
     */
    public AnimatablePointValue<PointF, PointF> position;
    public PointKeyframeAnimation cornerRadius;
    public boolean hidden;
    public boolean reversed;

    public ShapeRectangle(String name, AnimatablePointValue<PointF, PointF> position, PointKeyframeAnimation cornerRadius, boolean hidden, boolean reversed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[5];
            context.initArgs = os;
            os[0] = name;
            os[1] = position;
            os[2] = cornerRadius;
            os[3] = hidden;
            os[4] = reversed;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1 of the flag, the patch body runs in place of the
            // assignments below, and the fields stay null or false unless the patch sets them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.name = name;
        this.position = position;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public
     GraphNode createContent(LottieDrawable lottieDrawable, BaseLayer layer)  {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, lottieDrawable, layer);
            if (result != null) {
                return (GraphNode) result.objValue;
            }
        }
        // A new content object is built on each call, tied to the given drawable, layer and this
        // model; e.g. two layers using the same shape get two separate contents.
        return new EllipseContent(lottieDrawable, layer, this);
    }

    /**
     * Each getter returns its stored field directly unless a patch result comes first; isReversed
     * and isHidden return the flags passed to the constructor.
     */
    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return name;
    }

    public AnimatablePointValue<PointF, PointF> getPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (AnimatablePointValue) result.objValue;
            }
        }
        return position;
    }

    public PointKeyframeAnimation getCornerRadius() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (PointKeyframeAnimation) result.objValue;
            }
        }
        return cornerRadius;
    }

    public boolean isReversed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return reversed;
    }

    public boolean isHidden() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return hidden;
    }

}
