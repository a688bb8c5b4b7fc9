/*
 * Lays out tabs in a horizontal row and keeps track of which one is selected. `addData` adds one
 * `SearchTabItemView` per non-empty tag, gives it an equal share of the width and sets the tag as
 * the view's tag. Tapping a tab's label calls `selectItem`, which records the tag, updates the
 * selected look of the tabs while selection is enabled or forced, and then notifies
 * `onTabSelectListener`.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.tab.OnTabSelectListener;

/**
 * @description TAB
 */
public class SearchTabView extends LinearLayout {

    public OnTabSelectListener onTabSelectListener;
    public String tag;
    /**
     * When this is false, `selectItem` still records the tag and notifies the listener, but
     * changes no tab's look unless it is forced.
     */
    public boolean selectEnable = true;

    public SearchTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * An empty or null tag is ignored and adds no tab; the display name is not checked.
     */
    public void addData(final String tag, String name) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        SearchTabItemView itemView = new SearchTabItemView(getContext(), name);
        itemView.setTag(tag);
        itemView.getTextView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(tag);
            }
        });
        // A zero width with weight 1 splits the row's width equally among all tabs, for example
        // four tabs each get a quarter.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        addView(itemView, params);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public void selectItem(String tag) {
        selectItem(tag, false);
    }

    /**
     * Example: with tabs "a", "b" and "c", calling `selectItem("b")` selects "b" and deselects "a"
     * and "c". A tag that matches no child deselects every tab, but it is still recorded and still
     * passed to the listener.
     */
    public void selectItem(String tag, boolean isForce) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        this.tag = tag;
        if (selectEnable || isForce) {
            for (int i = 0; i < getChildCount(); i++) {
                // Casts without checking, so every child of this view must be a
                // `SearchTabItemView`.
                SearchTabItemView child = (SearchTabItemView) getChildAt(i);
                if (tag.equals(child.getTag())) {
                    child.setSelect(true);
                } else {
                    child.setSelect(false);
                }
            }
        }
        // Fires on every call with a non-empty tag, including reselecting the current tab and
        // calls made from code.
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelect(tag);
        }
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    /**
     * Returns the last tag passed to `selectItem`, even when the tabs' look was not updated; it is
     * null before any selection.
     */
    public String getSelectTab() {
        return tag;
    }

    public void setStyle(int textStyle, int lineStyle) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only `SearchTabItemView` children are restyled; any other child is skipped.
            if (child instanceof SearchTabItemView) {
                SearchTabItemView itemView = (SearchTabItemView) child;
                itemView.setStyle(textStyle, lineStyle);
            }
        }
    }
}
