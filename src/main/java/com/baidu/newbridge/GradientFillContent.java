/*
 * Fills the union of connected shape paths with a linear or radial gradient inside a Lottie layer.
 * The constructor builds animations for gradient colors, opacity, start point and end point from
 * the GradientFill and listens to each, so any change invalidates the LottieDrawable. connect
 * collects the PathProvider nodes whose paths getBounds and draw merge into one transformed path.
 * At draw time the shader comes from a per-type cache keyed by getGradientHash, which quantizes
 * animation progress into cacheSteps buckets. A GRADIENT_COLOR callback clears both caches, and
 * mapColors substitutes its colors for the gradient's.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements Content2, BaseKeyframeAnimation2.AnimationListener2, CombinedInterface {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created only by addValueCallback for GRADIENT_COLOR; while it is non-null, its value
     * overrides the gradient's colors in mapColors.
     */
    @Nullable
    public SingleValueKeyframeAnimation colorCallbackAnimation;
    /**
     * Buckets per animation for getGradientHash. A duration of 1000 gives 31 after the cast
     * truncates 31.25, and any duration under 32 gives 0, so every progress then maps to the same
     * key.
     */
    public int cacheSteps;
    /**
     * Shaders cached by gradient hash, one map per gradient type; these maps are cleared only when
     * a non-null GRADIENT_COLOR callback is added.
     */
    public LongSparseArray<LinearGradient> linearGradientCache;
    public LongSparseArray<RadialGradient> radialGradientCache;
    /**
     * Set only while a COLOR_FILTER callback is registered; draw applies its value to the paint.
     */
    @Nullable
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;
    public Paint paint;
    public RectF bounds;
    /**
     * Filled by connect; their paths are merged into path on every getBounds and draw.
     */
    public List<PathProvider> pathContents;
    public BaseLayer layer;
    public BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public BaseKeyframeAnimation2<PointF, PointF> startPointAnimation;
    public BaseKeyframeAnimation2<PointF, PointF> endPointAnimation;
    public BaseKeyframeAnimation2<ColorGradient, ColorGradient> gradientColorAnimation;
    @NonNull
    public String name;
    public boolean hidden;
    public LottieDrawable drawable;
    /**
     * Scratch path that is reset and rebuilt from pathContents on each getBounds and draw; its
     * fill type comes from the GradientFill.
     */
    public Path path;
    public GradientType gradientType;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer layer, GradientFill gradientFill) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = lottieDrawable;
            args[1] = layer;
            args[2] = gradientFill;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the hook sets flag bit 1, it runs the body itself and returns early, leaving
            // every field unset here, including the caches.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.linearGradientCache = new LongSparseArray<>();
        this.radialGradientCache = new LongSparseArray<>();
        this.path = new Path();
        this.paint = new LPaint(1);
        this.bounds = new RectF();
        this.pathContents = new ArrayList<>();
        this.layer = layer;
        this.name = gradientFill.getName();
        this.hidden = gradientFill.isHidden();
        this.drawable = lottieDrawable;
        this.gradientType = gradientFill.getGradientType();
        this.path.setFillType(gradientFill.getFillType());
        // One cache step per 32 units of the composition's duration.
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32.0f);
        // Each of the four animations lists this as its update listener, so onValueChanged fires
        // on every change and the drawable is invalidated.
        this.gradientColorAnimation = gradientFill.getGradientColor().createAnimation();
        this.gradientColorAnimation.addUpdateListener(this);
        layer.i(this.gradientColorAnimation);
        this.opacityAnimation = gradientFill.getOpacity().createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        layer.i(this.opacityAnimation);
        this.startPointAnimation = gradientFill.getStartPoint().createAnimation();
        this.startPointAnimation.addUpdateListener(this);
        layer.i(this.startPointAnimation);
        this.endPointAnimation = gradientFill.getEndPoint().createAnimation();
        this.endPointAnimation.addUpdateListener(this);
        layer.i(this.endPointAnimation);
    }

    /**
     * Asks the LottieDrawable to redraw; the shader is looked up again at the next draw.
     */
    @Override
    public void onValueChanged() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.drawable.invalidateSelf();
        }
    }

    @Override
    public void connect(List<GraphNode> list, List<GraphNode> list2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, list, list2) == null) {
            // Only the second list is read. PathProvider nodes are appended in order, and calling
            // connect again appends them again.
            for (int i = 0; i < list2.size(); i++) {
                GraphNode node = list2.get(i);
                if (node instanceof PathProvider) {
                    this.pathContents.add((PathProvider) node);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048578, this, property, callback) != null) {
            return;
        }
        // Opacity callbacks go to the existing opacity animation. The two other handled properties
        // swap in a SingleValueKeyframeAnimation, and any other property is ignored.
        if (property == LottieProperty.OPACITY) {
            this.opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // Any previous filter animation is handed to layer.C before replacement. A null
            // callback leaves colorFilterAnimation null, so draw no longer sets a filter.
            if (this.colorFilterAnimation != null) {
                this.layer.C(this.colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new SingleValueKeyframeAnimation<>((ValueCallback<ColorFilter>) callback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.i(this.colorFilterAnimation);
        } else if (property == LottieProperty.GRADIENT_COLOR) {
            if (this.colorCallbackAnimation != null) {
                this.layer.C(this.colorCallbackAnimation);
            }
            if (callback == null) {
                this.colorCallbackAnimation = null;
                return;
            }
            // The caches are keyed only by animation progress, not by callback colors, so shaders
            // built with earlier colors are dropped before the new callback takes effect.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            this.colorCallbackAnimation = new SingleValueKeyframeAnimation<>(callback);
            this.colorCallbackAnimation.addUpdateListener(this);
            this.layer.i(this.colorCallbackAnimation);
        }
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048579, this, rectF, matrix, z) == null) {
            this.path.reset();
            for (int i = 0; i < this.pathContents.size(); i++) {
                this.path.addPath(this.pathContents.get(i).getPath(), matrix);
            }
            this.path.computeBounds(rectF, false);
            // Grows the bounds by one unit on each side; bounds of (0, 0, 10, 10) become (-1, -1,
            // 11, 11).
            rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
        }
    }

    public final int getGradientHash() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Each progress is scaled by cacheSteps and rounded; with 31 steps, a progress of 0.5
        // gives round(15.5) = 16.
        int round = Math.round(this.startPointAnimation.getProgress() * ((float) this.cacheSteps));
        int round2 = Math.round(this.endPointAnimation.getProgress() * ((float) this.cacheSteps));
        int round3 = Math.round(this.gradientColorAnimation.getProgress() * ((float) this.cacheSteps));
        // Starting from 17, each nonzero bucket multiplies the key by 31 and by itself, and zero
        // buckets are skipped so they do not zero the product. With start 16, end 0 and color 31,
        // the key is 17*31*16 = 8432, then 8432*31*31 = 8103152. Three zero buckets give 17.
        int i = 17;
        if (round != 0) {
            i = 17 * 31 * round;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    public final LinearGradient getLinearGradient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (LinearGradient) result.objValue;
            }
        }
        // A cache hit returns the same shader for every frame whose three progress buckets match,
        // so frames between bucket edges reuse an earlier gradient.
        int gradientHash = getGradientHash();
        LinearGradient linearGradient = this.linearGradientCache.get((long) gradientHash);
        if (linearGradient != null) {
            return linearGradient;
        }
        PointF startPoint = this.startPointAnimation.getValue();
        PointF endPoint = this.endPointAnimation.getValue();
        ColorGradient gradientColor = this.gradientColorAnimation.getValue();
        // The gradient runs from the start point to the end point, with colors passed through
        // mapColors, and CLAMP extends the end colors beyond both points.
        LinearGradient newGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mapColors(gradientColor.getColors()), gradientColor.getPositions(), Shader.TileMode.CLAMP);
        this.linearGradientCache.put((long) gradientHash, newGradient);
        return newGradient;
    }

    public final RadialGradient getRadialGradient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (RadialGradient) result.objValue;
            }
        }
        float radius;
        int gradientHash = getGradientHash();
        RadialGradient radialGradient = this.radialGradientCache.get((long) gradientHash);
        if (radialGradient != null) {
            return radialGradient;
        }
        PointF startPoint = this.startPointAnimation.getValue();
        PointF endPoint = this.endPointAnimation.getValue();
        ColorGradient gradientColor = this.gradientColorAnimation.getValue();
        int[] mapColors = mapColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        // The start point is the center and its distance to the end point is the radius; start (0,
        // 0) and end (3, 4) give a radius of 5.
        float centerX = startPoint.x;
        float centerY = startPoint.y;
        float hypot = (float) Math.hypot((double) (endPoint.x - centerX), (double) (endPoint.y - centerY));
        // Coincident points give a zero distance, which android.graphics.RadialGradient rejects as
        // a radius, so a tiny positive radius is used instead.
        if (hypot <= 0.0f) {
            radius = 0.001f;
        } else {
            radius = hypot;
        }
        RadialGradient newGradient = new RadialGradient(centerX, centerY, radius, mapColors, positions, Shader.TileMode.CLAMP);
        this.radialGradientCache.put((long) gradientHash, newGradient);
        return newGradient;
    }

    public final int[] mapColors(int[] colors) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, colors);
            if (result != null) {
                return (int[]) result.objValue;
            }
        }
        // Without a GRADIENT_COLOR callback, the input array is returned as is.
        SingleValueKeyframeAnimation colorCallbackAnimation = this.colorCallbackAnimation;
        if (colorCallbackAnimation != null) {
            Integer[] colorValues = (Integer[]) colorCallbackAnimation.getValue();
            // Equal lengths overwrite the passed array in place, unboxing each Integer; otherwise
            // a new array sized to the callback's value is filled and returned.
            if (colors.length == colorValues.length) {
                int i = 0;
                while (i < colors.length) {
                    colors[i] = colorValues[i];
                    i++;
                }
            } else {
                colors = new int[colorValues.length];
                int i2 = 0;
                while (i2 < colorValues.length) {
                    colors[i2] = colorValues[i2];
                    i2++;
                }
            }
        }
        return colors;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLILL(1048581, this, keyPath, i, list, keyPath2) == null) {
            // Key-path matching is left to MiscUtils.resolveKeyPath, with this content passed as
            // the last argument.
            MiscUtils.resolveKeyPath(keyPath, i, list, keyPath2, this);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048582, this, canvas, matrix, i) == null) {
            if (!this.hidden) {
                Trace.beginSection("GradientFillContent#draw");
                this.path.reset();
                for (int i2 = 0; i2 < this.pathContents.size(); i2++) {
                    this.path.addPath(this.pathContents.get(i2).getPath(), matrix);
                }
                this.path.computeBounds(this.bounds, false);
                // Any type other than LINEAR takes the radial branch. The local matrix is the one
                // applied to the path, so the gradient points are mapped by the same matrix as the
                // shape.
                Shader shader = this.gradientType == GradientType.LINEAR ? getLinearGradient() : getRadialGradient();
                shader.setLocalMatrix(matrix);
                this.paint.setShader(shader);
                if (this.colorFilterAnimation != null) {
                    this.paint.setColorFilter(this.colorFilterAnimation.getValue());
                }
                // Alpha combines the incoming alpha i, scaled as 0..255, with the opacity
                // percentage. For example, i = 255 and opacity 50 give (1 * 50 / 100) * 255 =
                // 127.5, which is truncated to 127 and then clamped to 0..255.
                this.paint.setAlpha(MiscUtils.clamp((int) ((((((float) i) / 255.0f) * this.opacityAnimation.getValue().intValue()) / 100.0f) * 255.0f), 0, 255));
                canvas.drawPath(this.path, this.paint);
                Trace.endSection("GradientFillContent#draw");
            }
        }
    }

    @Override
    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.name;
    }
}
