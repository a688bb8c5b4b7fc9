/*
 * Describes an animated image by its size, frame count, per-frame durations, loop count and total
 * duration, and draws a numbered frame onto a Canvas; withBounds returns another AnimatedImage3
 * for given Rect bounds.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public interface AnimatedImage3 {

    public int getWidth();

    public int getHeight();

    public int getFrameCount();

    public int getFrameDurationMs(int frameNumber);

    public int getLoopCount();

    public int getDurationMs();

    public AnimatedImage3 withBounds(Rect bounds);

    public void renderFrame(int frameNumber, Canvas canvas);

    public int getFrameIndexAt();

    public FrameBackend getAnimationBackend();

    public AnimatedDrawableFrameInfo getFrameInfo(int frameNumber);
}
