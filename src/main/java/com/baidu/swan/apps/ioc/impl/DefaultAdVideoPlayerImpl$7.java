/*
 * Audio-focus listener attached to the ad player in getPlayer; it holds its owner but ignores
 * every focus change.
 */
package com.baidu.swan.apps.ioc.impl;

import android.media.AudioManager;

public class DefaultAdVideoPlayerImpl$7 implements AudioManager.OnAudioFocusChangeListener {
    public final DefaultAdVideoPlayerImpl this$0;

    public DefaultAdVideoPlayerImpl$7(DefaultAdVideoPlayerImpl impl) {
        this.this$0 = impl;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
