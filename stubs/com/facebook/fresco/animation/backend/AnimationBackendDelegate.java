// Stand-in for Fresco's animated-image module (com.facebook.fresco:animated-drawable), which no
// registry serves. A backend that forwards to another one; subclasses override single answers.
package com.facebook.fresco.animation.backend;

public class AnimationBackendDelegate<T extends AnimationBackend> implements AnimationBackend {

    private final T animationBackend;

    public AnimationBackendDelegate(T animationBackend) {
        this.animationBackend = animationBackend;
    }

    @Override
    public int getLoopCount() {
        return animationBackend == null ? 0 : animationBackend.getLoopCount();
    }
}
