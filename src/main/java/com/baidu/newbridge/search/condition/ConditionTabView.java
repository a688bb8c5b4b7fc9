/*
 * Horizontal bar of equal-width tabs, with one ConditionTabItemView created per addTab call and
 * kept in itemViews in insertion order. Clicking a tab closes every tab's arrow, opens the clicked
 * tab and reports its key to the TabSelectListener; clicks are ignored while the bar is disabled.
 * updateTab, resetTab and clearTab set, close or clear a single tab by key, each acting on the
 * first tab with that key.
 */
package com.baidu.newbridge.search.condition;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.condition.listener.TabSelectListener;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 筛选器的标tab bar样式
 */
public class ConditionTabView extends BaseLinearView {

    /**
     * Holds the tabs in the same order as the child views; every key lookup scans from the start
     * and stops at the first match.
     */
    private List<ConditionTabItemView> itemViews = new ArrayList<>();
    /**
     * Maximum title width handed to each new tab; only tabs added after setMaxWidth receive it.
     */
    private int maxItemWidth;
    private TabSelectListener tabSelectListener;


    public ConditionTabView(@NonNull Context context) {
        super(context);
    }

    public ConditionTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabSelectListener getOnTabSelectListener() {
        return tabSelectListener;
    }

    public void setOnTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    @Override
    protected void init(Context context) {
        setBackgroundColor(getResources().getColor(R.color.white));
        setPadding(ScreenUtil.dip2px(7f), 0, ScreenUtil.dip2px(7f), 0);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }


    public void addTab(String key, String name) {
        appendTab(key, name);
    }

    private void appendTab(final String key, String name) {
        final ConditionTabItemView itemView = new ConditionTabItemView(getContext());
        // Set before bind so the first caption already uses this width.
        itemView.setMaxWidth(this.maxItemWidth);
        // A width of 0 with weight 1 splits the bar evenly, so four tabs each get a quarter of the
        // width left after the 7dp side paddings.
        LayoutParams layoutParams = new LayoutParams(0, ScreenUtil.dip2px(40f));
        layoutParams.weight = 1;
        itemView.setLayoutParams(layoutParams);
        itemView.bind(key, name);
        itemView.setOnClickListener(v -> onTabClicked(itemView, key, v));
        addView(itemView);
        itemViews.add(itemView);
    }

    /**
     * tab被点击
     */
    private void onTabClicked(ConditionTabItemView itemView, String key, View v) {
        // The listener sits on each child tab, so the bar's own enabled flag is checked here;
        // ConditionView keeps the bar disabled until it receives data.
        if (!isEnabled()) {
            return;
        }
        // Resetting every tab before marking the clicked one leaves at most one up arrow.
        resetAllTabs();
        itemView.setTextSelected(true);
        itemView.setImageSelect(true);
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(key);
        }
    }

    /**
     * 更新选中某tab并显示为选中值(value为null则显示默认值)
     */
    public void updateTab(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (ConditionTabItemView itemView : itemViews) {
            if (key.equals(itemView.getKey())) {
                // Marks the tab as carrying a value; a null or empty value shows the tab name
                // instead. The arrow is not changed.
                itemView.updateSelection(true, value);
                break;
            }
        }
    }

    /**
     * 重置tab
     */
    public void resetTab(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (ConditionTabItemView itemView : itemViews) {
            if (!key.equals(itemView.getKey())) {
                continue;
            }
            // Closing a tab keeps its text highlighted while it carries a value and turns the
            // arrow back down.
            if (!itemView.isValueSelected()) {
                itemView.setTextSelected(false);
            }
            itemView.setImageSelect(false);
            break;
        }
    }

    /**
     * 清空某tab的值
     */
    public void clearTab(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (ConditionTabItemView itemView : itemViews) {
            if (key.equals(itemView.getKey())) {
                itemView.clearSelection();
                break;
            }
        }
    }

    private void resetAllTabs() {
        // Does for every tab what resetTab does for one.
        for (ConditionTabItemView itemView : itemViews) {
            if (!itemView.isValueSelected()) {
                itemView.setTextSelected(false);
            }
            itemView.setImageSelect(false);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxItemWidth = maxWidth;
    }
}
