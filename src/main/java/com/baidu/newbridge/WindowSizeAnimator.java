/*
 * Resizes an InstallActivity window on each animation frame, blending from a start width and start
 * height toward one target value used for both dimensions. The constructor stores the activity and
 * the three sizes. onAnimationUpdate reads them on every frame, sets the window layout and
 * refreshes the decor view's drawable state. Both methods first offer the call to the shared
 * static $ic.
 */
package com.baidu.newbridge;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.ar.core.InstallActivity;

public final class WindowSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public InstallActivity activity;
    public int startWidth;
    /**
     * End value for both width and height.
     */
    public int targetSize;
    public int startHeight;

    public WindowSizeAnimator(InstallActivity installActivity, int startWidth, int targetSize, int startHeight) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[4];
            context.initArgs = os;
            os[0] = installActivity;
            os[1] = startWidth;
            os[2] = targetSize;
            os[3] = startHeight;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of flag is set, the interceptor runs the body with thisArg and the
            // constructor returns before the assignments below, leaving the fields null and 0
            // unless the interceptor fills them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = installActivity;
        this.startWidth = startWidth;
        this.targetSize = targetSize;
        this.startHeight = startHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            // Interpolates the window size from the start dimensions towards the target size
            float animatedFraction = 1.0f - valueAnimator.getAnimatedFraction();
            float animatedFraction2 = valueAnimator.getAnimatedFraction();
            // With startWidth 400, startHeight 800, targetSize 200 and fraction 0.5, the width is
            // 200+100=300 and the height 400+100=500; the int casts truncate any fraction.
            float f = this.startWidth * animatedFraction;
            float f2 = this.targetSize * animatedFraction2;
            int i = (int) (this.startHeight * animatedFraction + f2);
            this.activity.getWindow().setLayout((int) (f + f2), i);
            this.activity.getWindow().getDecorView().refreshDrawableState();
            return;
        }
    }
}
