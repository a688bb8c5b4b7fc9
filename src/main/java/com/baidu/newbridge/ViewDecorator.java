/*
 * Draws a placeholder drawable as an overlay, centred within the padded area of a
 * FunctionCallbackView, but only while the view's current drawable passes checkDrawable. Validity
 * is cached per drawable instance and offsets are cached per view size, so drawOverlay recomputes
 * each only when one of them changes. setPlaceholder must have been called before drawOverlay
 * meets a valid drawable, because the placeholder is dereferenced there without a null check.
 * redisplay() reruns the view's display with a reusable PlaceholderCallback.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import me.panpf.sketch.viewfun.FunctionCallbackView;

public class ViewDecorator extends AbstractDisplayCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public FunctionCallbackView view;
    /**
     * Result of checkDrawable for lastDrawable; hasDrawable() and redisplay() read this cached
     * value.
     */
    public boolean drawableValid;
    @Nullable
    public Drawable lastDrawable;
    /**
     * View size the offsets were computed for. A value of -1 forces the next draw to recompute
     * them.
     */
    public int lastWidth;
    public int lastHeight;
    @Nullable
    public Drawable placeholder;
    public int offsetX;
    public int offsetY;
    @Nullable
    public PlaceholderCallback callback;

    public ViewDecorator(@NonNull FunctionCallbackView functionCallbackView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{functionCallbackView};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.view = functionCallbackView;
    }

    @Override
    public void drawOverlay(@NonNull Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, canvas) == null) {
            Drawable drawable = this.view.getDrawable();
            // Identity comparison, so the check runs only when a different drawable object is
            // installed, not on every frame.
            if (drawable != this.lastDrawable) {
                this.drawableValid = checkDrawable(drawable);
                this.lastDrawable = drawable;
            }
            if (!this.drawableValid) {
                return;
            }
            if (this.lastWidth != this.view.getWidth() || this.lastHeight != this.view.getHeight()) {
                this.lastWidth = this.view.getWidth();
                this.lastHeight = this.view.getHeight();
                // Centres the placeholder in the content box using integer division. Example:
                // width 200, left and right padding 10 each, placeholder width 40, gives 10 + (200
                // - 10 - 10 - 40) / 2 = 80. A placeholder wider than the content box gives an
                // offset smaller than the padding.
                this.offsetX = this.view.getPaddingLeft() + ((((this.view.getWidth() - this.view.getPaddingLeft()) - this.view.getPaddingRight()) - this.placeholder.getBounds().width()) / 2);
                this.offsetY = this.view.getPaddingTop() + ((((this.view.getHeight() - this.view.getPaddingTop()) - this.view.getPaddingBottom()) - this.placeholder.getBounds().height()) / 2);
            }
            // save() and restore() keep the translation from affecting whatever the canvas draws
            // next.
            canvas.save();
            canvas.translate(this.offsetX, this.offsetY);
            this.placeholder.draw(canvas);
            canvas.restore();
        }
    }

    public final boolean checkDrawable(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, drawable);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A null drawable counts as invalid. Otherwise the drawable resolved by b.w must satisfy
        // b.H and must not be an AnimatedImage2.
        if (drawable == null) {
            return false;
        }
        Drawable resolved = me.panpf.sketch.util.b.w(drawable);
        return me.panpf.sketch.util.b.H(resolved) && !(resolved instanceof AnimatedImage2);
    }

    public boolean hasDrawable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.drawableValid;
    }

    public boolean redisplay(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, view);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A redisplay happens only for a valid drawable. The callback is created on first use and
        // then reused for every later redisplay.
        if (hasDrawable()) {
            if (this.callback == null) {
                this.callback = new PlaceholderCallback();
            }
            this.view.redisplay(this.callback);
            return true;
        }
        return false;
    }

    public boolean setPlaceholder(@NonNull Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, drawable);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Passing the same instance again returns false and keeps the cached offsets.
        if (this.placeholder == drawable) {
            return false;
        }
        this.placeholder = drawable;
        // Resetting lastWidth makes the next drawOverlay recompute offsets for the new
        // placeholder's size even if the view size has not changed.
        this.lastWidth = -1;
        // Bounds start at the origin at intrinsic size; drawOverlay positions the placeholder by
        // translating the canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return true;
    }

    public static class PlaceholderCallback implements ResultCallback2 {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public PlaceholderCallback() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        @Override
        public void onResult(@NonNull String str, @NonNull DisplayOptions displayOptions) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048576, this, str, displayOptions) == null) {
                displayOptions.setLoadingImage(new EmptyResult());
                displayOptions.setEnabled(true);
            }
        }
    }
}
