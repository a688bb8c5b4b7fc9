/*
 * Builds the outline of a rectangle with rounded corners for a Lottie layer, driven by three
 * keyframe animations for position (the centre), size and corner radius. The constructor registers
 * those animations with the layer and listens to them; a value change, or a change in a
 * simultaneous trim path linked in connect, clears the cached flag and asks the drawable to
 * redraw. getPath rebuilds the path only then, clamping the radius, tracing edges and corners and
 * applying the collected trim paths, and returns the cached path until the next invalidation.
 * addValueCallback lets callers override size, position or corner radius.
 */
package com.baidu.newbridge;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class RoundedRectangleContent
        implements BaseKeyframeAnimation.AnimationListener2, ContentModel, KeyPathElement {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Collects the simultaneous trim paths found in connect and applies them to the finished
     * outline.
     */
    public MergePathsContent mergePathsContent;
    public Path path;
    public RectF rect;
    /**
     * False after any invalidation; getPath rebuilds only while it is false and sets it once the
     * path is built.
     */
    public boolean isPathValid;

    public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeData2 shape) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = lottieDrawable;
            args[1] = layer;
            args[2] = shape;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.path = new Path();
        this.rect = new RectF();
        this.mergePathsContent = new MergePathsContent();
        this.name = shape.getName();
        this.hidden = shape.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.positionAnimation = shape.getPosition().createAnimation();
        this.sizeAnimation = shape.getSize().createAnimation();
        this.cornerRadiusAnimation = shape.getCornerRadius().createAnimation();
        // Each animation is both registered with the layer and listened to here, so any of its
        // value changes reaches onValueChanged.
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.cornerRadiusAnimation);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
        this.cornerRadiusAnimation.addUpdateListener(this);
    }

    public String name;
    public boolean hidden;
    public LottieDrawable lottieDrawable;
    public BaseKeyframeAnimation<?, PointF> positionAnimation;
    public BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;
    @Override
    public void onValueChanged() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return;
        }
        invalidate();
    }

    @Override
    public void connect(List<Content2> contentsBefore, List<Content2> contentsAfter) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048577, this, contentsBefore, contentsAfter)) != null) {
            return;
        }
        // Only contents placed before this one are scanned, and only SIMULTANEOUSLY trim paths are
        // kept; other trim types and other contents are ignored.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content2 content2 = contentsBefore.get(i);
            if (content2 instanceof ShapeTrimPathContent) {
                ShapeTrimPathContent trimPath = (ShapeTrimPathContent) content2;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    mergePathsContent.addContent(trimPath);
                    // Listening to the trim path makes a change in its trimming invalidate this
                    // outline too.
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048578, this, property, callback)) != null) {
            return;
        }
        // Properties other than these three are ignored; the unchecked cast relies on the caller
        // passing a callback of the matching value type.
        if (property == LottieProperty.SIZE) {
            sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.CORNER_RADIUS) {
            cornerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    public final void invalidate() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return;
        }
        isPathValid = false;
        // Clearing the flag ensures the next getPath rebuilds instead of returning the stale
        // outline.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        InterceptResult invokeLILL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLILL = interceptable.invokeLILL(1048580, this, keyPath, depth, accumulator, currentPartialKeyPath)) != null) {
            return;
        }
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (String) invokeV.objValue;
        }
        return name;
    }

    @Override
    public Path getPath() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (Path) invokeV.objValue;
        }
        if (isPathValid) {
            return path;
        }
        // The reset comes before the hidden check, so a hidden shape yields an empty path that is
        // cached like a visible one.
        path.reset();
        if (hidden) {
            isPathValid = true;
            return path;
        }
        final PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // The radius is clamped to half the shorter side. Example: size 100 by 40 with radius 30
        // gives half sizes 50 and 20, so the radius becomes 20; the straight right and left edges
        // then have zero length and each end of the shape is a half circle.
        float radius = cornerRadiusAnimation == null ? 0f : ((FloatKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        final PointF position = this.positionAnimation.getValue();
        // The outline starts on the right edge just below the top-right corner and runs clockwise
        // on screen, where y grows downward: down the right edge, bottom-right arc, along the
        // bottom, up the left side, along the top.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        // With a zero radius the arcs are skipped and the straight lines meet at sharp corners.
        if (radius > 0) {
            // Each corner arc lies in a square of side twice the radius at that corner; arcTo with
            // false joins it to the current point with a line instead of starting a new contour.
            rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius, position.x + halfWidth, position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius, position.x - halfWidth + 2 * radius, position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();
        // Trim paths are applied after closing, so they act on the complete outline.
        mergePathsContent.applyToPath(path);
        isPathValid = true;
        return path;
    }
}
