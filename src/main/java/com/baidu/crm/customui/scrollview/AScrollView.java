/*
 * Extends ScrollView to report when the content reaches its top or bottom, and to fade a
 * back-to-top button in or out. Each onScrollChanged computes the bottom edge of the visible area,
 * updates the top and bottom flags, toggles the button, then notifies the listener. The listener
 * hears each top or bottom arrival once; isScrollReset re-arms it only after the view has been in
 * the middle. It reads the single child that ScrollView holds, so that child must be present.
 */
package com.baidu.crm.customui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.anim.AnimationUtils;

public class AScrollView extends ScrollView {

    /**
     * Starts at the top with notifications armed, so the first scroll event that lands on top or
     * bottom fires.
     */
    public boolean isScrolledToTop = true;
    public boolean isScrolledToBottom = false;
    public boolean isScrollReset = true;
    public OnSmartScrollChangedListener mSmartScrollChangedListener;
    public int bottomThreshold;//底部阈值
    /**
     * Set from outside; when null, only isShowBackTop changes.
     */
    public ImageView backTopBtn;
    public int backTopThreshold;
    public boolean isShowBackTop;
    /**
     * Visible bottom edge from the previous scroll event, used to tell upward scrolling apart.
     */
    public int lastBottom;

    public AScrollView(Context context) {
        super(context);
        init(context);
    }

    public AScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // One and a half display heights in pixels, in integer math: a 1920 pixel display gives
        // 2880.
        backTopThreshold = ScreenUtil.getDisplayHeight(context) * 3 / 2;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Bottom edge of the visible content area in child coordinates. With scrollY 1000, height
        // 1800 and no padding it is 2800; with a 3000 pixel child and bottomThreshold 200, 2800 >=
        // 2800 counts as bottom.
        int currentSrollY = getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom();
        // Top is tested first, so content shorter than the view reports top, not bottom.
        if (getScrollY() == 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else if (currentSrollY >= getChildAt(0).getHeight() - bottomThreshold) {
            isScrolledToBottom = true;
            isScrolledToTop = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = false;
            isScrollReset = true;
        }

        // The button shows only past the threshold while the bottom edge moves up, and hides on
        // any downward move or near the top. isShowBackTop makes the fade run only when the state
        // changes.
        if (currentSrollY > backTopThreshold && lastBottom > currentSrollY) {
            if (!isShowBackTop) {
                if (backTopBtn != null) {
                    backTopBtn.setVisibility(View.VISIBLE);
                    AnimationUtils.showAnim(backTopBtn, R.anim.fadein);
                }
            }
            isShowBackTop = true;
        } else {
            if (isShowBackTop) {
                if (backTopBtn != null) {
                    backTopBtn.setVisibility(View.INVISIBLE);
                    AnimationUtils.showAnim(backTopBtn, R.anim.fadeout);
                }
            }
            isShowBackTop = false;
        }
        lastBottom = currentSrollY;
        notifyScrollChangedListeners();
    }

    private void notifyScrollChangedListeners() {
        if (isScrollReset) {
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
    }

    /**
     * 设置滚动接口
     *
     * @param onSmartScrollChangedListener
     */
    public void setOnSmartScrollChangedListener(OnSmartScrollChangedListener onSmartScrollChangedListener) {
        mSmartScrollChangedListener = onSmartScrollChangedListener;
    }

    /**
     * set bottom threshold
     *
     * @param threshold
     */
    public void setBottomThreshold(int threshold) {
        // Distance in pixels from the end of the child within which scrolling counts as bottom;
        // the default is 0.
        this.bottomThreshold = threshold;
    }

    public int getBottomThreshold() {
        return bottomThreshold;
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }
}
