/*
 * Two-floor container that stacks a FloorOneView over a FloorTwoView and opens or closes the first
 * floor by changing the first view's top margin. Each child routes its touches into handlerTouch,
 * which decides when a vertical drag starts (onPullStart), moves the margin with the finger
 * through setOneViewTop, and on release animates it to 0 or to the full height. When the animation
 * ends, onFloorChangeEnd sets curFloor. Each registered OnFloorChangeListener, including both
 * children, gets start, per-step change and finish callbacks. While transAnimation is non-null,
 * new touches and animated openFloor calls are ignored.
 */
package com.baidu.newbridge.main.home.view.floor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.debug.sid.SidDebugActivity;
import com.baidu.newbridge.main.home.view.floor.model.AnimData;

import java.util.ArrayList;
import java.util.List;

public class FloorLayout extends FrameLayout {

    /**
     * Pixel threshold shared by the horizontal cancel test, both drag-start tests and the
     * isOpenAll flip in setOneViewTop.
     */
    public static final float TOUCH_Y_LIMIT = 25;
    public FloorOneView oneView;
    public FloorTwoView twoView;
    // 0、折叠状态,1、全部展开状态
    public int curFloor = 0;
    /**
     * True while a drag or settle animation owns the top margin; applyTransformation moves the
     * view only while it is set.
     */
    public boolean startDragTwoFloor;
    /**
     * Non-null only while a settle animation runs; onFloorChangeEnd clears it.
     */
    public Animation transAnimation;
    /**
     * Reference margin set at drag start. While isOpenAll is false, setOneViewTop lowers it on
     * downward steps and sets isOpenAll once the margin passes it by more than TOUCH_Y_LIMIT.
     */
    public int oriTransTop;
    // 开始拖拉时，偏移的距离
    public int startTop;
    /**
     * Raw screen coordinates at ACTION_DOWN; onPullStart resets downY so the drag distance counts
     * from where the drag began.
     */
    public float downX;
    public float downY;
    /**
     * Once set, the rest of the gesture is ignored until the next ACTION_DOWN clears it.
     */
    public boolean isTouchCancel;
    // 是否展开全部
    public boolean isOpenAll;
    // 最大可以偏移的距离
    public int maxTouch = 0;
    /**
     * Created lazily by addFloorListener, which also skips duplicates.
     */
    public List<OnFloorChangeListener> onFloorChangeListenerList;

    public FloorLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FloorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void checkAndResetFloor() {
    }

    /**
     * Posting defers the computation until after the first layout pass, so maxTouch stays 0 until
     * then.
     */
    private void init(Context context) {
        post(new Runnable() {
            @Override
            public void run() {
                computeMaxTouch();
            }
        });
    }

    private void computeMaxTouch() {
        // Example: height 1000 px and 48dp = 144 px at density 3 give (1000 - 144) / 2 = 428.
        maxTouch = (getMeasuredHeight() -
                ScreenUtil.dip2px(48.0F)) / 2;
    }

    private boolean onOneViewTouch(View v, MotionEvent event) {
        return handlerTouch(event, true);
    }

    private boolean onTwoViewTouch(View v, MotionEvent event) {
        return handlerTouch(event, false);
    }

    /**
     * Returns true to consume the event while a drag is active or an animation runs; false leaves
     * it to the child, for example for scrolling.
     */
    private boolean handlerTouch(MotionEvent event, boolean isOne) {
        if (transAnimation != null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isTouchCancel = false;
        }
        if (oneView != null && twoView != null && !isTouchCancel) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                startDragTwoFloor = false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN ||
                    event.getAction() == MotionEvent.ACTION_MOVE) {
                // Only a move of more than TOUCH_Y_LIMIT to the right, before a drag starts,
                // cancels the gesture; leftward moves do not.
                if (!startDragTwoFloor && transAnimation == null && event.getRawX() - downX >
                        TOUCH_Y_LIMIT) {
                    isTouchCancel = true;
                } else {
                    if (!startDragTwoFloor && transAnimation == null) {
                        // The first view starts an opening drag only if the touch is above its
                        // header height, its content is scrolled to the top, and the finger has
                        // moved down more than the limit.
                        if (isOne && event.getRawY() < oneView.getHeadHeight() &&
                                oneView.isScrollTop() && event.getRawY() - downY >
                                TOUCH_Y_LIMIT) {
                            isOpenAll = true;
                            onPullStart(event);
                        } else if (!isOne && downY - event.getRawY() > TOUCH_Y_LIMIT) {
                            isOpenAll = false;
                            onPullStart(event);
                        } else if (!isOne && event.getRawY() - downY > TOUCH_Y_LIMIT) {
                            isTouchCancel = true;
                        }
                    }
                }
            }
            if (startDragTwoFloor && transAnimation == null) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Started from floor 1, the margin follows upward finger motion down from
                    // startTop, and downward motion counts as 0. Example: startTop 1000 with the
                    // finger 200 px up gives 800.
                    if (startTop > 0) {
                        // 向上滑动
                        setOneViewTop(
                                startTop - (int) Math.max(0, downY - event.getRawY()),
                                false, 0, 0);
                    } else {
                        // 向下滑动
                        setOneViewTop(Math.min(maxTouch,
                                (int) Math.max(0, event.getRawY() - downY)),
                                false, getMeasuredHeight(), 0);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    int curTop = ((MarginLayoutParams) oneView.getLayoutParams()).topMargin;
                    int endTop;
                    // Opens to full height only on an opening drag that reached a third of
                    // maxTouch; otherwise it returns to 0. Example: maxTouch 428 gives a threshold
                    // of 142, so a margin of 150 opens and 100 closes.
                    if (!(isOpenAll && curTop >= maxTouch / 3)) {
                        endTop = 0;
                    } else {
                        endTop = getMeasuredHeight();
                    }
                    startTransAnim(curTop, endTop);
                }
                return true;
            }

        }
        return false;
    }

    /**
     * A top of 0 means floor 0 and restores MATCH_PARENT, undoing the height lock from
     * onPullStart; any other top means floor 1. Listeners are notified even if the floor did not
     * change.
     */
    private void onFloorChangeEnd(int top) {
        transAnimation = null;
        // 完成滑动，恢复状态
        startDragTwoFloor = false;
        // 记录变化前的楼层
        int oriFloor = this.curFloor;
        if (top == 0) {
            this.curFloor = 0;
            oneView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            this.curFloor = 1;
        }
        for (OnFloorChangeListener onFloorChangeListener : onFloorChangeListenerList) {
            onFloorChangeListener.onFloorFinish(this.curFloor, oriFloor);
        }
    }

    private void onPullStart(MotionEvent event) {
        startDragTwoFloor = true;
        downY = event.getRawY();
        MarginLayoutParams layoutParams = (MarginLayoutParams) oneView.getLayoutParams();
        startTop = layoutParams.topMargin;
        oriTransTop = startTop;
        // 锁住oneView的高度
        layoutParams.height = oneView.getMeasuredHeight();
        for (OnFloorChangeListener onFloorChangeListener : onFloorChangeListenerList) {
            // Listeners learn the floor the drag starts from: 0 if the first view is at the top,
            // else 1.
            if (startTop == 0) {
                onFloorChangeListener.onFloorStart(0);
            } else {
                onFloorChangeListener.onFloorStart(1);
            }
        }
    }

    /**
     * dy is the new top margin and end is the target margin (0 or full height).
     */
    private void setOneViewTop(int dy, boolean isAnim, int end, float animProgress) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) oneView.getLayoutParams();
        if (!isOpenAll) {
            if ((dy - oriTransTop) > TOUCH_Y_LIMIT) {
                isOpenAll = true;
            } else if (dy > layoutParams.topMargin && dy < oriTransTop) {
                oriTransTop = dy;
            }
        }
        layoutParams.topMargin = dy;
        oneView.requestLayout();
        AnimData animData = new AnimData();
        animData.dy = dy;
        animData.end = end;
        animData.start = startTop;
        animData.isAnim = isAnim;
        animData.animProgress = animProgress;
        animData.index = curFloor;
        // A downward finger drag passes the full height as end, giving 1, while an upward drag
        // passes 0.
        if (end == 0) {
            animData.finallyIndex = 0;
        } else {
            animData.finallyIndex = 1;
        }
        for (OnFloorChangeListener onFloorChangeListener : onFloorChangeListenerList) {
            onFloorChangeListener.onFloorChange(animData);
        }
    }

    private void startTransAnim(final int start, final int end) {
        transAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (startDragTwoFloor) {
                    // Linear interpolation from start to end, clamped so the margin never goes
                    // negative.
                    int curTop = (int) (start + (end - start) * interpolatedTime);
                    setOneViewTop(Math.max(curTop, 0), true, end, interpolatedTime);
                }
            }
        };

        transAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onFloorChangeEnd(end);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Duration is proportional to the distance over the layout height. Example: height 1000,
        // moving from 150 to 1000 takes 300 * 850 / 1000 = 255 ms. A zero height gives 0 ms.
        long duration = getMeasuredHeight() > 0
                ? 300L * Math.abs(end - start) / getMeasuredHeight() : 0L;
        transAnimation.setDuration(duration);
        transAnimation.setInterpolator(new DecelerateInterpolator());
        // The Transformation is never changed, so the layout itself is not transformed; each frame
        // only updates the margin.
        startAnimation(transAnimation);
    }

    public void addFloorListener(OnFloorChangeListener onFloorChangeListener) {
        if (onFloorChangeListenerList == null) {
            onFloorChangeListenerList = new ArrayList<>();
        }
        if (!onFloorChangeListenerList.contains(onFloorChangeListener)) {
            onFloorChangeListenerList.add(onFloorChangeListener);
        }
    }

    /**
     * @return 获取当前楼层
     */
    public int getCurFloor() {
        return curFloor;
    }

    /**
     * Stays 0 until the posted computeMaxTouch has run.
     */
    public int getMaxTouch() {
        return maxTouch;
    }

    /**
     * Children are wired by type: each one is registered as a listener and its custom touches are
     * routed here. The check for more than two children throws only when the debug flag is on.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof FloorOneView) {
            oneView = (FloorOneView) child;
            addFloorListener(oneView);
            oneView.setOnCusTouchListener(this::onOneViewTouch);
        } else if (child instanceof FloorTwoView) {
            twoView = (FloorTwoView) child;
            twoView.setFloorLayout(this);
            addFloorListener(twoView);
            twoView.setOnCusTouchListener(this::onTwoViewTouch);
        }
        if (SidDebugActivity.appSidDebug && getChildCount() > 2) {
            throw new RuntimeException("FloorLayout不能有多于2个的子view");
        }
    }

    /**
     * 打开楼层
     *
     * @param floor 楼层
     */
    public void openFloor(int floor) {
        openFloor(floor, true);
    }

    /**
     * 打开楼层
     *
     * @param floor    楼层
     * @param animated 是否需要动画
     */
    public void openFloor(int floor, boolean animated) {
        // Does nothing if already on the requested floor.
        if (curFloor == floor) {
            return;
        }
        if (animated) {
            // Ignored while an animation runs. Setting startDragTwoFloor lets applyTransformation
            // move the view.
            if (transAnimation != null) {
                return;
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) oneView.getLayoutParams();
            int curTop = layoutParams.topMargin;
            int endTop = 0;
            if (floor == 1) {
                endTop = getMeasuredHeight();
            }
            startDragTwoFloor = true;
            startTransAnim(curTop, endTop);
        } else {
            // Sets the margin at once and finishes immediately, without locking the height.
            MarginLayoutParams layoutParams = (MarginLayoutParams) oneView.getLayoutParams();
            layoutParams.topMargin = 0;
            if (floor == 1) {
                layoutParams.topMargin = getMeasuredHeight();
            }
            oneView.requestLayout();
            onFloorChangeEnd(layoutParams.topMargin);
        }
    }
}
