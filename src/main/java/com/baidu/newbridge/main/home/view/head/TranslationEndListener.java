/*
 * Finishes one slide of the marquee. It advances currentPosition and moves the child that just
 * scrolled off the top to twice the view height below. It then loads the next item into that child
 * and posts translationTask again after internal milliseconds, which keeps the loop running.
 */
package com.baidu.newbridge.main.home.view.head;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.baidu.crm.splash.R;
import com.baidu.newbridge.main.home.model.HomeMarqueeViewModel;

public class TranslationEndListener extends AnimatorListenerAdapter {
    public final TranslationTask task;

    public TranslationEndListener(TranslationTask translationTask) {
        super();
        task = translationTask;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            task.marquee.currentPosition = task.marquee.currentPosition + 1;
            // Wraps to 0 past the last index: with 3 items, position 2 becomes 3 and is reset to
            // 0.
            if (task.marquee.currentPosition > task.marquee.marqueeData.size() - 1) {
                task.marquee.currentPosition = 0;
            }
            // The child that left ends at exactly -getHeight, as set by TranslationTask. With
            // height 40, the child at -40 is chosen and moved to 80.
            TextView needSetTextViewChild = task.marquee.child1.getTranslationY() == -task.marquee.getHeight() ? task.marquee.child1 : task.marquee.child2;
            needSetTextViewChild.setTranslationY(task.marquee.getHeight() * 2);
            HomeMarqueeViewModel homeMarqueeViewModel = task.marquee.marqueeData.get(task.marquee.currentPosition);
            if (homeMarqueeViewModel != null) {
                needSetTextViewChild.setText(homeMarqueeViewModel.getBuilder());
                needSetTextViewChild.setTag(R.id.tag_first, homeMarqueeViewModel.getO());
            }
            task.marquee.postDelayed(task.marquee.translationTask, task.marquee.internal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
