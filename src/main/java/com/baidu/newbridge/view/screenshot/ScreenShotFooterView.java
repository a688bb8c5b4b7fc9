package com.baidu.newbridge.view.screenshot;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;

/**
 * 长截图的底部：一行来源说明
 */
public class ScreenShotFooterView extends LinearLayout {

    public ScreenShotFooterView(Context context) {
        this(context, null);
    }

    public ScreenShotFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dip2px(15);
        setPadding(padding, padding, padding, padding);
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        textView.setText("以上内容来自企业信息查询，仅供参考");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
