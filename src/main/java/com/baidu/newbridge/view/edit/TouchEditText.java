package com.baidu.newbridge.view.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 输入框：触摸先交给自定义监听，监听返回 false（或没有监听）时照常处理
 */
@SuppressLint("AppCompatCustomView")
public class TouchEditText extends EditText {
    private OnTouchListener onCustomTouchListener;

    public TouchEditText(Context context) {
        super(context);
    }

    public TouchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomTouchListener(OnTouchListener onCustomTouchListener) {
        this.onCustomTouchListener = onCustomTouchListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onCustomTouchListener != null && onCustomTouchListener.onTouch(this, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
