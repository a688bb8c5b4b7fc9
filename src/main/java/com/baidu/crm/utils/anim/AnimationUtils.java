/*
 * Static entry points that build the package's Animation subclasses, give each a duration and a
 * listener wrapper that forwards to the caller's AnimationListener, then start it on a view. The
 * size and margin animations rewrite layout params on every frame and request layout, instead of
 * transforming the drawing. When such an animation cannot run, heightAnim, widthAnim and both
 * topMarginAnim overloads only force the target visible. The showAnim and showObjectAnim methods
 * instead inflate animation resources and start them.
 */
package com.baidu.crm.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ViewUtils;

public class AnimationUtils {
    public static void heightAnim(View view, int startHeight, int endHeight, AnimationListener listener) {
        if (view != null && view.getLayoutParams() != null) {
            // HeightAnimation takes the final height before the start height, hence the reversed
            // argument order; the width and margin animations below take their values the same
            // way.
            HeightAnimation animation = new HeightAnimation(view, endHeight, startHeight);
            animation.setDuration(300L);
            animation.setAnimationListener(new HeightListener(listener, view));
            // Writing startHeight first makes the first laid-out frame begin at the start size,
            // not at the view's previous height.
            view.getLayoutParams().height = startHeight;
            view.requestLayout();
            view.setVisibility(View.VISIBLE);
            view.setAnimation(animation);
            view.startAnimation(animation);
        } else {
            if (view != null && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            // Without an animation the listener still gets onAnimationEnd, with a null Animation,
            // so callers' end handlers must accept null.
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
        }
    }

    public static void widthAnim(View view, int startWidth, int endWidth, AnimationListener listener) {
        if (view != null && view.getLayoutParams() != null) {
            WidthAnimation animation = new WidthAnimation(view, endWidth, startWidth);
            animation.setDuration(300L);
            animation.setAnimationListener(new WidthListener(listener, view));
            view.getLayoutParams().width = startWidth;
            view.requestLayout();
            view.setVisibility(View.VISIBLE);
            view.setAnimation(animation);
            view.startAnimation(animation);
        } else if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void positionAnim(View view, int startWidth, int startHeight, int startX, int startY, int endWidth, int endHeight, int endX, int endY, AnimationListener listener) {
        if (view != null && view.getLayoutParams() != null) {
            PositionAnimation animation = new PositionAnimation(view, endWidth, startWidth, endHeight, startHeight, endX, startX, endY, startY);
            // This animation runs for 3000 ms. Start values are not written to the view first, and
            // when the view or its params are missing nothing runs and no callback fires.
            animation.setDuration(3000L);
            animation.setAnimationListener(new PositionAnimationListener(listener));
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
    }

    public static void topMarginAnim(View view, int startTopMargin, int endTopMargin, AnimationListener listener) {
        if (view != null && view.getLayoutParams() != null) {
            // The animation and the assignment below both cast to MarginLayoutParams, so any other
            // params type throws ClassCastException.
            TopMarginAnimation animation = new TopMarginAnimation(view, endTopMargin, startTopMargin);
            animation.setDuration(300L);
            animation.setAnimationListener(new TopMarginListener(listener, view));
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = startTopMargin;
            view.requestLayout();
            view.setVisibility(View.VISIBLE);
            view.setAnimation(animation);
            view.startAnimation(animation);
        } else if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void noticeHideAnim(View noticeView, View targetView, AnimationListener listener) {
        // Nothing runs and no listener is called if noticeView is null, unmeasured (height 0) or
        // lacks margin params, or if targetView lacks ConstraintLayout params; targetView must be
        // non-null once the first test passes.
        if (noticeView != null && noticeView.getHeight() > 0 && noticeView.getLayoutParams() != null) {
            if (!(noticeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                return;
            }
            if (!(targetView.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
                return;
            }
            int height = noticeView.getHeight();
            int marTop = ((ConstraintLayout.LayoutParams) targetView.getLayoutParams()).topMargin;
            // ratio is the share of the 300 ms spent on the slide, in proportion to distance:
            // height 100 and margin 300 give 100 / 400 = 0.25, so about the first 75 ms slide the
            // notice and the rest shrink the margin. noticeView is passed as the animated view and
            // targetView as parent.
            NoticeHideAnimation noticeHideAnimation = new NoticeHideAnimation((float) height / (marTop + (float) height), height, marTop, noticeView, targetView);
            noticeHideAnimation.setDuration(300L);
            noticeHideAnimation.setAnimationListener(new NoticeHideAnimationListener(listener));
            noticeView.setAnimation(noticeHideAnimation);
            noticeView.startAnimation(noticeHideAnimation);
        }
    }

    public static void topMarginAnim(View targetView, View contentView, AnimationListener listener) {
        // The animation writes targetView's top margin but is started on contentView, whose
        // animation timing drives it. It needs ConstraintLayout params on targetView; a
        // non-positive measured height only makes targetView visible, with no listener call.
        int height = ViewUtils.measureHeight(targetView);
        if (height > 0 && targetView.getLayoutParams() != null && (targetView.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            TopMarginCollapseAnimation animation = new TopMarginCollapseAnimation(targetView, height);
            animation.setDuration(300L);
            animation.setAnimationListener(new TopMarginCollapseListener(listener, targetView));
            contentView.setAnimation(animation);
            contentView.startAnimation(animation);
        } else if (targetView.getVisibility() != View.VISIBLE) {
            targetView.setVisibility(View.VISIBLE);
        }
    }

    public static void showAnim(View view, int animResId) {
        showAnim(view, animResId, null);
    }

    public static void showAnim(View view, int animResId, Animation.AnimationListener listener) {
        Animation enter = android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animResId);
        enter.setAnimationListener(listener);
        view.startAnimation(enter);
    }

    public static void showObjectAnim(View view, int animResId) {
        showObjectAnim(view, animResId, null);
    }

    public static void showObjectAnim(View view, int animResId, Animator.AnimatorListener listener) {
        // The resource must inflate to an AnimatorSet or the cast throws ClassCastException;
        // setTarget points its animators at view.
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), animResId);
        set.setTarget(view);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
