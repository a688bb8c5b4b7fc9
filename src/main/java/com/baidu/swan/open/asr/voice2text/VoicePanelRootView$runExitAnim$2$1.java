/*
 * Listens to the exit animation of halfPanelRoot, the panel's RelativeLayout, and tears the panel
 * down when that animation stops. Ending and cancelling run the same steps. First the layout is
 * hidden by setting alpha 0 and GONE, then removeView and clearPanelStatus are called on the panel
 * in that order. Start only checks its argument, so the layout stays visible while the animation
 * runs.
 */
package com.baidu.swan.open.asr.voice2text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VoicePanelRootView$runExitAnim$2$1 extends AnimatorListenerAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VoicePanelRootView this$0;

    public VoicePanelRootView$runExitAnim$2$1(VoicePanelRootView voicePanelRootView) {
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
            Intrinsics.checkNotNullParameter(animation, "animation");
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, animation) == null) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            // Hiding comes before removeView, so the layout is already invisible when it is taken
            // out.
            RelativeLayout relativeLayout = this.this$0.halfPanelRoot;
            if (relativeLayout != null) {
                relativeLayout.setAlpha(0.0f);
            }
            RelativeLayout relativeLayout2 = this.this$0.halfPanelRoot;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.GONE);
            }
            // Because this also runs on cancel, a cut-short exit still removes the panel and
            // resets its status instead of leaving it attached.
            this.this$0.removeView();
            // clearPanelStatus runs last, after the view has been removed.
            this.this$0.clearPanelStatus();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            // Kept identical to onAnimationEnd, so the final state does not depend on how the
            // animation stopped.
            RelativeLayout relativeLayout = this.this$0.halfPanelRoot;
            if (relativeLayout != null) {
                relativeLayout.setAlpha(0.0f);
            }
            RelativeLayout relativeLayout2 = this.this$0.halfPanelRoot;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.GONE);
            }
            this.this$0.removeView();
            this.this$0.clearPanelStatus();
        }
    }
}
