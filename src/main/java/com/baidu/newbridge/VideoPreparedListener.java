/*
 * Forwards the MediaPlayer prepared event, with the player, to the static
 * FullVideoView.handlePrepared for the FullVideoView given at construction.
 */
package com.baidu.newbridge;

import android.media.MediaPlayer;

import com.baidu.crm.customui.video.FullVideoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FullVideoView view;

    public VideoPreparedListener(FullVideoView view) {
        this.view = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        Interceptable interceptable = $ic;
        // Skipped when the interceptor returns a non-null result, so the view is then not told the
        // player is ready.
        if (interceptable == null || interceptable.invokeL(1048576, this, mp) == null) {
            FullVideoView.handlePrepared(view, mp);
        }
    }
}
