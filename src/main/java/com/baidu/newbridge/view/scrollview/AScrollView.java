/*
 * Tracks whether the scroll view sits at its top or near its bottom, reports each edge once to an
 * OnSmartScrollChangedListener, and toggles a back-to-top button. Every onScrollChanged recomputes
 * the edge flags, updates the button, then calls notifyScrollChangedListeners, which stays silent
 * after an edge report until the view scrolls back into the middle. The bottom test measures
 * against the first child, so the view expects one content child.
 */
package com.baidu.newbridge.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.baidu.newbridge.utils.anim.AnimationUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * Description：监听滚动到顶部、底部并回调接口，
 * 同时控制返回顶部按钮的显示
 */
public class AScrollView extends ScrollView {

    private boolean isShowBackTop;
    private ImageView backTopBtn;
    private int backTopThreshold;
    private int bottomThreshold;
    /**
     * Visible-bottom position from the previous scroll event, compared to detect upward scrolling.
     */
    private int lastBottom;
    private OnSmartScrollChangedListener mSmartScrollChangedListener;
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;
    /**
     * True once the view has been in the middle, allowing the next top or bottom callback; it
     * starts true so the first edge is reported.
     */
    private boolean isScrollReset = true;


    public AScrollView(Context context) {
        super(context);
        init(context);
    }

    public AScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * E.g. a 1920-pixel display gives a threshold of 2880 pixels.
     */
    private void init(Context context) {
        //返回顶部按钮的显示阀值   约1.5屏
        backTopThreshold = ScreenUtil.getDisplayHeight(context) * 3 / 2;
    }

    public int getBottomThreshold() {
        return bottomThreshold;
    }

    public void setBottomThreshold(int bottomThreshold) {
        this.bottomThreshold = bottomThreshold;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // distanceToBottom is the content offset of the visible bottom, e.g. scrollY 500 with
        // height 1000 and no padding gives 1500.
        super.onScrollChanged(l, t, oldl, oldt);
        //可见区域底部的位置
        int distanceToBottom = getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom();
        //各种情况
        if (getScrollY() == 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else if (distanceToBottom >= getChildAt(0).getHeight() - bottomThreshold) {
            //到底部必须是初始子view高度
            isScrolledToBottom = true;
            // Bottom counts once the visible bottom is within bottomThreshold of the child height,
            // e.g. child 1600 and threshold 120 means 1500 qualifies since 1500 >= 1480.
            isScrolledToTop = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = false;
            // Only the middle state re-arms the edge callbacks.
            isScrollReset = true;
        }
        //是否显示按钮
        if ((distanceToBottom) > backTopThreshold && lastBottom > (distanceToBottom)) {
            // The button shows when the visible bottom is past backTopThreshold and smaller than
            // last time, that is while scrolling up; the fade plays only when the state changes.
            if (!isShowBackTop && null != backTopBtn) {
                backTopBtn.setVisibility(VISIBLE);
                AnimationUtils.playAnimation(backTopBtn, R.anim.fadein);
            }
            isShowBackTop = true;
        } else {
            // Any other case, including scrolling down, hides the button with a fade if it was
            // shown.
            if (isShowBackTop && null != backTopBtn) {
                backTopBtn.setVisibility(INVISIBLE);
                AnimationUtils.playAnimation(backTopBtn, R.anim.fadeout);
            }
            isShowBackTop = false;
        }
        //赋值历史
        lastBottom = distanceToBottom;
        // Runs after the flags are updated so callbacks see the current edge state.
        notifyScrollChangedListeners();
    }

    /**
     * 完成回调
     */
    private void notifyScrollChangedListeners() {
        // Suppresses repeat callbacks while the view stays at an edge; reporting one edge disarms
        // both until the middle is reached.
        if (!isScrollReset) {
            return;
        }

        if (isScrolledToTop) {
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener.onScrolledToTop();
            }
            isScrollReset = false;
        } else if (isScrolledToBottom) {
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener.onScrolledToBottom();
            }
            isScrollReset = false;
        }
    }


    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    /**
     * 回调接口
     */
    public void setOnSmartScrollChangedListener(OnSmartScrollChangedListener listener) {
        this.mSmartScrollChangedListener = listener;
    }
}
