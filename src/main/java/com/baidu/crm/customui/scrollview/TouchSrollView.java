/*
 * A plain ScrollView that forwards the raw action code of every touch event to an optional
 * listener before normal touch handling, without tracking scroll state.
 */
package com.baidu.crm.customui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrolView监听touch事件
 */
public class TouchSrollView extends ScrollView {

    public OnScrollTouchListener onScrollTouchListener;

    public TouchSrollView(Context context) {
        super(context);
    }

    public TouchSrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchSrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener sees each event, including ones the scroll view then consumes or ignores, and
     * cannot change the returned dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onScrollTouchListener != null) {
            onScrollTouchListener.onTouch(ev.getAction());
        }
        return super.dispatchTouchEvent(ev);
    }

    public OnScrollTouchListener getOnScrollTouchListener() {
        return onScrollTouchListener;
    }

    public void setOnScrollTouchListener(OnScrollTouchListener onScrollTouchListener) {
        this.onScrollTouchListener = onScrollTouchListener;
    }

}
