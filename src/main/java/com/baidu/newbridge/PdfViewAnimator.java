/*
 * Drives smooth horizontal scrolling, vertical scrolling and zoom changes on a PDFView through one
 * shared ValueAnimator. Each animate method cancels whatever is running, builds a 400 ms
 * decelerating float animation from its first argument to its second, and attaches an inner
 * listener that pushes every interpolated value into the view. Because the animator field is
 * shared, starting any animation stops the previous one of any kind, and cancelAnimation also
 * clears the field. The inner listeners reach pdfView through the outer instance, so they act on
 * the view passed to the constructor. When $ic is set, each call is first offered to it.
 */
package com.baidu.newbridge;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.joanzapata.pdfview.PDFView;

public class PdfViewAnimator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Must be non-null before an animation starts, because the listeners call it on every frame
     * without a check.
     */
    public PDFView pdfView;

    /**
     * The single animation in flight, or null before the first animate call and after
     * cancelAnimation; each animate method replaces it.
     */
    public ValueAnimator animator;

    public PdfViewAnimator(PDFView pdfView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pdfView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfView = pdfView;
    }

    /**
     * Animates the horizontal offset from ef to st while keeping the current vertical offset, so
     * the view scrolls sideways only.
     */
    public void animateXOffset(float ef, float st) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{ef, st}) == null) {
            // Cancelling first keeps the old listener from writing values that fight the new
            // animation on every frame.
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(ef, st);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new XOffsetListener());
            // Over 400 ms the decelerate interpolator covers most of the distance early and eases
            // into st at the end.
            animator.setDuration(400);
            animator.start();
        }
    }

    /**
     * Mirrors animateXOffset on the vertical axis, keeping the current horizontal offset.
     */
    public void animateYOffset(float ef, float st) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{ef, st}) == null) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(ef, st);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new YOffsetListener());
            animator.setDuration(400);
            animator.start();
        }
    }

    /**
     * Animates the zoom level from ef to st around the view's centre; unlike the offset
     * animations, it also listens for the end so that pages are reloaded at the final zoom.
     */
    public void animateZoom(float ef, float st) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{ef, st}) == null) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(ef, st);
            animator.setInterpolator(new DecelerateInterpolator());
            // One instance is registered both as the per-frame listener and as the lifecycle
            // listener, so the same object handles the frames and the end event.
            ZoomListener zoomListener = new ZoomListener();
            animator.addUpdateListener(zoomListener);
            animator.addListener(zoomListener);
            animator.setDuration(400);
            animator.start();
        }
    }

    /**
     * Stops any running animation and drops the reference; with nothing stored it does nothing.
     */
    public void cancelAnimation() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
    }

    /**
     * Writes each animated value as the vertical offset.
     */
    public class YOffsetListener implements ValueAnimator.AnimatorUpdateListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public YOffsetListener() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = PdfViewAnimator.this;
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
        public void onAnimationUpdate(ValueAnimator animation) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
                float value = (Float) animation.getAnimatedValue();
                // The horizontal offset is read again on every frame, so whatever value it has at
                // that moment is kept.
                pdfView.moveTo(pdfView.getCurrentXOffset(), value);
            }
        }
    }

    /**
     * Writes each animated value as the zoom level and loads pages once the animation ends.
     */
    public class ZoomListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ZoomListener() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = PdfViewAnimator.this;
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
        public void onAnimationStart(Animator animator) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                interceptable.invokeL(1048579, this, animator);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, animator) == null) {
                // Pages are loaded here after the last frame rather than on each zoom step;
                // Android also calls this after a running animation is cancelled, so an
                // interrupted zoom still loads pages.
                pdfView.loadPages();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // Cancel and repeat need no work of their own; only the interceptor may act on them.
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, animator) == null) {
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, animator) == null) {
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048580, this, animation) == null) {
                float value = (Float) animation.getAnimatedValue();
                // Width and height are ints, so the centre is rounded down by integer division;
                // for example, a width of 1081 gives a centre x of 540.
                pdfView.zoomCenteredTo(value, new PointF(pdfView.getWidth() / 2, pdfView.getHeight() / 2));
            }
        }
    }

    /**
     * Writes each animated value as the horizontal offset, reading the current vertical offset
     * again on every frame.
     */
    public class XOffsetListener implements ValueAnimator.AnimatorUpdateListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public XOffsetListener() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = PdfViewAnimator.this;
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
        public void onAnimationUpdate(ValueAnimator animation) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
                float value = (Float) animation.getAnimatedValue();
                pdfView.moveTo(value, pdfView.getCurrentYOffset());
            }
        }
    }
}
