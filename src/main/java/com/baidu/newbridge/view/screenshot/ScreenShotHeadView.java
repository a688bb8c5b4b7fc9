package com.baidu.newbridge.view.screenshot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;

/**
 * 长截图的头部：标题（如企业名）和副标题
 */
public class ScreenShotHeadView extends LinearLayout {
    private final TextView titleTv;
    private final TextView subTitleTv;

    public ScreenShotHeadView(Context context) {
        this(context, null);
    }

    public ScreenShotHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = ScreenUtil.dip2px(15);
        setPadding(padding, padding, padding, padding);
        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTextColor(Color.parseColor("#1F1F1F"));
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        subTitleTv = new TextView(context);
        subTitleTv.setTextSize(13);
        subTitleTv.setTextColor(Color.parseColor("#666666"));
        addView(subTitleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title, String subTitle) {
        titleTv.setText(title);
        subTitleTv.setText(subTitle);
    }
}
