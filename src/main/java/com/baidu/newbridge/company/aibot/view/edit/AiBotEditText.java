package com.baidu.newbridge.company.aibot.view.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.crm.utils.ViewUtils;

/**
 * AI 助手的输入框：额外报告点击与触摸，并可延后获取焦点
 */
@SuppressLint("AppCompatCustomView")
public class AiBotEditText extends EditText {
    private View.OnClickListener onEditClickListener;
    private View.OnTouchListener onCustomTouchListener;

    public AiBotEditText(Context context) {
        super(context);
    }

    public AiBotEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Told when a touch on the field ends, whether or not the field had focus.
     */
    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * Sees every touch before the field handles it; the field's own handling always goes on.
     */
    public void setOnCustomTouchListener(View.OnTouchListener onCustomTouchListener) {
        this.onCustomTouchListener = onCustomTouchListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onCustomTouchListener != null) {
            onCustomTouchListener.onTouch(this, event);
        }
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && onEditClickListener != null && isEnabled()) {
            onEditClickListener.onClick(this);
        }
        return handled;
    }

    /**
     * Takes the focus after the current layout pass and opens (true) or closes (false) the soft
     * keyboard.
     */
    public void postRequestFocus(final boolean showKeyboard) {
        post(() -> {
            if (showKeyboard) {
                requestFocus();
                ViewUtils.showSoftInput(this);
            } else {
                ViewUtils.hideSoftInput(this);
            }
        });
    }
}
