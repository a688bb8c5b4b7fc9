/*
 * Lays out a horizontal row of HeadTabItemView tabs, each keyed by a string tag. addData appends
 * one equal-width tab. A tap on its title calls selectItem, which selects the matching child,
 * deselects the rest and then notifies the listener; selectTabNotCallback does the same without
 * notifying. updateNum and setItemEnable find children by tag. Several loops cast every child to
 * HeadTabItemView, so the row should hold only tabs added through addData.
 */
package com.baidu.newbridge.main.home.view.head;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 首页tab样式
 */
public class HeadTabView extends LinearLayout {
    public OnTabSelectListener tabSelectListener;
    /**
     * The last tag passed to selection, stored even when no child carries that tag.
     */
    public String selectedTab;

    public HeadTabView(@NonNull Context context) {
        super(context);
        initOrientation(context);
    }

    public HeadTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation(context);
    }

    public HeadTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation(context);
    }

    public final void initOrientation(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 添加选项
     */
    public void addData(String tag, String title) {
        // Empty tags are skipped because selection and updates match children by tag.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        HeadTabItemView itemView = new HeadTabItemView(getContext(), title);
        itemView.setTag(tag);
        // The listener sits on the title view, so only taps on the title select the tab.
        itemView.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectItem(tag);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LayoutParams layoutParams =
                new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        // Adds the child without requesting a layout. With equal weights, three tabs each take a
        // third of the width.
        addViewInLayout(itemView, getChildCount(), layoutParams);
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return tabSelectListener;
    }

    public String getSelectTab() {
        return selectedTab;
    }

    public void selectItem(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // State is updated before the listener runs, so a listener calling getSelectTab sees the
        // new tag.
        selectTabNotCallback(tag);
        if (null != tabSelectListener) {
            tabSelectListener.onSelect(tag);
        }
    }

    /**
     * 勾选但不回调
     */
    public void selectTabNotCallback(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        selectedTab = tag;
        // Every child whose tag equals the given tag is selected, so duplicate tags select several
        // tabs at once.
        for (int i = 0; i < getChildCount(); i++) {
            HeadTabItemView itemView = (HeadTabItemView) getChildAt(i);
            if (tag.equals(itemView.getTag())) {
                itemView.setSelect(true);
            } else {
                itemView.setSelect(false);
            }
        }
    }

    /**
     * 设置指定选项是否可用
     */
    public void setItemEnable(String tag, boolean enable) {
        // The tag must not be null, since each child is compared with tag.equals. Enabling affects
        // the whole item, title included.
        for (int i = 0; i < getChildCount(); i++) {
            HeadTabItemView itemView = (HeadTabItemView) getChildAt(i);
            if (tag.equals(itemView.getTag())) {
                itemView.setEnabled(enable);
            }
        }
    }

    /**
     * 设置选取事件
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setStyle(int colorResId, int indicatorResId) {
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            // This loop type-checks each child before casting, unlike the other loops.
            if (itemView instanceof HeadTabItemView) {
                ((HeadTabItemView) itemView).setStyle(colorResId, indicatorResId);
            }
        }
    }

    /**
     * 更新数量
     */
    public void updateNum(String tag, int num) {
        for (int i = 0; i < getChildCount(); i++) {
            HeadTabItemView itemView = (HeadTabItemView) getChildAt(i);
            if (tag.equals(itemView.getTag())) {
                // A zero count disables the title; a later non-zero count enables it again.
                if (num == 0) {
                    itemView.getTextView().setEnabled(false);
                } else {
                    itemView.getTextView().setEnabled(true);
                }
                // Text is rebuilt from the stored title: title "News" with num 3 gives "News 3". A
                // zero count disables only the title, and setSelect then ignores selection for
                // that tab.
                itemView.getTextView().setText(itemView.getTextView().getTag(2131300619) + " " + num);
            }
        }
    }
}
