/*
 * Builds a horizontal row of filter tabs at runtime, each a ConditionTabItemView kept in views in
 * the order added, plus an optional sort button pushed to the right end by a weighted spacer. The
 * style fields (tabHeight, tabWidth, type, maxWidth) are read only when a tab is created, so they
 * must be set before addTabView to take effect. Clicking a tab clears every tab, selects the
 * clicked one and reports its key through onTabSelectListener.onSelect. Clicking a tab whose image
 * is already selected reports onClose instead and changes nothing. The key-based methods act on
 * the first tab whose key matches, and while the view is disabled tab and sort clicks are ignored.
 */
package com.baidu.newbridge.search.normal.condition;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.condition.listener.OnTabSelectListener;
import com.baidu.ufosdk.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionTabView extends BaseLinearView {

    /**
     * Passed to each new item through setMaxWidth when it is created, so a later change affects
     * only tabs added afterwards.
     */
    public int maxWidth;
    public boolean showCount;
    // 标签高度
    public int tabHeight = 40;
    // 标签宽度
    public int tabWidth = 0;
    // 0-普通  1-融合样式
    public int type = 0;
    // 箭头样式
    public int arrowType = 0;

    /**
     * Holds only the tabs; the spacer and sort button are children of the layout but not in this
     * list, so lookups and cancelAllTab never touch them.
     */
    public List<ConditionTabItemView> views = new ArrayList<>();

    public OnTabSelectListener onTabSelectListener;
    public OnClickListener onSortClickListener;
    /**
     * Stays null until showOrderBtn runs, and being non-null is what stops a second sort button
     * from being added.
     */
    public ConditionTabOrderView orderItem;

    public ConditionTabView(@NonNull Context context) {
        super(context);
    }

    public ConditionTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        // Default 7dp side padding; setType(1) replaces it with 15dp.
        setBackgroundColor(getResources().getColor(R.color.white));
        setPadding(ScreenUtil.dip2px(7.0f), 0, ScreenUtil.dip2px(7.0f), 0);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void setOnSortClickListener(OnClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public void setTabStyle(int tabHeight, int type) {
        this.tabHeight = tabHeight;
        setType(type);
    }

    public void setTabWidth(int tabWidth) {
        this.tabWidth = tabWidth;
    }

    /**
     * Only type 1 changes the padding; any other type leaves the current padding as it is.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            setPadding(ScreenUtil.dip2px(15.0f), 0, ScreenUtil.dip2px(15.0f), 0);
        }
    }

    public void setArrowType(int arrowType) {
        this.arrowType = arrowType;
    }

    public ConditionTabOrderView getOrderItem() {
        return orderItem;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void addTabView(final String key, final String txt, boolean isDefault) {
        createTabView(key, txt, isDefault);
    }

    private void createTabView(final String key, final String txt, boolean isDefault) {
        ConditionTabItemView item = new ConditionTabItemView(getContext());
        // The isDefault argument is what decides the item's showCount.
        item.setShowCount(isDefault);
        item.setMaxWidth(maxWidth);
        // Width rule: a positive tabWidth is used as raw pixels, not converted by dip2px;
        // otherwise type 1 wraps content with a 17dp gap before every child but the first;
        // otherwise width 0 with weight 1 splits the free width evenly, so four tabs get a quarter
        // each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(tabHeight));
        if (tabWidth > 0) {
            params = new LinearLayout.LayoutParams(tabWidth, ScreenUtil.dip2px(tabHeight));
        } else if (type == 1) {
            params.width = LayoutParams.WRAP_CONTENT;
            if (getChildCount() != 0) {
                params.leftMargin = ScreenUtil.dip2px(17.0f);
            }
        } else {
            params.weight = 1;
        }
        item.setLayoutParams(params);
        item.initData(key, txt);
        // The lambda captures this item and key, so each tab reports its own key.
        item.setOnClickListener(v -> onTabClick(item, key, v));
        addView(item);
        views.add(item);
    }

    /**
     * The spacer's weight 1 takes leftover width and pushes the wrap-content sort button to the
     * end; with three weighted type 0 tabs, each tab and the spacer get a quarter of the width
     * left after the button.
     */
    public void showOrderBtn() {
        if (orderItem != null) {
            return;
        }
        View view = new View(getContext());
        LayoutParams viewParams = new LayoutParams(0, ScreenUtil.dip2px(tabHeight));
        viewParams.weight = 1;
        view.setLayoutParams(viewParams);
        addView(view);

        orderItem = new ConditionTabOrderView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(tabHeight));
        params.gravity = Gravity.CENTER_VERTICAL;
        orderItem.setLayoutParams(params);
        orderItem.setOnClickListener(v -> onSortClick(v));
        addView(orderItem);
    }

    private void onTabClick(ConditionTabItemView item, String key, View v) {
        if (!isEnabled()) {
            return;
        }
        // A second click on a tab whose image is already selected only reports onClose and leaves
        // the selection as it is.
        if (item.isImgSelect()) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onClose();
            }
            return;
        }
        // Clearing every tab first leaves the clicked one as the only tab with a selected image.
        cancelAllTab();
        item.setTextSelected(true);
        item.setImageSelect(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelect(key);
        }
    }

    private void onSortClick(View v) {
        if (!isEnabled()) {
            return;
        }
        if (onSortClickListener != null) {
            onSortClickListener.onClick(v);
        }
    }

    /**
     * Tabs whose selection was confirmed keep their selected text, but every tab's image is
     * cleared.
     */
    private void cancelAllTab() {
        for (ConditionTabItemView itemView : views) {
            if (!itemView.isSelectConfirm()) {
                itemView.setTextSelected(false);
            }
            itemView.setImageSelect(false);
        }
    }

    /**
     * Same clearing rule as cancelAllTab, applied only to the first tab with this key; a null or
     * empty key does nothing.
     */
    public void cancelSelect(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (ConditionTabItemView itemView : views) {
            if (key.equals(itemView.getKey())) {
                if (!itemView.isSelectConfirm()) {
                    itemView.setTextSelected(false);
                }
                itemView.setImageSelect(false);
                break;
            }
        }
    }

    /**
     * Calls reset on the first tab with a matching key; an empty key or no match does nothing.
     */
    public void resetCondition(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (ConditionTabItemView itemView : views) {
            if (key.equals(itemView.getKey())) {
                itemView.reset();
                return;
            }
        }
    }

    /**
     * Marks the first matching tab as confirmed with txt. The cancel methods check isSelectConfirm
     * before deciding whether to clear a tab's text.
     */
    public void selectConfirm(String key, String txt) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (ConditionTabItemView itemView : views) {
            if (key.equals(itemView.getKey())) {
                itemView.setSelectConfirm(true, txt);
                break;
            }
        }
    }

    /**
     * Returns null for an empty key or when no tab has this key.
     */
    public ConditionTabItemView getTabItemView(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (ConditionTabItemView itemView : views) {
            if (key.equals(itemView.getKey())) {
                return itemView;
            }
        }
        return null;
    }

}
