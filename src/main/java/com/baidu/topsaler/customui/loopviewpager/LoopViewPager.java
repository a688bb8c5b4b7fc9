/*
 * ViewPager that advances one page every 3 seconds while attached and wraps around at its edges.
 * Attaching posts the auto-scroll task and registers the internal page-change listener, and
 * detaching removes both. Each run of the task reads lifeCycleState and the userTouching flag kept
 * by onTouchEvent, then posts itself again while attached is true. The wrap logic casts the
 * adapter to LoopPagerAdapter, so the adapter must be one.
 */
package com.baidu.topsaler.customui.loopviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set through setLifeCycle. VISIBLE lets the task advance, 2 stops the task from reposting,
     * and any other value keeps it polling without advancing.
     */
    private int lifeCycleState = VISIBLE;

    public void setLifeCycle(int lifeCycle) {
        this.lifeCycleState = lifeCycle;
    }

    /**
     * True from a down or move until an up or cancel. While it is true the task skips advancing
     * but keeps its schedule.
     */
    private boolean userTouching = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                userTouching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                userTouching = false;
                break;
            default:
                break;
        }
        // The flag is only tracked, so every event still reaches ViewPager's own handling.
        return super.onTouchEvent(ev);
    }

    public interface OnPageSelectedListener{
        void onPageSelected2(int position);
    }

    private boolean attached;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        postDelayed(autoScrollTask, 3000);
        addOnPageChangeListener(pageChangeListener);
    }

    private OnPageSelectedListener pageListener;

    public OnPageSelectedListener getPageListener() {
        return pageListener;
    }

    public void setPageListener(OnPageSelectedListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // onAttachedToWindow posts the task again, so a reattach keeps a single copy.
        removeCallbacks(autoScrollTask);
        removeOnPageChangeListener(pageChangeListener);
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 and getCount() - 1 are edge copies, so jump without animation to the
            // matching real page. With realCount 3 and getCount 5, position 0 (the last page's copy)
            // goes to 3 and position 4 (the first page's copy) goes to 1. The listener receives the
            // adjusted position.
            if (position == 0) {
                position = ((LoopPagerAdapter) getAdapter()).getRealCount();
                setCurrentItem(position, false);
            } else if (position == getAdapter().getCount() - 1) {
                position = 1;
                setCurrentItem(position, false);
            }
            if(pageListener != null)
                pageListener.onPageSelected2(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            switch (lifeCycleState) {
                case VISIBLE:
                    // Setting attached here keeps the task rescheduling. Once state 2 clears it,
                    // the loop ends until the next attach posts the task again.
                    attached = true;
                    // Needs an adapter with more than one page. The +1 move is animated, and
                    // reaching the last position triggers the jump in onPageSelected.
                    if (!userTouching && getAdapter() != null && getAdapter().getCount() > 1) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setCurrentItem(getCurrentItem() + 1);
                            }
                        });
                    }
                    break;
                // 此生命周期状态下停止自动轮播
                case 2:
                    attached = false;
                    break;
                default:
                    break;
            }
            if (attached) {
                postDelayed(autoScrollTask, 3000);
            }
        }
    };
}
