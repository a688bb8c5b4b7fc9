/*
 * A horizontal row of equal-width HeadTabItemView cells, each keyed by a string tag. addTab builds
 * a cell and stores its key as the view tag. Tapping the cell's text calls selectTab, which
 * updates the visuals through updateSelection and then notifies the listener. updateSelection on
 * its own changes the visuals and selectedTab without notifying, so callers can sync the state in
 * code without a callback.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.view.tab.OnTabSelectListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HeadTabView extends LinearLayout {
    private String selectedTab;
    private OnTabSelectListener tabSelectListener;

    public OnTabSelectListener getOnTabSelectListener() {
        return tabSelectListener;
    }

    public void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public HeadTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeadTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加Tab
     */
    public void addTab(String tab, String text) {
        // A tab with an empty key is never added, because selection matches on this key. The
        // display text may be empty.
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        HeadTabItemView view = new HeadTabItemView(getContext(), text);
        view.setTag(tab);
        // Only the text view is clickable, not the whole cell.
        view.getTextView().setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectTab(tab);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Width 0 with weight 1 splits the row evenly; with three tabs, each takes a third.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        addView(view, params);
    }

    /**
     * 选中Tab
     */
    public void selectTab(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        updateSelection(tag);
        // The listener is optional and is called only after the visuals have changed.
        if (tabSelectListener != null) {
            tabSelectListener.onSelect(tag);
        }
    }

    /**
     * 更新选中
     */
    public void updateSelection(String selectTag) {
        if (TextUtils.isEmpty(selectTag)) {
            return;
        }
        // The key is stored even when no cell matches it, and then every cell ends up deselected.
        this.selectedTab = selectTag;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds only while every child comes from addTab.
            HeadTabItemView tabItem = (HeadTabItemView) getChildAt(i);
            if (selectTag.equals(tabItem.getTag())) {
                tabItem.setSelect(true);
            } else {
                tabItem.setSelect(false);
            }
        }
    }

    /**
     * 已选中的tab
     */
    public String getSelectTab() {
        // Null until a selection with a non-empty key.
        return selectedTab;
    }
}
