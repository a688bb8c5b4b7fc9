/*
 * Forwards each frame of a TranslationTask slide to TranslationTask.updateTranslation, carrying
 * the four start and end translationY values fixed when the slide began.
 */
package com.baidu.newbridge.main.home.view.head;

import android.animation.ValueAnimator;

public final class MarqueeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TranslationTask owner;
    public final float child1StartY;
    public final float child1EndY;
    public final float child2StartY;
    public final float child2EndY;

    public MarqueeUpdateListener(TranslationTask owner, float child1StartY, float child1EndY, float child2StartY, float child2EndY) {
        this.owner = owner;
        this.child1StartY = child1StartY;
        this.child1EndY = child1EndY;
        this.child2StartY = child2StartY;
        this.child2EndY = child2EndY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        owner.updateTranslation(child1StartY,
                child1EndY, child2StartY, child2EndY, it);
    }
}
