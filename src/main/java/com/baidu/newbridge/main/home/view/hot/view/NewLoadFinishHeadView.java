package com.baidu.newbridge.main.home.view.hot.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 新版首页列表的刷新结果提示，样式为浅蓝底
 */
public class NewLoadFinishHeadView extends LoadFinishHeadView {

    public NewLoadFinishHeadView(Context context) {
        this(context, null);
    }

    public NewLoadFinishHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E8F1FF"));
    }
}
