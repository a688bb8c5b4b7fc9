/*
 * Shows loaded resources in an ImageView and keeps any Animatable resource in step with load
 * events and with onStart and onStop. Most load callbacks funnel through updateResource, which
 * lets the subclass apply the resource in setResourceInternal and then records it in the
 * animatable field; onStart and onStop only start or stop what that field holds. On start, failure
 * and clear, the resource is reset to null and the callback's drawable goes to setDrawable. Each
 * concrete method offers its call to the static $ic interceptor first, and a non-null result skips
 * the body.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements ResourceTransition.ViewAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null whenever the current resource is not Animatable, so onStart and onStop have nothing to
     * touch.
     */
    @Nullable
    public Animatable animatable;

    public final void setAnimatableResource(@Nullable Z z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, z) == null) {
            // Only Animatable resources are kept and started at once; anything else, including
            // null, clears the field so a previous animation is not restarted later.
            if (z instanceof Animatable) {
                Animatable animatable = (Animatable) z;
                this.animatable = animatable;
                animatable.start();
                return;
            }
            this.animatable = null;
        }
    }

    public abstract void setResourceInternal(@Nullable Z z);

    public void setDrawable(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, drawable) == null) {
            ((ImageView) this.view).setImageDrawable(drawable);
        }
    }

    public final void updateResource(@Nullable Z z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, z) == null) {
            // The subclass applies the resource first, and the animation is started only after
            // that.
            setResourceInternal(z);
            setAnimatableResource(z);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, drawable) == null) {
            super.onLoadCleared(drawable);
            // The animation must be stopped before updateResource(null), which nulls the field and
            // would lose the reference.
            Animatable animatable = this.animatable;
            if (animatable != null) {
                animatable.stop();
            }
            updateResource(null);
            // Called last, so the drawable given to this callback is applied after the subclass
            // has handled the null resource.
            setDrawable(drawable);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, drawable) == null) {
            super.onLoadFailed(drawable);
            // Unlike onLoadCleared, a running animation is not stopped here; its field is simply
            // cleared by updateResource(null).
            updateResource(null);
            setDrawable(drawable);
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, drawable) == null) {
            super.onLoadStarted(drawable);
            updateResource(null);
            setDrawable(drawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull Z z, @Nullable ResourceTransition<? super Z> resourceTransition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048583, this, z, resourceTransition) == null) {
            // With no transition, or when transition returns false, the resource is applied
            // normally. When it returns true, the transition, given this object as its
            // ViewAdapter, displays the resource, so only the animatable field is updated.
            if (resourceTransition == null || !resourceTransition.transition(z, this)) {
                updateResource(z);
            } else {
                setAnimatableResource(z);
            }
        }
    }

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{imageView};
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

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            Animatable animatable = this.animatable;
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    @Override
    public void onStop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            Animatable animatable = this.animatable;
            if (animatable != null) {
                animatable.stop();
            }
        }
    }
}
