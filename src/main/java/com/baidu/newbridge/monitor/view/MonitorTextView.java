/*
 * Button showing whether an item is monitored. Its selected state drives the color state list and
 * the background selector, and setMonitor switches the text and the left icon between the two
 * states. A click does not change the state itself; it only reports the current selected state to
 * the OnMonitorClickListener, so the listener must call setMonitor to update the look. Every
 * constructor runs init for the shared styling.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.view.listener.OnMonitorClickListener;
import com.baidu.xin.aiqicha.R;

/**
 * 关注文本
 *
 */
public class MonitorTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MonitorTextView(Context context) {
        super(context);
        init();
    }

    public MonitorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonitorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMinWidth(ScreenUtil.dip2px(50));
        setPadding(0, ScreenUtil.dip2px(5), 0, ScreenUtil.dip2px(5));
        setTextSize(11);
        // The color state list and background resource both react to setSelected, so setMonitor
        // only has to toggle selection.
        setTextColor(getResources().getColorStateList(R.color.text_color_monitor_text));
        setBackgroundResource(R.drawable.bg_monitor_blue_select_btn);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> handleClick(v));
    }

    /**
     * May be null, in which case clicks do nothing.
     */
    public OnMonitorClickListener onMonitorClickListener;

    private void handleClick(View v) {
        if (onMonitorClickListener != null) {
            // Passes the state before the tap: true means the item was already monitored when
            // clicked.
            onMonitorClickListener.onChange(isSelected());
        }
    }

    public void setOnMonitorClickListener(OnMonitorClickListener onMonitorClickListener) {
        this.onMonitorClickListener = onMonitorClickListener;
    }

    /**
     * 设置关注状态
     */
    public void setMonitor(int monitor) {
        // Only 1 counts as monitored; 0 or any other value shows the unmonitored state.
        setMonitor(monitor == 1);
    }

    /**
     * 设置关注状态
     */
    public void setMonitor(boolean monitor) {
        if (monitor) {
            setSelected(true);
            setText("已监控");
            // Icon and its padding are cleared so the selected text sits centered alone.
            setCompoundDrawablePadding(0);
            setCompoundDrawables(null, null, null, null);
        } else {
            setSelected(false);
            setText("监控");
            setCompoundDrawablePadding(ScreenUtil.dip2px(2));
            // mutate keeps this drawable's state changes from being shared with other drawables
            // loaded from the same resource.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_monitor).mutate();
            // setCompoundDrawables needs explicit bounds: an 11x11dp box offset 7dp from the left
            // and 1dp down.
            drawable.setBounds(ScreenUtil.dip2px(7), ScreenUtil.dip2px(1), ScreenUtil.dip2px(18), ScreenUtil.dip2px(12));
            setCompoundDrawables(drawable, null, null, null);
        }
    }
}
