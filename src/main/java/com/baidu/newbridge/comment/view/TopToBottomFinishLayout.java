/*
 * Lets the user drag this layout's parent downward and, on release, either animates it almost a
 * full height off or springs it back to where it started. onTouchEvent moves the parent with
 * scrollBy while a vertical drag is active, and ACTION_UP picks the dismiss or snap-back
 * animation. computeScroll then steps the Scroller on each redraw and applies its position to the
 * parent. When the dismiss animation ends, it calls the listener, or springs back if there is
 * none. mParentView and viewHeight are only set in onLayout when the layout changes, so touch
 * handling depends on a layout pass having happened first.
 */
package com.baidu.newbridge.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class TopToBottomFinishLayout extends ConstraintLayout {
    public static final String TAG = "TopToBottomFinishLayout";
    /**
     * Gates whether a new drag can begin; it is cleared when the dismiss animation starts and set
     * again by scrollOrigin or the setter.
     */
    public boolean canIntercept = true;
    public ViewGroup mParentView;
    public Scroller mScroller;
    public int mTouchSlop;
    public boolean isSilding; //是否正在滑动
    public int downX;
    public int downY;
    /**
     * Raw Y of the previous touch event, used to compute the per-move delta.
     */
    public int tempY;
    public int viewHeight;
    public boolean isFinish; //是否滑动到结束位置
    public OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public TopToBottomFinishLayout(Context context) {
        super(context);
        init(context);
    }

    public TopToBottomFinishLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopToBottomFinishLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    private void scrollBottom() {
        // 第一个参数startX: 水平方向滚动的偏移值，以像素为单位。正值表示滚到左边界，负值表示继续向右边拉动。
        // 第二个参数startY: 垂直方向滚动的偏移值，以像素为单位。正值表示滚到下边界，负值表示继续向上边拉动。
        // 第三个参数dx: 水平方向滚动的距离，正值会使左边界（View的左边缘）越过屏幕，负值相反
        // 第四个参数dy: 垂直方向滚动的距离，正值会使上边界（View的上边缘）越过屏幕，负值相反
        int distance = viewHeight + mParentView.getScrollY();
        // The target scroll is one pixel short of the full height, e.g. viewHeight 1000 and
        // scrollY -600 give distance 400 and dy -399, ending at scrollY -999, over 100 ms.
        mScroller.startScroll(0, mParentView.getScrollY(), 0, -distance + 1, 100);
        postInvalidate();
        canIntercept = false;
    }

    private void scrollOrigin() {
        int srartY = mParentView.getScrollY();
        // The duration in ms equals the pixel distance, e.g. scrollY -300 animates back to 0 over
        // 300 ms; at scrollY 0 the duration is 0.
        mScroller.startScroll(0, mParentView.getScrollY(), 0, -srartY, Math.abs(srartY));
        postInvalidate();
        canIntercept = true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mParentView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
            // Only a finished dismiss animation (isFinish) triggers this; with no listener the
            // view springs back and the flag is cleared so the snap-back end does not re-enter
            // here.
            if (mScroller.isFinished() && isFinish) {
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                } else {
                    scrollOrigin();
                    isFinish = false;
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // The parent must be a ViewGroup, or this cast throws; the parent and height are
            // cached only when the layout actually changed.
            mParentView = (ViewGroup) getParent();
            viewHeight = getHeight();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                isSilding = false;
                // A negative scrollY means the parent's content has moved down; with viewHeight
                // 800, a release at scrollY -400 or below dismisses, anything above springs back.
                if (mParentView.getScrollY() <= -viewHeight / 2) {
                    isFinish = true;
                    scrollBottom();
                } else {
                    scrollOrigin();
                    isFinish = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = tempY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Previous minus current Y: a finger moving down gives a negative delta, and
                // scrollBy with a negative y moves the content down.
                int deltaY = tempY - moveY;
                tempY = moveY;
                // A drag starts only once the finger is more than the touch slop below the down
                // point and has drifted horizontally less than the slop.
                if (canIntercept && moveY - downY > mTouchSlop && Math.abs((int) ev.getRawX() - downX) < mTouchSlop) {
                    isSilding = true;
                }
                // The parent only scrolls while the finger is at or below the down point, so the
                // content cannot be pushed above its start.
                if (moveY - downY >= 0 && isSilding) {
                    mParentView.scrollBy(0, deltaY);
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP arriving here even when no child handles the
        // touch.
        return true;
    }

    public void setCanIntercept(boolean canIntercept) {
        this.canIntercept = canIntercept;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
