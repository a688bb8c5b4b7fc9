/*
 * Runs one 300 ms linear slide of the marquee's two children. run reads where each child sits and
 * picks its end: a child at 0 moves up to minus the view height, and any other child goes to 0.
 * MarqueeUpdateListener calls updateTranslation on every frame, and TranslationEndListener
 * schedules the next run.
 */
package com.baidu.newbridge.main.home.view.head;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 功能：轮播任务
 */

public class TranslationTask implements Runnable {
    public final HomeHeadSearchMarqueeView marquee;

    public TranslationTask(HomeHeadSearchMarqueeView homeHeadSearchMarqueeView) {
        super();
        marquee = homeHeadSearchMarqueeView;
    }

    @Override
    public void run() {

        float child1TranslationY = marquee.child1.getTranslationY();
        float child2TranslationY = marquee.child2.getTranslationY();

        float child1EndY;
        float child2EndY;

        // Example with height 40: child1 at 0 ends at -40 and child2 at 80 ends at 0, so the two
        // children swap.
        if (child1TranslationY == 0) {
            child1EndY = -marquee.getHeight();
        } else {
            child1EndY = 0;
        }

        if (child2TranslationY == 0) {
            child2EndY = -marquee.getHeight();
        } else {
            child2EndY = 0;
        }
         final float child1StartYF = child1TranslationY;
        final float child1EndYF = child1EndY;
       final  float child2StartYF = child2TranslationY;
       final  float child2EndYF = child2EndY;
        ValueAnimator animWent = ValueAnimator.ofFloat(0, 1);
        animWent.addUpdateListener(new MarqueeUpdateListener(this, child1StartYF, child1EndYF, child2StartYF, child2EndYF));
        animWent.addListener(new TranslationEndListener(this));
        animWent.setDuration(300).setInterpolator(new LinearInterpolator());
        animWent.start();
    }

    void updateTranslation(float child1StartYF, float child1EndYF, float child2StartYF, float child2EndYF, ValueAnimator it) {
        float animatedFraction = it.getAnimatedFraction();
        // FloatEvaluator gives start + fraction × (end − start). At fraction 0.5, going from 80 to
        // 0, that is 40.
        marquee.child1.setTranslationY(marquee.floatEval.evaluate(animatedFraction, child1StartYF, child1EndYF));
        marquee.child2.setTranslationY(marquee.floatEval.evaluate(animatedFraction, child2StartYF, child2EndYF));
    }
}
