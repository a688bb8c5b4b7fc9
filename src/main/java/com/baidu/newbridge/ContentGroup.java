/*
 * Groups the content nodes of one parsed shape group and draws, measures and outlines them as a
 * unit under an optional animated transform. Construction turns items into GraphNodes, builds a
 * TransformKeyframeAnimation from the first AnimatableTransform, listens to it so value changes
 * invalidate the LottieDrawable, and lets TokenProcessor children edit the content list. draw,
 * getBounds and getPath walk children from last to first using matrix, path and two rects as
 * scratch state reused by every call. A non-null result from the static interceptor $ic replaces
 * each method body.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements Content2, PathProvider, BaseKeyframeAnimation2.AnimationListener2, KeyPathResolver {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Built on the first getPathContents call and then reused, so later changes to contents do not
     * show up in it.
     */
    @Nullable
    public List<PathProvider> cachedPathContents;
    /**
     * The same list object passed to the constructor, so edits that TokenProcessor children make
     * through their list iterators during construction are what the group keeps.
     */
    public List<GraphNode> contents;
    public Paint fillPaint;
    public boolean hidden;
    public LottieDrawable lottieDrawable;
    /**
     * Scratch matrix overwritten by draw, getBounds, getPath and getMatrix; a value read from it
     * is only good until the next of those calls.
     */
    public Matrix matrix;
    public String name;
    /**
     * Reset and refilled by getPath, which returns this same object every time.
     */
    public Path path;
    public RectF rect;
    public RectF boundsRect;
    /**
     * Null when no item was an AnimatableTransform; every use below checks for null first.
     */
    @Nullable
    public TransformKeyframeAnimation transform;

    public ContentGroup(LottieDrawable lottieDrawable2, BaseLayer baseLayer, ParsedContent parsedContent) {
        this(lottieDrawable2, baseLayer, parsedContent.getName(), parsedContent.isHidden(), createContents(lottieDrawable2, baseLayer, parsedContent.getItems()), findTransform(parsedContent.getItems()));
    }

    /**
     * Keeps item order and drops items whose createContent returns null, so the result can be
     * shorter than the input; an empty input gives an empty list.
     */
    public static List<GraphNode> createContents(LottieDrawable lottieDrawable2, BaseLayer baseLayer, List<ContentFactory> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65538, null, lottieDrawable2, baseLayer, list);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            GraphNode createContent = list.get(i).createContent(lottieDrawable2, baseLayer);
            if (createContent != null) {
                arrayList.add(createContent);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first AnimatableTransform in list order, or null when there is none; any later
     * ones are ignored.
     */
    @Nullable
    public static AnimatableTransform findTransform(List<ContentFactory> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, list);
            if (result != null) {
                return (AnimatableTransform) result.objValue;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            ContentFactory contentFactory = list.get(i);
            if (contentFactory instanceof AnimatableTransform) {
                return (AnimatableTransform) contentFactory;
            }
        }
        return null;
    }

    /**
     * Reached through the listener registered on the transform in the constructor; asks the
     * drawable to redraw after an animated value changes.
     */
    @Override
    public void onValueChanged() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.lottieDrawable.invalidateSelf();
        }
    }

    public ContentGroup(LottieDrawable lottieDrawable2, BaseLayer baseLayer, String str, boolean z, List<GraphNode> list, @Nullable AnimatableTransform animatableTransform) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[6];
            context.initArgs = os;
            os[0] = lottieDrawable2;
            os[1] = baseLayer;
            os[2] = str;
            os[3] = z;
            os[4] = list;
            os[5] = animatableTransform;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Scratch objects are allocated once here and reused by every draw, bounds and path call.
        this.fillPaint = new LPaint();
        this.rect = new RectF();
        this.matrix = new Matrix();
        this.path = new Path();
        this.boundsRect = new RectF();
        this.name = str;
        this.lottieDrawable = lottieDrawable2;
        this.hidden = z;
        this.contents = list;
        // The transform's animations are added to the layer before this group listens for their
        // changes.
        if (animatableTransform != null) {
            TransformKeyframeAnimation createTransform = animatableTransform.createTransform();
            this.transform = createTransform;
            createTransform.addAnimationsToLayer(baseLayer);
            this.transform.addListener(this);
        }
        // Collects TokenProcessor children last to first, then the second loop runs them in
        // original order; e.g. contents [A, P1, B, P2] gives [P2, P1], and P1 processes before P2.
        // Each gets a fresh iterator positioned at the end of the list.
        ArrayList arrayList = new ArrayList();
        for (int size = list.size() - 1; size >= 0; size--) {
            GraphNode graphNode = list.get(size);
            if (graphNode instanceof TokenProcessor) {
                arrayList.add((TokenProcessor) graphNode);
            }
        }
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ((TokenProcessor) arrayList.get(size2)).process(list.listIterator(list.size()));
        }
    }

    /**
     * Visits children last to first; each gets a new list of the outer list plus children already
     * visited, and the sublist of children before it. For [A, B, C] with outer list O, C gets (O,
     * [A, B]), B gets (O+C, [A]) and A gets (O+C+B, []).
     */
    @Override
    public void connect(List<GraphNode> list, List<GraphNode> list2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, list, list2) == null) {
            ArrayList arrayList = new ArrayList(list.size() + this.contents.size());
            arrayList.addAll(list);
            for (int size = this.contents.size() - 1; size >= 0; size--) {
                GraphNode graphNode = this.contents.get(size);
                graphNode.connect(arrayList, this.contents.subList(0, size));
                arrayList.add(graphNode);
            }
        }
    }

    /**
     * Only the transform receives value callbacks; with no transform the call does nothing, and
     * children are not asked.
     */
    @Override
    public <T> void addValueCallback(T t, @Nullable ValueCallback2<T> valueCallback2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, t, valueCallback2) == null) {
            TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
            if (transformKeyframeAnimation != null) {
                transformKeyframeAnimation.applyValueCallback(t, valueCallback2);
            }
        }
    }

    /**
     * Results are unioned into rectF rather than replacing it, so a caller wanting only this
     * group's bounds clears rectF first; only Content2 children contribute.
     */
    @Override
    public void getBounds(RectF rectF, Matrix matrix2, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048579, this, rectF, matrix2, z) == null) {
            this.matrix.set(matrix2);
            TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
            if (transformKeyframeAnimation != null) {
                this.matrix.preConcat(transformKeyframeAnimation.getMatrix());
            }
            // Cleared once before the loop; after each child writes into it, it is unioned into
            // rectF.
            this.boundsRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            for (int size = this.contents.size() - 1; size >= 0; size--) {
                GraphNode graphNode = this.contents.get(size);
                if (graphNode instanceof Content2) {
                    ((Content2) graphNode).getBounds(this.boundsRect, this.matrix, z);
                    rectF.union(this.boundsRect);
                }
            }
        }
    }

    /**
     * Depth i indexes into the key path; nothing happens unless this group's name matches there.
     */
    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLILL(1048580, this, keyPath, i, list, keyPath2) == null) {
            if (keyPath.matches(getName(), i)) {
                // A group named "__container" still matches and can pass the search to its
                // children, but adds no key of its own and is never resolved itself.
                if (!"__container".equals(getName())) {
                    keyPath2 = keyPath2.addKey(getName());
                    if (keyPath.fullyResolvesTo(getName(), i)) {
                        list.add(keyPath2.resolve(this));
                    }
                }
                if (keyPath.propagateToChildren(getName(), i)) {
                    // Children are searched in list order at depth i plus whatever
                    // incrementDepthBy returns for this name, with the extended key path.
                    int incrementDepthBy = i + keyPath.incrementDepthBy(getName(), i);
                    for (int i2 = 0; i2 < this.contents.size(); i2++) {
                        GraphNode graphNode = this.contents.get(i2);
                        if (graphNode instanceof KeyPathResolver) {
                            ((KeyPathResolver) graphNode).resolveKeyPath(keyPath, incrementDepthBy, list, keyPath2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws nothing when hidden; otherwise folds the transform opacity into the incoming alpha i
     * before drawing children.
     */
    @Override
    public void draw(Canvas canvas, Matrix matrix2, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048581, this, canvas, matrix2, i) == null) {
            int i2;
            if (!this.hidden) {
                this.matrix.set(matrix2);
                TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
                if (transformKeyframeAnimation != null) {
                    this.matrix.preConcat(transformKeyframeAnimation.getMatrix());
                    if (this.transform.getOpacity() == null) {
                        i2 = 100;
                    } else {
                        i2 = this.transform.getOpacity().getValue().intValue();
                    }
                    // Opacity is a percentage scaled onto the 0-255 alpha, with the int cast
                    // truncating; e.g. opacity 50 and alpha 255 give 0.5 * 255 / 255 * 255 =
                    // 127.5, stored as 127.
                    i = (int) ((((((float) i2) / 100.0f) * ((float) i)) / 255.0f) * 255.0f);
                }
                // Draw into an offscreen layer so the group's alpha applies once to all children.
                boolean z = this.lottieDrawable.isApplyingOpacityToLayersEnabled() && hasMultipleDrawables() && i != 255;
                // The layer is used only when the drawable allows it, there are at least two
                // Content2 children and alpha is below 255; a single child at alpha 127 just draws
                // with 127.
                if (z) {
                    this.rect.set(0.0f, 0.0f, 0.0f, 0.0f);
                    getBounds(this.rect, this.matrix, true);
                    this.fillPaint.setAlpha(i);
                    CanvasUtils.saveLayer(canvas, this.rect, this.fillPaint);
                }
                if (z) {
                    // Children then get 255, because the layer paint set above already carries the
                    // group value.
                    i = 255;
                }
                // Drawn from the last element to the first, so the first element ends up on top.
                for (int size = this.contents.size() - 1; size >= 0; size--) {
                    GraphNode graphNode = this.contents.get(size);
                    if (graphNode instanceof Content2) {
                        ((Content2) graphNode).draw(canvas, this.matrix, i);
                    }
                }
                if (z) {
                    canvas.restore();
                }
            }
        }
    }

    @Override
    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.name;
    }

    /**
     * Unlike draw and getBounds, starts from the transform alone, not a parent matrix; a hidden
     * group returns an empty path. The same Path object comes back each call, so a caller keeping
     * it must copy it.
     */
    @Override
    public Path getPath() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (Path) result.objValue;
            }
        }
        this.matrix.reset();
        TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
        if (transformKeyframeAnimation != null) {
            this.matrix.set(transformKeyframeAnimation.getMatrix());
        }
        this.path.reset();
        if (this.hidden) {
            return this.path;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            GraphNode graphNode = this.contents.get(size);
            if (graphNode instanceof PathProvider) {
                this.path.addPath(((PathProvider) graphNode).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    /**
     * Filters contents to PathProvider nodes in list order and caches the list in
     * cachedPathContents.
     */
    public List<PathProvider> getPathContents() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        if (this.cachedPathContents == null) {
            this.cachedPathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                GraphNode graphNode = this.contents.get(i);
                if (graphNode instanceof PathProvider) {
                    this.cachedPathContents.add((PathProvider) graphNode);
                }
            }
        }
        return this.cachedPathContents;
    }

    /**
     * Returns the transform's own matrix when there is one; otherwise resets and returns the
     * shared scratch matrix, which later draw, bounds or path calls overwrite.
     */
    public Matrix getMatrix() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (Matrix) result.objValue;
            }
        }
        TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
        if (transformKeyframeAnimation != null) {
            return transformKeyframeAnimation.getMatrix();
        }
        this.matrix.reset();
        return this.matrix;
    }

    /**
     * Counts only Content2 children and stops at the second one; a list with one Content2 and any
     * number of other nodes gives false.
     */
    public final boolean hasMultipleDrawables() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        int i = 0;
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            if ((this.contents.get(i2) instanceof Content2) && (i = i + 1) >= 2) {
                return true;
            }
        }
        return false;
    }
}
