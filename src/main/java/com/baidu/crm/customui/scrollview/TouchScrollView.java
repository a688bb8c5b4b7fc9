/*
 * Extends NestedScrollView to report to a single listener when scrolling starts and stops, along
 * with raw scroll offsets and touch actions. Each scroll change reports the offsets, fires
 * SCROLL_START once, and reposts a delayed SCROLL_END. The end therefore arrives only after 50 ms
 * with no further scroll change and no finger down. Touch dispatch tracks whether a finger is
 * down, cancelling the pending end while touching and scheduling it on release. The handler clears
 * isScrollStart so the next scroll begins a new cycle.
 */
package com.baidu.crm.customui.scrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可判断滚动停止的ScrollView
 */
public class TouchScrollView extends NestedScrollView {

    // 滚动开始
    public static final int SCROLL_START = 1;
    // 滚动停止
    public static final int SCROLL_END = 2;
    // 是否touch中
    public boolean isTouch = false;

    /**
     * Set only when a listener is present, so without one no SCROLL_END is ever scheduled.
     */
    public boolean isScrollStart;

    public OnScrollViewListener onScrollTouchListener;

    /**
     * Runs on the looper of the thread that builds the view; it clears isScrollStart even with no
     * listener attached.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (onScrollTouchListener != null && msg != null) {
                onScrollTouchListener.onScrollStateChange(msg.what);
            }
            isScrollStart = false;
        }
    };

    public TouchScrollView(Context context) {
        super(context);
        init();
    }

    public TouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (onScrollTouchListener != null) {
                    onScrollTouchListener.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);
                }
                sendScrollStart();
                sendScrollEnd();
            }
        });
    }

    private void removeEnd() {
        if (handler.hasMessages(SCROLL_END)) {
            handler.removeMessages(SCROLL_END);
        }
    }

    /**
     * Removing first makes each scroll change restart the 50 ms wait: changes at 0, 16 and 32 ms
     * deliver SCROLL_END at about 82 ms.
     */
    private void sendScrollEnd() {
        removeEnd();
        if (isScrollStart && !isTouch) {
            handler.sendEmptyMessageDelayed(SCROLL_END, 50);
        }
    }

    private void sendScrollStart() {
        if (!isScrollStart && onScrollTouchListener != null) {
            isScrollStart = true;
            onScrollTouchListener.onScrollStateChange(SCROLL_START);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            isTouch = false;
            sendScrollEnd();
        } else {
            removeEnd();
            isTouch = true;
        }
        if (onScrollTouchListener != null) {
            onScrollTouchListener.onTouch(ev.getAction());
        }
        return super.dispatchTouchEvent(ev);
    }

    public OnScrollViewListener getOnScrollTouchListener() {
        return onScrollTouchListener;
    }

    public void setOnScrollTouchListener(OnScrollViewListener onScrollTouchListener) {
        this.onScrollTouchListener = onScrollTouchListener;
    }

}
