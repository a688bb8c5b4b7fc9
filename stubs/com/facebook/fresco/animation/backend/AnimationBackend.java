// Stand-in for Fresco's animated-image module (com.facebook.fresco:animated-drawable), which no
// registry serves. Only the member the code calls: the backend that renders an animation's frames.
package com.facebook.fresco.animation.backend;

public interface AnimationBackend {

    /**
     * How many times the animation loops; 0 loops forever.
     */
    int getLoopCount();
}
