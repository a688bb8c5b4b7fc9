/*
 * Passes each audio focus change from AudioManager to the PlayTask given at construction, through
 * the static handler Session.PlayTask.handleAudioFocusChange.
 */
package com.baidu.newbridge;

import android.media.AudioManager;

import com.baidu.swan.open.tts.manager.cloud.Session;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Session.PlayTask playTask;

    public AudioFocusListener(Session.PlayTask playTask) {
        this.playTask = playTask;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means a patch has handled the change, so the
        // default forwarding is skipped.
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            Session.PlayTask.handleAudioFocusChange(playTask, i);
        }
    }
}
