/*
 * Combines an animated source with Android's Animatable start/stop and MediaController playback
 * controls, adding duration, decode state and recycling.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Animatable;
import android.widget.MediaController;

public interface AnimatedImage2 extends AnimatedSource, Animatable, MediaController.MediaPlayerControl {
    long getAnimationDuration();

    boolean isDecoded();

    void recycle();
}
