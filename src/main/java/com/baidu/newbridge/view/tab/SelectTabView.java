/*
 * Horizontal row of equal-width SelectTabItemView cells identified by string tags, one of which is
 * the current selection. Clicks on a cell's title go to selectItem, which highlights the matching
 * cell and then notifies the OnTabSelectListener. selectTabNotCallback does the highlighting
 * alone. The selected tag is remembered even when selection display is switched off. Counts,
 * styles and sizes are applied by walking the children and matching their tags.
 */
package com.baidu.newbridge.view.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectTabView extends LinearLayout {

    private OnTabSelectListener onTabSelectListener;
    private String tag;
    private boolean selectEnable = true;

    public SelectTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SelectTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
    }

    /**
     * Each cell gets weight 1 in a 56 dp tall row, with 4 dp top padding on its title.
     */
    public void addData(String tag, String text) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        SelectTabItemView tabItemView = new SelectTabItemView(getContext(), text);
        tabItemView.setTag(tag);
        // Only the title is clickable; a tap on the bar below it does nothing.
        tabItemView.getTextView().setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectItem(tag);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LayoutParams layoutParams = new LayoutParams(0, ScreenUtil.dip2px(getContext(), 56));
        layoutParams.weight = 1;
        tabItemView.getTextView().setPadding(0, ScreenUtil.dip2px(getContext(), 4), 0, 0);
        addView(tabItemView, layoutParams);
    }

    public void setStyle(int color, int res) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof SelectTabItemView) {
                SelectTabItemView selectTabItemView = (SelectTabItemView) view;
                selectTabItemView.setStyle(color, res);
            }
        }
    }

    public void setSize(int textSize, int textSelectSize, int lineWidth, int lineHeight,
                        int contentHeight) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof SelectTabItemView) {
                SelectTabItemView selectTabItemView = (SelectTabItemView) view;
                selectTabItemView.setSize(textSize, textSelectSize, lineWidth, lineHeight);
                LayoutParams layoutParams = new LayoutParams(0, ScreenUtil.dip2px(getContext(),
                        contentHeight));
                layoutParams.weight = 1;
                selectTabItemView.setLayoutParams(layoutParams);
                // Top padding equals the bar height, so lineHeight 4 reproduces the 4 dp padding
                // addData uses.
                selectTabItemView.getTextView().setPadding(0, ScreenUtil.dip2px(lineHeight), 0, 0);
            }
        }
    }

    public void selectItem(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        selectTabNotCallback(tag);
        // Notified whenever the tag is non-empty, even if selection display is off or the tab is
        // disabled.
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelect(tag);
        }
    }

    /**
     * 更新标签但不触发接口
     */
    public void selectTabNotCallback(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Recorded before the selectEnable check, so getSelectTab returns the last requested tag
        // even when the cells are left unchanged.
        this.tag = tag;
        if (!selectEnable) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast without a check, so all children must be SelectTabItemView
            // instances here and in the methods below.
            SelectTabItemView child = (SelectTabItemView) getChildAt(i);
            if (tag.equals(child.getTag())) {
                child.setSelect(true);
            } else {
                child.setSelect(false);
            }
        }
    }

    public void setItemEnable(String tag, boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            SelectTabItemView child = (SelectTabItemView) getChildAt(i);
            if (tag.equals(child.getTag())) {
                // Disables the whole cell and its title; a cell that is selected when disabled
                // stays highlighted until it is deselected.
                child.setEnabled(enable);
            }
        }
    }

    public String getSelectTab() {
        return tag;
    }

    /**
     * A count of 0 disables the title, so later selects on it are ignored, and a nonzero count
     * enables it again. The text is rebuilt from the stored title, e.g. "Orders" with 3
     * becomes "Orders 3".
     */
    public void updateNum(String tag, int num) {
        for (int i = 0; i < getChildCount(); i++) {
            SelectTabItemView child = (SelectTabItemView) getChildAt(i);
            if (tag.equals(child.getTag())) {
                if (num == 0){
                    child.getTextView().setEnabled(false);
                } else {
                    child.getTextView().setEnabled(true);
                }
                // The title comes from the stored tag, not the shown text, so calling with 3 and
                // then 5 yields "Orders 5", not "Orders 3 5".
                child.getTextView().setText(child.getTextView().getTag(R.id.tag_first) + " " + num);
            }
        }
    }

    /**
     * Only stops the cell updates in selectTabNotCallback; the stored tag and the listener are
     * still updated.
     */
    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public void selectBold(boolean selectBold) {
        // Affects only later selections; a cell already shown bold keeps that look until it is
        // selected or deselected again.
        for (int i = 0; i < getChildCount(); i++) {
            SelectTabItemView child = (SelectTabItemView) getChildAt(i);
            child.setSelectBold(selectBold);
        }
    }
}
