/*
 * Listens to the entry animation of voicePanelRoot. At start it asks the AudioSettings singleton
 * to pause other audio, makes the group VISIBLE and clears hasSendCloseEvent. On end or cancel it
 * sets alpha to 1, so the panel ends fully opaque whether or not the animation completes.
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

public final class VoicePanelRootView$runInitAnim$1$1 extends AnimatorListenerAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VoicePanelRootView this$0;

    public VoicePanelRootView$runInitAnim$1$1(VoicePanelRootView voicePanelRootView) {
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
            // Other audio is paused when the animation starts, not when it ends.
            AudioSettings.Companion.getInstance().pauseOtherAudio();
            ViewGroup viewGroup = this.this$0.voicePanelRoot;
            if (viewGroup != null) {
                // The exit listener left this group GONE with alpha 0; making it VISIBLE at start
                // lets the animation itself be seen.
                viewGroup.setVisibility(View.VISIBLE);
            }
            // Each opening clears hasSendCloseEvent, so the flag starts false for every panel
            // session.
            this.this$0.hasSendCloseEvent = false;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, animation) == null) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            ViewGroup viewGroup = this.this$0.voicePanelRoot;
            // A null voicePanelRoot returns early; otherwise alpha is pinned to 1 so any fade ends
            // fully opaque.
            if (viewGroup == null) {
                return;
            }
            viewGroup.setAlpha(1.0f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            ViewGroup viewGroup = this.this$0.voicePanelRoot;
            // Cancel also pins alpha to 1, so a cancelled entry still leaves the panel fully
            // opaque rather than partly transparent.
            if (viewGroup == null) {
                return;
            }
            viewGroup.setAlpha(1.0f);
        }
    }
}
