package com.baidu.newbridge.main.home.view.hot.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;

/**
 * 下拉刷新结束时列表顶部的一行提示：成功时显示完成提示（有新内容时显示条数），失败时显示错误
 */
public class LoadFinishHeadView extends TextView {

    private String finishTip;

    public LoadFinishHeadView(Context context) {
        this(context, null);
    }

    public LoadFinishHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(13);
        setTextColor(Color.parseColor("#2772F3"));
        int padding = ScreenUtil.dip2px(8);
        setPadding(0, padding, 0, padding);
    }

    public void setFinishTip(String finishTip) {
        this.finishTip = finishTip;
    }

    /**
     * @param count 本次刷新得到的新内容条数，0 表示只提示刷新完成
     */
    public void showFinish(int count) {
        if (count > 0) {
            setText("为你更新了" + count + "条内容");
        } else {
            setText(finishTip);
        }
    }

    public void showError(String msg) {
        setText(TextUtils.isEmpty(msg) ? "刷新失败" : msg);
    }
}
