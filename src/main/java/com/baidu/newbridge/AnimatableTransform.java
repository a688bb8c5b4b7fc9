/*
 * Holds up to nine nullable animatable transform parts and turns them into a
 * TransformKeyframeAnimation through createTransform. ContentGroup picks the first instance of
 * this type out of a group's items and builds its transform from it. createContent returns null,
 * so this object never becomes a drawable node itself. Each method and the nine-argument
 * constructor first offer the call to the static interceptor $ic, and a non-null result from it
 * replaces the normal body.
 */
package com.baidu.newbridge;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AnimatableTransform implements ContentFactory {
    /**
     * Static interceptor shared by all instances; while it is null every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Each part may be null: the no-argument constructor leaves all nine null, and the getters
     * return whatever is stored without substituting defaults.
     */
    @Nullable
    public KeyframeAnimationProvider anchorPoint;
    @Nullable
    public AnimatablePointValue<PointF, PointF> position;
    @Nullable
    public ScaleAnimatable rotation;
    @Nullable
    public AnimatableFloatValue scale;
    @Nullable
    public AnimatableFloatValue2 skew;
    @Nullable
    public AnimatableFloatValue opacity;
    @Nullable
    public AnimatableFloatValue startOpacity;
    @Nullable
    public AnimatableFloatValue endOpacity;
    @Nullable
    public AnimatableFloatValue skewAngle;

    /**
     * Builds a fresh TransformKeyframeAnimation on every call rather than caching one;
     * ContentGroup calls it once, in its constructor, and keeps the result.
     */
    public TransformKeyframeAnimation createTransform() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the interceptor declined, so the method falls through
            // to its own body; the same rule holds in every getter below.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (TransformKeyframeAnimation) result.objValue;
            }
        }
        return new TransformKeyframeAnimation(this);
    }

    @Nullable
    public KeyframeAnimationProvider getAnchorPoint() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (KeyframeAnimationProvider) result.objValue;
            }
        }
        return this.anchorPoint;
    }

    @Nullable
    public AnimatableFloatValue getStartOpacity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (AnimatableFloatValue) result.objValue;
            }
        }
        return this.startOpacity;
    }

    /**
     * Skew uses AnimatableFloatValue2 while skewAngle uses AnimatableFloatValue, and the two are
     * stored in separate fields.
     */
    @Nullable
    public AnimatableFloatValue2 getSkew() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (AnimatableFloatValue2) result.objValue;
            }
        }
        return this.skew;
    }

    @Nullable
    public AnimatablePointValue<PointF, PointF> getPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (AnimatablePointValue) result.objValue;
            }
        }
        return this.position;
    }

    @Nullable
    public AnimatableFloatValue getScale() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (AnimatableFloatValue) result.objValue;
            }
        }
        return this.scale;
    }

    /**
     * Rotation is typed ScaleAnimatable, unlike the float-valued parts.
     */
    @Nullable
    public ScaleAnimatable getRotation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (ScaleAnimatable) result.objValue;
            }
        }
        return this.rotation;
    }

    /**
     * Start and end opacity are kept apart from opacity, and each of the three can be null
     * independently.
     */
    @Nullable
    public AnimatableFloatValue getEndOpacity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (AnimatableFloatValue) result.objValue;
            }
        }
        return this.endOpacity;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (AnimatableFloatValue) result.objValue;
            }
        }
        return this.skewAngle;
    }

    @Nullable
    public AnimatableFloatValue getOpacity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (AnimatableFloatValue) result.objValue;
            }
        }
        return this.opacity;
    }

    /**
     * Delegates with nine nulls, so every getter returns null unless a field is later assigned
     * directly.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameters map in order to anchorPoint, position, rotation, scale, skew, opacity,
     * startOpacity, endOpacity and skewAngle; the four trailing AnimatableFloatValue arguments
     * share one type, so the compiler cannot catch a swapped order.
     */
    public AnimatableTransform(@Nullable KeyframeAnimationProvider keyframeAnimationProvider, @Nullable AnimatablePointValue<PointF, PointF> animatablePointValue, @Nullable ScaleAnimatable scaleAnimatable, @Nullable AnimatableFloatValue animatableFloatValue, @Nullable AnimatableFloatValue2 animatableFloatValue2, @Nullable AnimatableFloatValue animatableFloatValue3, @Nullable AnimatableFloatValue animatableFloatValue4, @Nullable AnimatableFloatValue animatableFloatValue5, @Nullable AnimatableFloatValue animatableFloatValue6) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With an interceptor installed, the nine arguments are packed into an InitContext in
            // parameter order; when the interceptor sets bit 1 of the returned flag, it runs the
            // constructor body itself against thisArg and the field assignments below are skipped.
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[9];
            context.initArgs = os;
            os[0] = keyframeAnimationProvider;
            os[1] = animatablePointValue;
            os[2] = scaleAnimatable;
            os[3] = animatableFloatValue;
            os[4] = animatableFloatValue2;
            os[5] = animatableFloatValue3;
            os[6] = animatableFloatValue4;
            os[7] = animatableFloatValue5;
            os[8] = animatableFloatValue6;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // References are stored as given with no null checks, so the objects passed in are shared
        // with the caller.
        this.anchorPoint = keyframeAnimationProvider;
        this.position = animatablePointValue;
        this.rotation = scaleAnimatable;
        this.scale = animatableFloatValue;
        this.skew = animatableFloatValue2;
        this.opacity = animatableFloatValue3;
        this.startOpacity = animatableFloatValue4;
        this.endOpacity = animatableFloatValue5;
        this.skewAngle = animatableFloatValue6;
    }

    /**
     * Returns null, so ContentGroup.createContents leaves this item out of the node list; the
     * transform reaches the group only through findTransform.
     */
    @Override
    @Nullable
    public GraphNode createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, lottieDrawable, baseLayer);
            if (result != null) {
                return (GraphNode) result.objValue;
            }
        }
        return null;
    }
}
