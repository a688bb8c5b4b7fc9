package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动位置的 HorizontalScrollView；selfTouch 时明显的横向滑动由自己处理，不让父布局拦截
 */
public class CostumeHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener;
    private boolean isSelfTouch = false;
    /**
     * -1 means no down point is being tracked.
     */
    private float downX = -1;
    private float downY = -1;

    public CostumeHorizontalScrollView(Context context) {
        super(context);
    }

    public CostumeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CostumeHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setSelfTouch(boolean selfTouch) {
        isSelfTouch = selfTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isSelfTouch) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (downX >= 0 && downY >= 0) {
                float offX = Math.abs(event.getX() - downX);
                float offY = Math.abs(event.getY() - downY);
                // 横向位移超过 15 且大于纵向两倍时认定为横向滑动
                if (offX > 15 && offX > offY * 2 && isSelfTouch) {
                    downX = -1;
                    downY = -1;
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
        } else {
            downX = -1;
            downY = -1;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(CostumeHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
