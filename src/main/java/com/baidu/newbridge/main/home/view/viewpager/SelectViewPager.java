package com.baidu.newbridge.main.home.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 与顶部 Tab 联动的 ViewPager（页面切换由 Tab 选择驱动）
 */
public class SelectViewPager extends ViewPager {

    public SelectViewPager(Context context) {
        super(context);
    }

    public SelectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
