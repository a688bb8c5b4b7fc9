package com.baidu.newbridge.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 应用内通用的 ViewPager（布局里按类名引用）
 */
public class BridgeViewPager extends ViewPager {

    public BridgeViewPager(Context context) {
        super(context);
    }

    public BridgeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
