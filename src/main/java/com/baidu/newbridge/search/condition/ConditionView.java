/*
 * Filter bar for search results, stacked vertically: a tab row on top, a container with one
 * BaseConditionView panel per tab, and a dimming mask filling the remaining height. Tapping a tab
 * shows only that tab's panel plus the mask, and tapping the mask or picking in a panel hides them
 * again. After a pick, every panel re-reads its selection and the tab captions follow the results.
 * If any panel changed and the picking panel passed true, the merged selections of all panels go
 * to the ConditionSelectListener.
 */
package com.baidu.newbridge.search.condition;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.condition.key.ConditionKey;
import com.baidu.newbridge.search.condition.listener.ConditionSelectListener;
import com.baidu.newbridge.search.condition.listener.TabSelectListener;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.KeyboardUtils;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * @Description 搜索结果 - > 筛选
 */
public class ConditionView extends BaseLinearView {

    /**
     * Insertion order sets both the tab order and the order in which panels receive setData.
     * Because panels remove the entries they claim, a "key_other" panel added last gets whatever
     * the others left.
     */
    private LinkedHashMap<ConditionKey, BaseConditionView> conditionViews = new LinkedHashMap<>();
    private ConditionTabView tabView;
    private FrameLayout contentContainer;
    private View maskView;
    private String currentKey;
    /**
     * Merged selection of all panels, rebuilt by notifySelectedChanged; this same instance is
     * handed to the listener and returned by getSelect.
     */
    private Map<String, ConditionItemModel.ConditionSubItemModel> selectedItems = new HashMap<>();
    private ConditionSelectListener selectListener;
    private int tabMaxWidth;

    public ConditionSelectListener getOnConditionSelectListener() {
        return selectListener;
    }

    public void setOnConditionSelectListener(ConditionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ConditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void getAttributeSet(Context context, AttributeSet attributeSet) {
        super.getAttributeSet(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                com.baidu.xin.aiqicha.AppResources.Styleable.condition_view);
        // Reads index 0 of the condition_view styleable; the default of 0 leaves tabs at their
        // built-in title width.
        tabMaxWidth = (int) typedArray.getDimension(0, 0.0F);
        typedArray.recycle();
    }

    @Override
    protected void init(Context context) {
        setOrientation(VERTICAL);
        initTabView();
        initContentContainer();
        initMask();
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    private void initTabView() {
        tabView = new ConditionTabView(getContext());
        tabView.setMaxWidth(this.tabMaxWidth);
        tabView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabView.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(String key) {
                showCondition(key);
                KeyboardUtils.hideInputMethod(ConditionView.this.tabView);
            }
        });
        // Starts disabled so tab taps do nothing until setData receives a non-empty map.
        tabView.setEnabled(false);
        addView(tabView);
    }

    private void initContentContainer() {
        contentContainer = new FrameLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentContainer.setLayoutParams(layoutParams);
        addView(contentContainer);
    }

    private void initMask() {
        maskView = new View(getContext());
        // A height of 0 with weight 1 makes the mask take all the vertical space left below the
        // tabs and the open panel.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        maskView.setLayoutParams(layoutParams);
        maskView.setBackgroundResource(R.color._99000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                maskView.setVisibility(GONE);
                hideConditions();
            }
        });
        addView(maskView);
    }

    /**
     * 添加条件
     *
     * @param key      唯一id 可以与{@link #setData(Map)}中的key相对应
     * @param name     tab名称
     * @param subView  子view
     */
    public void addCondition(ConditionKey key, String name, BaseConditionView subView) {
        // A null key, an empty key string or a null panel is ignored silently.
        if (key == null || TextUtils.isEmpty(key.getKey()) || subView == null) {
            return;
        }
        subView.setKey(key);
        subView.setOnConditionSelectListener(((selectedCondition, isChange) -> {
            // collectSelections runs first on every pick, so tab captions update even when the
            // panel passes false. Notification needs both a real change and a true flag, and the
            // panels are hidden in every case.
            if (collectSelections() && isChange) {
                notifySelectedChanged();
            }
            hideConditions();
        }));
        // Panels start hidden; showCondition reveals one at a time.
        subView.setVisibility(GONE);
        conditionViews.put(key, subView);
        contentContainer.addView(subView);
        tabView.addTab(key.getKey(), name);
    }


    /**
     * 添加条件
     *
     * @param key      唯一id 可以与{@link #setData(Map)}中的key相对应
     * @param name     tab名称
     * @param subView  子view
     */
    public void addCondition(String key, String name, BaseConditionView subView) {
        addCondition(new ConditionKey(key), name, subView);
    }

    /**
     * 收集所选项
     */
    private boolean collectSelections() {
        boolean isChange = false;
        // Every panel is refreshed, not only the one that was picked, so the result is true if any
        // panel's stored selection changed.
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionViews.entrySet()) {
            if (entry.getValue().refreshSelectedCondition()) {
                isChange = true;
                updateTabState(entry.getKey(), entry.getValue().getSelectedCondition());
            } else {
                // A panel whose selection did not change still has its caption reapplied, or its
                // tab cleared when it holds nothing.
                if (ListUtil.isEmpty(entry.getValue().getSelectedCondition())) {
                    tabView.clearTab(entry.getKey().getKey());
                } else {
                    updateTabState(entry.getKey(), entry.getValue().getSelectedCondition());
                }
            }
        }
        return isChange;
    }

    private void updateTabState(ConditionKey key, Map<String, ConditionItemModel.ConditionSubItemModel> selectedCondition) {
        // When the lookup finds no item, null is passed and the tab is still marked as chosen but
        // shows its default name.
        if (ListUtil.isEmpty(selectedCondition)) {
            tabView.clearTab(key.getKey());
        } else {
            ConditionItemModel.ConditionSubItemModel selectItem = findSelectedItem(key, selectedCondition);
            if (selectItem != null) {
                tabView.updateTab(key.getKey(), resolveName(selectItem));
            } else {
                tabView.updateTab(key.getKey(), null);
            }
        }
    }

    private String resolveName(ConditionItemModel.ConditionSubItemModel subItemModel) {
        if (subItemModel == null) {
            return null;
        }
        // An "all" option under a parent shows the parent's name instead, repeated up the chain;
        // picking "all" under a parent named City A shows City A.
        if (subItemModel.getParentCondition() != null && subItemModel.isAll()) {
            return resolveName(subItemModel.getParentCondition());
        }
        return subItemModel.getName();
    }

    private ConditionItemModel.ConditionSubItemModel findSelectedItem(ConditionKey key, Map<String, ConditionItemModel.ConditionSubItemModel> selectedCondition) {
        // Walks ConditionKey parents up to the root and looks up the root's key, so a nested key
        // finds the item stored under its top-level key.
        if (key.getParent() != null) {
            return findSelectedItem(key.getParent(), selectedCondition);
        }
        return selectedCondition.get(key.getKey());
    }

    private void notifySelectedChanged() {
        // Rebuilt from scratch each time; when a sub key appears in several panels, the later
        // panel in iteration order wins.
        selectedItems.clear();
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionViews.entrySet()) {
            TreeMap<String, ConditionItemModel.ConditionSubItemModel> selectedCondition = entry.getValue().getSelectedCondition();
            if (ListUtil.isEmpty(selectedCondition)) {
                continue;
            }
            selectedItems.putAll(selectedCondition);
        }
        if (selectListener != null) {
            // An empty merged selection is reported as null rather than as an empty map.
            if (ListUtil.isEmpty(selectedItems)) {
                selectListener.onSelect(null);
            } else {
                selectListener.onSelect(selectedItems);
            }
        }
    }

    public void setData(Map<String, ConditionItemModel> conditionMap) {
        setData(conditionMap, true);
    }

    /**
     * 更新条件数据
     */
    public void setData(Map<String, ConditionItemModel> conditionMap, boolean isShow) {
        // An empty map hides the whole filter view and leaves the tab state unchanged.
        if (ListUtil.isEmpty(conditionMap)) {
            setVisibility(GONE);
            return;
        }
        // With isShow false the current visibility is kept.
        if (isShow) {
            setVisibility(VISIBLE);
        }
        tabView.setEnabled(true);
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionViews.entrySet()) {
            entry.getValue().setData(conditionMap);
        }
    }

    private void showCondition(String key) {
        this.currentKey = key;
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionViews.entrySet()) {
            // Only the panel with the matching key is shown; an unknown key hides every panel but
            // still shows the mask.
            if (key.equals(entry.getKey().getKey())) {
                entry.getValue().setVisibility(VISIBLE);
            } else {
                entry.getValue().setVisibility(GONE);
            }
        }
        maskView.setVisibility(VISIBLE);
    }

    public void hideConditions() {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionViews.entrySet()) {
            entry.getValue().setVisibility(GONE);
            // Each tab's arrow closes, while tabs that carry a value keep their highlighted text.
            tabView.resetTab(entry.getKey().getKey());
        }
        maskView.setVisibility(GONE);
    }

    public void expandCondition(String key) {
        // Clears the merged map, the same instance getSelect returns, then refreshes the first
        // panel with that key without making it visible.
        selectedItems.clear();
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionViews.entrySet()) {
            if (StringUtil.isEquals(key, entry.getKey().getKey())) {
                entry.getValue().refresh();
                break;
            }
        }
    }

    public void updateTabValue(String key, String value) {
        // Sets the caption and the chosen flag directly, bypassing the panels; the next
        // collectSelections call may overwrite it.
        tabView.updateTab(key, value);
    }


    public Map<String, ConditionItemModel.ConditionSubItemModel> getSelect() {
        return selectedItems;
    }


}
