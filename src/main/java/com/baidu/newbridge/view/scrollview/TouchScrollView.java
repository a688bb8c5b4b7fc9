/*
 * Reports touches, raw scroll offsets and a start/end scroll state to one OnScrollViewListener. A
 * scroll change emits SCROLL_START once, then posts SCROLL_END 50 ms later, reposting on each
 * further change; touching cancels the pending end and lifting the finger schedules it again, so
 * end arrives only after scrolling stops with no finger down.
 */
package com.baidu.newbridge.view.scrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 滚动触摸监听
 */
public class TouchScrollView extends NestedScrollView {

    /**
     * Used both as onScrollStateChange codes and as the handler message what, so the delayed
     * message delivers SCROLL_END as is.
     */
    public static final int SCROLL_START = 1;
    public static final int SCROLL_END = 2;
    private OnScrollViewListener onScrollTouchListener;
    private boolean isTouch;
    /**
     * Set when start is reported and cleared when the end message runs; with no listener it stays
     * false, so no end is scheduled.
     */
    private boolean isScrollStart;

    public TouchScrollView(@NonNull Context context) {
        super(context);
        init();
    }

    public TouchScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OnScrollViewListener getOnScrollTouchListener() {
        return onScrollTouchListener;
    }

    public void setOnScrollTouchListener(OnScrollViewListener onScrollTouchListener) {
        this.onScrollTouchListener = onScrollTouchListener;
    }

    private void init() {
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (onScrollTouchListener != null) {
                    onScrollTouchListener.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);
                }
                // Start comes before end so a first change both reports start and schedules end.
                sendScrollStart();
                sendScrollEnd();
            }
        });
    }

    /**
     * 发送开始事件
     */
    private void sendScrollStart() {
        if (!isScrollStart && onScrollTouchListener != null) {
            isScrollStart = true;
            onScrollTouchListener.onScrollStateChange(SCROLL_START);
        }
    }

    /**
     * 发送结束事件
     */
    private void sendScrollEnd() {
        // Debounce: e.g. changes every 16 ms keep replacing the message, so end fires 50 ms after
        // the last change.
        removeEnd();
        if (isScrollStart && !isTouch) {
            handler.sendEmptyMessageDelayed(SCROLL_END, 50);
        }
    }

    private void removeEnd() {
        if (handler.hasMessages(SCROLL_END)) {
            handler.removeMessages(SCROLL_END);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_UP) {
            isTouch = false;
            sendScrollEnd();
        } else {
            // Down, move and other actions cancel a pending end while a finger is down.
            removeEnd();
            isTouch = true;
        }
        if (onScrollTouchListener != null) {
            onScrollTouchListener.onTouch(ev.getAction());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (onScrollTouchListener != null && msg != null) {
                onScrollTouchListener.onScrollStateChange(msg.what);
            }
            // Cleared whether or not a listener is set, so the next scroll reports a new start.
            isScrollStart = false;
        }
    };
}
