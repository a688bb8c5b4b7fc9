/*
 * Animator update listener that passes each animation frame's ValueAnimator, together with the
 * ParallelLayout it was built for, to ParallelLayout.onStartAnimationUpdate. The interceptor in
 * $ic may answer first.
 */
package com.baidu.newbridge;

import android.animation.ValueAnimator;

import com.baidu.swan.apps.api.module.interaction.parallel.ParallelLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ParallelLayoutAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction, so every frame of the animator this listener is attached to updates
     * the same layout.
     */
    public final ParallelLayout layout;

    public ParallelLayoutAnimationListener(ParallelLayout parallelLayout) {
        this.layout = parallelLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            ParallelLayout.onStartAnimationUpdate(this.layout, valueAnimator);
        }
    }
}
