/*
 * A horizontal LinearLayout that holds a TabSelectListener, a selected-tab name and a
 * selection-enabled flag, exposed through getters and setters. The shown code only sets the
 * orientation and stores these values.
 */
package com.baidu.newbridge.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.listener.TabSelectListener;

public class SearchTabView extends LinearLayout {
    private TabSelectListener tabSelectListener;
    private String selectTab;
    /**
     * Selection is enabled by default until setSelectEnable(false) is called.
     */
    private boolean selectEnable = true;

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TabSelectListener getOnTabSelectListener() {
        return tabSelectListener;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public String getSelectTab() {
        return selectTab;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }
}
