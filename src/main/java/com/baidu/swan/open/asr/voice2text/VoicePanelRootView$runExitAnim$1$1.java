/*
 * Listens to the exit animation of the panel's voicePanelRoot group. On end and on cancel alike it
 * sets the group's alpha to 0 and its visibility to GONE, so an interrupted exit leaves the same
 * hidden state as a finished one; start only checks its argument. Unlike the halfPanelRoot exit
 * listener, it neither removes the view nor clears panel status.
 */
package com.baidu.swan.open.asr.voice2text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VoicePanelRootView$runExitAnim$1$1 extends AnimatorListenerAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VoicePanelRootView this$0;

    public VoicePanelRootView$runExitAnim$1$1(VoicePanelRootView voicePanelRootView) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {voicePanelRootView};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = voicePanelRootView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, animation) == null) {
            // Nothing is done at start, so the group stays visible until the animation ends or is
            // cancelled.
            Intrinsics.checkNotNullParameter(animation, "animation");
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, animation) == null) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            // The field is read and null-checked separately for each step, so a panel without this
            // group skips both without error.
            ViewGroup viewGroup = this.this$0.voicePanelRoot;
            if (viewGroup != null) {
                // Leaving alpha at 0 means the group is transparent when runInitAnim's listener
                // makes it VISIBLE again; that listener restores alpha 1 only when its own
                // animation ends or is cancelled.
                viewGroup.setAlpha(0.0f);
            }
            ViewGroup viewGroup2 = this.this$0.voicePanelRoot;
            if (viewGroup2 != null) {
                viewGroup2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            // Cancel repeats the end path, so cancelling the exit animation still hides the group.
            Intrinsics.checkNotNullParameter(animation, "animation");
            ViewGroup viewGroup = this.this$0.voicePanelRoot;
            if (viewGroup != null) {
                viewGroup.setAlpha(0.0f);
            }
            ViewGroup viewGroup2 = this.this$0.voicePanelRoot;
            if (viewGroup2 != null) {
                viewGroup2.setVisibility(View.GONE);
            }
        }
    }
}
