/*
 * Bridges a ValueAnimator to a VoiceWaveView, forwarding each animation frame to
 * VoiceWaveView.internalAnimatorUpdate for the view captured at construction.
 */
package com.baidu.newbridge;

import android.animation.ValueAnimator;

import com.baidu.swan.open.asr.voice2text.VoiceWaveView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VoiceWaveUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final VoiceWaveView waveView;

    public VoiceWaveUpdateListener(VoiceWaveView voiceWaveView) {
        this.waveView = voiceWaveView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        final VoiceWaveView voiceWaveView = waveView;
        Interceptable interceptable = $ic;
        // The update runs when there is no hook or the hook returns null; a non-null hook result
        // skips it.
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            VoiceWaveView.internalAnimatorUpdate(voiceWaveView, it);
        }
    }
}
