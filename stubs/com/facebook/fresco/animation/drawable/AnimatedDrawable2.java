// Stand-in for Fresco's animated-image module (com.facebook.fresco:animated-drawable), which no
// registry serves. A plain stand-in for the animated-image renderer: it draws nothing; start and
// stop only flip the running state and tell the listener. The image pipeline here never hands
// one out, since no animated decoder is installed.
package com.facebook.fresco.animation.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;

public class AnimatedDrawable2 extends Drawable implements Animatable {

    private AnimationBackend animationBackend;
    private AnimationListener animationListener;
    private boolean running;

    public AnimationBackend getAnimationBackend() {
        return animationBackend;
    }

    public void setAnimationBackend(AnimationBackend animationBackend) {
        this.animationBackend = animationBackend;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (animationListener != null) {
            animationListener.onAnimationStart(this);
        }
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        if (animationListener != null) {
            animationListener.onAnimationStop(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
