/*
 * Scroll view that can stretch a bottom view and animate it back to rest. A Scroller supplies the
 * current height, and the handler applies it to the bottom view's layout params one frame at a
 * time. It posts itself again until the height is back at the resting value that setBottomView
 * sets. Until setBottomView is called, the handler does nothing.
 */
package com.baidu.newbridge.main.home.view.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.scrollview.TouchScrollView;
import com.baidu.crm.utils.ScreenUtil;

public class OverTouchScrollView extends TouchScrollView {
    public View bottomView;

    public OnOverScrollListener onOverScrollListener;

    public int mMaxScrollHeight;

    public int mBottomOH;

    public int mDownY = -1;

    public int mDownYDy;

    public boolean mStartOver;

    public Scroller mScroller;

    // 按 Scroller 当前位置逐步更新底部视图高度，直到回到 mBottomOH
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (bottomView == null) {
                return;
            }
            if (mScroller.computeScrollOffset()) {
                // Clamping keeps the view from shrinking below its resting size. For example, a
                // Scroller at 120px with mBottomOH at 195px (65dp at density 3) gives 195, and
                // that also stops the re-posting below.
                int height = Math.max(mScroller.getCurrY(), mBottomOH);
                bottomView.getLayoutParams().height = height;
                bottomView.requestLayout();
                if (height > mBottomOH) {
                    handler.sendEmptyMessage(16);
                }
            } else if (bottomView != null) {
                bottomView.getLayoutParams().height = mBottomOH;
                bottomView.requestLayout();
            }
        }
    };

    public OverTouchScrollView(Context context) {
        super(context);
        init(context);
    }

    public OverTouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OverTouchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors share this, so every instance has a Scroller before the handler can
     * use it.
     */
    private void init(Context context) {
        mScroller = new Scroller(context);
        setOnTouchListener(Entrance.getListener());
    }

    public int getMaxScrollHeight() {
        return mMaxScrollHeight;
    }

    public void setBottomView(View bottomView) {
        // The resting height is 65dp converted to pixels for the current screen, recomputed on
        // each call.
        mBottomOH = ScreenUtil.dip2px(65.0f);
        this.bottomView = bottomView;
    }

    public void setOnOverScrollListener(OnOverScrollListener onOverScrollListener) {
        this.onOverScrollListener = onOverScrollListener;
    }
}
