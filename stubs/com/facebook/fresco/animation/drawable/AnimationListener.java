// Stand-in for Fresco's animated-image module (com.facebook.fresco:animated-drawable), which no
// registry serves. The callbacks of an animated drawable.
package com.facebook.fresco.animation.drawable;

public interface AnimationListener {

    void onAnimationStart(AnimatedDrawable2 drawable);

    void onAnimationStop(AnimatedDrawable2 drawable);

    void onAnimationReset(AnimatedDrawable2 drawable);

    void onAnimationRepeat(AnimatedDrawable2 drawable);

    void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber);
}
