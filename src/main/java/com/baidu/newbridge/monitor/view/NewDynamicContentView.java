/*
 * Reuses DynamicContentView without changing its behavior; only getLayoutId is overridden to
 * inflate new_dynamic_item_content_layout. Each constructor passes straight to the parent.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.xin.aiqicha.R;

/**
 * 动态listView中规的布局
 *
 */
public class NewDynamicContentView extends DynamicContentView {

    public NewDynamicContentView(@NonNull Context context) {
        super(context);
    }

    public NewDynamicContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDynamicContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.new_dynamic_item_content_layout;
    }
}
