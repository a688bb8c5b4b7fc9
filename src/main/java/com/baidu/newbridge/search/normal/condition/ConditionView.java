/*
 * A vertical filter bar made of a tab strip on top, a rounded content area that holds one panel
 * per condition key plus an optional sort panel, and a weighted filler below that closes any open
 * panel when tapped. Each addConditionView call stores its panel in viewMap in insertion order and
 * adds a matching tab. Tapping a tab runs showView, which makes only that tab's panel visible. A
 * pick inside a panel goes through handleSelectChange and changeAllState, which refresh every tab
 * label. For single-select picks, callBackSelect then merges every panel's selection into select
 * and notifies onConditionSelectListener. setData only feeds panels already in viewMap, and the
 * tab strip stays disabled until it receives non-empty data.
 */
package com.baidu.newbridge.search.normal.condition;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.item.ConditionSortView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.condition.listener.OnSelfConditionSelectListener;
import com.baidu.newbridge.search.normal.condition.listener.OnTabSelectListener;
import com.baidu.newbridge.search.normal.condition.view.RoundedCornerLayout;
import com.baidu.newbridge.search.normal.dialog.OnSortSelectListener;
import com.baidu.newbridge.search.normal.dialog.SortModel;
import com.baidu.newbridge.search.normal.model.ConditionAdvanceModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConditionView extends BaseLinearView {
    public static final String KEY_OTHER = "key_other";
    public static final String KEY_SENIOR = "key_senior";
    public ConditionTabView tabView;
    public RoundedCornerLayout contentView;
    public View emptyView;
    /**
     * The insertion order of this map sets the order in which every loop below visits panels. That
     * order matters in setData and callBackSelect, and in getClick, where a later panel's list
     * overwrites an earlier one's for the same key.
     */
    public LinkedHashMap<ConditionKey, BaseConditionView> viewMap = new LinkedHashMap<>();
    /**
     * Holds the merged flat selection of all panels. Only callBackSelect rebuilds it, while
     * resetTabView empties it. The same instance is handed to the listener and returned by
     * getSelect.
     */
    public Map<String, List<ConditionItemModel.ConditionSubItemModel>> select = new HashMap<>();
    /**
     * When false, changeAllState reports a change even if no panel says its selection changed, so
     * every single-select pick reaches onConditionSelectListener.
     */
    public boolean checkChanged = true;
    public ConditionSortView sortView;
    public int tabMaxWidth;
    public boolean isFromSearch;
    public String currentTab;
    /**
     * Set to 60% of the display height, so a 2000 px screen gives 1200. It is the fixed height
     * given to panels added without their own layout params.
     */
    public int defHeight;
    public ConditionTabClickListener conditionTabClickListener;
    public View.OnClickListener onSortClickListener;
    public OnConditionSelectListener onConditionSelectListener;

    public void setFromSearch(boolean fromSearch) {
        isFromSearch = fromSearch;
    }

    public ConditionView(@NonNull Context context) {
        super(context);
    }

    public ConditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        defHeight = (int) (0.6f * ScreenUtil.getDisplayHeight(context));
        addTabView();
        addContentView();
        addEmptyView();
    }

    @Override
    public void getAttributeSet(Context context, AttributeSet attrs) {
        super.getAttributeSet(context, attrs);
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.condition_view);
            // Index 0 is the first attribute of the condition_view styleable; when the attribute
            // is absent, the width stays 0.
            tabMaxWidth = (int) typedArray.getDimension(0, 0);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout resource is given because init builds all child views in code.
        return 0;
    }

    private void addContentView() {
        contentView = new RoundedCornerLayout(getContext());
        contentView.setBottomRoundedCorners(ScreenUtil.dip2px(10.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);
        contentView.setOnClickListener(v -> {
            //拦截内容区域的点击
        });
        addView(contentView);
    }

    private void addEmptyView() {
        emptyView = new View(getContext());
        // A height of 0 with weight 1 makes the filler take all the vertical space left under the
        // tabs and content, so a tap anywhere below an open panel reaches hideView. It starts GONE
        // and is shown only while a panel or the sort view is open.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        emptyView.setLayoutParams(layoutParams);
        emptyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
        addView(emptyView);
    }

    private void addTabView() {
        tabView = new ConditionTabView(getContext());
        tabView.setMaxWidth(tabMaxWidth);
        tabView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String key) {
                showView(key);
                ViewUtils.hideSoftInput(tabView);
                if (conditionTabClickListener != null) {
                    conditionTabClickListener.onTabClickListener(key);
                }
            }

            @Override
            public void onClose() {
                ViewUtils.hideSoftInput(tabView);
                hideView();
            }
        });
        // Tabs can't be tapped until setData receives non-empty data.
        tabView.setEnabled(false);
        addView(tabView);
    }

    public void addConditionView(ConditionKey key, String tabName, BaseConditionView conditionView, boolean showCheckChange) {
        addConditionView(key, tabName, conditionView, showCheckChange, null);
    }

    public void addConditionView(ConditionKey key, String tabName, BaseConditionView conditionView) {
        addConditionView(key, tabName, conditionView, false);
    }

    public void addConditionView(String key, String tabName, BaseConditionView conditionView) {
        addConditionView(new ConditionKey(key), tabName, conditionView);
    }

    /**
     * Returns without doing anything for a null key, an empty key string or a null view. The
     * panel's own-selection callback is forwarded only when selectListener is non-null.
     */
    public void addConditionView(ConditionKey key, String tabName, BaseConditionView conditionView, boolean showCheckChange, OnSelfConditionSelectListener selectListener) {
        if (key == null || TextUtils.isEmpty(key.getKey()) || conditionView == null) {
            return;
        }
        conditionView.setKey(key);
        conditionView.setOnConditionSelectListener((map, isSingleSelect) -> handleSelectChange(conditionView, map, isSingleSelect));
        conditionView.setOnSelfConditionSelectListener(selectMap -> {
            if (selectListener != null) {
                selectListener.onSelect(selectMap);
            }
        });
        // Panels start hidden; showView is what reveals one.
        conditionView.setVisibility(View.GONE);
        viewMap.put(key, conditionView);
        // A panel with no layout params gets a fixed height of defHeight, while one that already
        // has params keeps them. When defHeight is 0 or less, the panel is added with the
        // container's default params.
        if (conditionView.getLayoutParams() == null && defHeight > 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, defHeight);
            contentView.addView(conditionView, layoutParams);
        } else {
            contentView.addView(conditionView);
        }
        tabView.addTabView(key.getKey(), tabName, showCheckChange);
    }

    /**
     * The caller's listener runs first. The order tab is then highlighted unless the picked model
     * is the default sort, and finally the whole dropdown closes.
     */
    private void handleSortSelect(OnSortSelectListener sortSelectListener, SortModel model) {
        if (sortSelectListener != null) {
            sortSelectListener.onSelect(model);
        }
        ConditionTabOrderView orderTabView = tabView.getOrderItem();
        if (orderTabView != null) {
            boolean selected = !model.isDefault();
            orderTabView.setTextSelected(selected);
        }
        hideView();
    }

    /**
     * The sort panel is created only once, so later calls return at once and keep the
     * sortSelectListener from the first call.
     */
    public void showOrder(OnSortSelectListener sortSelectListener) {
        if (sortView == null) {
            sortView = new ConditionSortView(getContext());
            sortView.setVisibility(GONE);
            sortView.setOnSortSelectListener(model -> handleSortSelect(sortSelectListener, model));
            contentView.addView(sortView);
            tabView.showOrderBtn();
            tabView.setOnSortClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hideView must run before the sort panel is made visible, because hideView
                    // also hides sortView and resets the background.
                    hideView();
                    sortView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    setBackgroundResource(R.drawable.bg_condition_view);
                    if (onSortClickListener != null) {
                        onSortClickListener.onClick(v);
                    }
                }
            });

        }
    }

    public void resetSortView() {
        if (sortView != null) {
            sortView.reset();
        }
    }

    /**
     * Clears the merged selection even when no panel matches the key. It resets only the first
     * matching panel and, unlike resetConditionView, leaves the tab label and the open state
     * unchanged.
     */
    public void resetTabView(String key) {
        select.clear();
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            if (StringUtil.isEquals(key, entry.getKey().getKey())) {
                entry.getValue().resetView();
                break;
            }
        }
    }

    /**
     * Resets every panel whose key string equals key, restores that tab's label, and closes the
     * dropdown even if nothing matched.
     */
    public void resetConditionView(String key) {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            ConditionKey conditionKey = entry.getKey();
            if (conditionKey != null && TextUtils.equals(conditionKey.getKey(), key)) {
                entry.getValue().resetView();
                tabView.resetCondition(conditionKey.getKey());
            }
        }
        hideView();
    }

    /**
     * Resets every panel and tab label, then closes the dropdown; the merged select map is not
     * cleared here.
     */
    public void resetConditionView() {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            entry.getValue().resetView();
            tabView.resetCondition(entry.getKey().getKey());
        }
        hideView();
    }

    public void onResume() {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            entry.getValue().onResume();
        }
    }

    public void setConditionTabClickListener(ConditionTabClickListener conditionTabClickListener) {
        this.conditionTabClickListener = conditionTabClickListener;
    }

    public void setData(Map<String, ConditionItemModel> data) {
        setData(data, true, null);
    }

    public void setData(Map<String, ConditionItemModel> data, ConditionAdvanceModel advanceModel) {
        setData(data, true, advanceModel);
    }

    public void setData(Map<String, ConditionItemModel> data, boolean showView) {
        setData(data, showView, null);
    }

    /**
     * Empty data hides the whole bar and leaves the tab strip's enabled state as it was. When
     * showView is false, the bar's current visibility is kept while the panels still get data.
     */
    public void setData(Map<String, ConditionItemModel> data, boolean showView, ConditionAdvanceModel advanceModel) {
        if (ListUtil.isEmpty(data)) {
            setVisibility(View.GONE);
        } else {
            if (showView) {
                setVisibility(View.VISIBLE);
            }
            tabView.setEnabled(true);
            ConditionMoreView _conditionMoreView = null;
            for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
                // In search mode, a ConditionMoreView is held back and given its data only after
                // all the other panels.
                if (isFromSearch) {//搜索时更多筛选视图最后设置数据
                    BaseConditionView _view = entry.getValue();
                    if (_view instanceof ConditionMoreView) {
                        _conditionMoreView = (ConditionMoreView) _view;
                    } else {
                        _view.setData(data, advanceModel);
                    }
                } else {
                    BaseConditionView _view = entry.getValue();
                    _view.setData(data, advanceModel);
                }
            }
            if (_conditionMoreView != null) {
                _conditionMoreView.setData(data, advanceModel);
            }
        }
    }

    /**
     * Sets the tab text directly without consulting any panel's selection.
     */
    public void upDataTabText(String key, String str) {
        tabView.selectConfirm(key, str);
    }

    /**
     * saveCheckChange is called on every panel, because the loop never stops early. A panel
     * reporting true gets its label refreshed and flags a change. Otherwise its label is reset
     * when it has no selection and refreshed when it does. The result is true if any panel
     * reported a change, and always true when checkChanged is false.
     */
    private boolean changeAllState() {
        boolean isChange = false;
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            if (entry.getValue().saveCheckChange()) {
                selectConfirm(entry.getKey(), entry.getValue().getSelectedCondition());
                isChange = true;
            } else {
                if (ListUtil.isEmpty(entry.getValue().getSelectedCondition())) {
                    tabView.resetCondition(entry.getKey().getKey());
                } else {
                    selectConfirm(entry.getKey(), entry.getValue().getSelectedCondition());
                }
            }
        }
        if (!checkChanged) {
            isChange = true;
        }
        return isChange;
    }

    /**
     * Picks the tab label from the first item stored under the key's deepest sub key. An "all"
     * item with no show name and no parent resets the tab. With a parent, the tab shows the
     * parent's name. Any other item shows its name, or null text when isShowTabName is false.
     */
    private void selectConfirm(ConditionKey key, Map<String, List<ConditionItemModel.ConditionSubItemModel>> subItemModel) {
        if (ListUtil.isEmpty(subItemModel)) {
            tabView.resetCondition(key.getKey());
        } else {
            ConditionItemModel.ConditionSubItemModel model = getModelByKey(key, subItemModel);
            if (model != null) {
                if (model.isAll() && !model.getIsShowName() && model.getParentCondition() == null) {
                    tabView.resetCondition(key.getKey());
                } else if (model.isAll() && !model.getIsShowName() && model.getParentCondition() != null) {
                    tabView.selectConfirm(key.getKey(), getItemName(model));
                } else {
                    if (!model.isShowTabName()) {
                        tabView.selectConfirm(key.getKey(), null);
                    } else {
                        tabView.selectConfirm(key.getKey(), getItemName(model));
                    }
                }
            } else {
                // When nothing is stored under the key, a counting tab shows its original title
                // plus the number of map entries. For example, "Region" with three entries gives
                // "Region(3)". A tab without counting gets null text.
                ConditionTabItemView itemView = tabView.getTabItemView(key.getKey());
                if (itemView != null) {
                    boolean showCount = itemView.isShowCount();
                    String originTitle = itemView.getOriginText();
                    if (showCount) {
                        tabView.selectConfirm(key.getKey(), originTitle + "(" + subItemModel.size() + ")");
                    } else {
                        tabView.selectConfirm(key.getKey(), null);
                    }
                } else {
                    tabView.selectConfirm(key.getKey(), null);
                }
            }
        }
    }

    /**
     * Joins the show names (falling back to names) of the first inner list with "、", so items A
     * and B give "A、B". If an "all" item without a show name appears, the text built so far is
     * discarded and only that item's name is returned, so [A, All] gives "All". Returns null for
     * an empty list or an empty first inner list.
     */
    private String getItemName(List<List<ConditionItemModel.ConditionSubItemModel>> list) {
        if (ListUtil.isEmpty(list) || ListUtil.isEmpty(list.get(0))) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (ConditionItemModel.ConditionSubItemModel item : list.get(0)) {
            if (builder.length() != 0) {
                builder.append("、");
            }
            if (!TextUtils.isEmpty(item.getShowName())) {
                builder.append(item.getShowName());
            } else {
                builder.append(item.getName());
            }
            if (item.isAll() && !item.getIsShowName()) {
                builder = new StringBuilder();
                if (!TextUtils.isEmpty(item.getShowName())) {
                    builder.append(item.getShowName());
                } else {
                    builder.append(item.getName());
                }
                break;
            }
        }
        return builder.toString();
    }

    private String getItemName(ConditionItemModel.ConditionSubItemModel item) {
        if (item == null) {
            return null;
        }
        // A child "all" item without its own show name is labelled by its parent condition
        // instead.
        if (item.getParentCondition() != null && item.isAll() && !item.getIsShowName()) {
            return getItemName(item.getParentCondition());
        }
        BaseConditionView baseConditionView = viewMap.get(item.getConditionKey());
        if (baseConditionView != null && baseConditionView.isShowMultipleName()) {
            List<List<ConditionItemModel.ConditionSubItemModel>> list = baseConditionView.getSelectCondition();
            // Reversing puts the last selected inner list first, so the joined name comes from the
            // last entry of the panel's selection.
            Collections.reverse(list);
            return getItemName(list);
        }
        if (!TextUtils.isEmpty(item.getShowName())) {
            return item.getShowName();
        }
        return item.getName();
    }

    /**
     * Follows the sub key chain recursively down to the deepest key and returns the first item
     * stored under it, or null when that list is missing or empty.
     */
    private ConditionItemModel.ConditionSubItemModel getModelByKey(ConditionKey key, Map<String, List<ConditionItemModel.ConditionSubItemModel>> subItemModel) {
        if (key.getSubKey() != null) {
            return getModelByKey(key.getSubKey(), subItemModel);
        }
        List<ConditionItemModel.ConditionSubItemModel> list = subItemModel.get(key.getKey());
        if (ListUtil.isEmpty(list)) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * The map argument is not read here; onSelectChange reads the current state from all panels
     * instead.
     */
    private void handleSelectChange(BaseConditionView baseConditionView, Map<String, List<ConditionItemModel.ConditionSubItemModel>> map, boolean isSingleSelect) {
        onSelectChange(baseConditionView, isSingleSelect);
    }

    /**
     * Tab labels are refreshed on every pick, the outer callback fires only for single-select
     * picks that changeAllState counts as a change, and the dropdown closes in every case.
     */
    private void onSelectChange(View view, boolean isSingleSelect) {
        if (changeAllState()) {
            if (isSingleSelect) {
                callBackSelect(view);
            }
        }
        hideView();
    }

    /**
     * Rebuilds select from scratch on each call. When two panels use the same key, putAll keeps
     * the later panel's list. The listener gets null instead of an empty map when nothing is
     * selected.
     */
    private void callBackSelect(View view) {
        select.clear();
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            TreeMap<String, List<ConditionItemModel.ConditionSubItemModel>> map = entry.getValue().getSelectedCondition();
            if (!ListUtil.isEmpty(map)) {
                select.putAll(map);
            }
        }
        if (onConditionSelectListener != null) {
            if (ListUtil.isEmpty(select)) {
                onConditionSelectListener.onSelect(null);
            } else {
                onConditionSelectListener.onSelect(select);
            }
        }
    }

    /**
     * Returns the first panel whose key string equals key, or null if none matches.
     */
    private BaseConditionView getConditionView(String key) {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            if (StringUtil.isEquals(key, entry.getKey().getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Shared close path used by the filler, the tab close action, picks and resets. It hides all
     * panels, the filler and the sort view, clears each tab's highlight and makes the background
     * transparent, so it can run even when nothing is open.
     */
    public void hideView() {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            entry.getValue().setVisibility(GONE);
            tabView.cancelSelect(entry.getKey().getKey());
        }
        emptyView.setVisibility(GONE);
        if (sortView != null) {
            sortView.setVisibility(GONE);
        }
        setBackgroundResource(com.baidu.crm.te.scan.R.color.transparent);
    }

    /**
     * tabKey must be non-null because equals is called on it. Only the matching panel becomes
     * visible, the sort panel is hidden, and the filler and background are shown so taps outside
     * the panel can close it.
     */
    private void showView(String tabKey) {
        currentTab = tabKey;
        for (Map.Entry<ConditionKey, BaseConditionView> entry : viewMap.entrySet()) {
            if (tabKey.equals(entry.getKey().getKey())) {
                entry.getValue().setVisibility(View.VISIBLE);
            } else {
                entry.getValue().setVisibility(View.GONE);
            }
        }
        emptyView.setVisibility(View.VISIBLE);
        if (sortView != null) {
            sortView.setVisibility(View.GONE);
        }
        setBackgroundResource(R.drawable.bg_condition_view);

    }

    public ConditionTabView getTabView() {
        return tabView;
    }

    public ConditionSortView getSortView() {
        return sortView;
    }

    public OnConditionSelectListener getOnConditionSelectListener() {
        return onConditionSelectListener;
    }

    public void setOnConditionSelectListener(OnConditionSelectListener onConditionSelectListener) {
        this.onConditionSelectListener = onConditionSelectListener;
    }

    /**
     * Updates only the tab strip; the tabMaxWidth field read from XML keeps its old value.
     */
    public void setTabMaxWidth(int tabMaxWidth) {
        tabView.setMaxWidth(tabMaxWidth);
    }

    public void setTabBgRes(int resId) {
        tabView.setBackgroundResource(resId);
    }

    public void setCheckChanged(boolean checkChanged) {
        this.checkChanged = checkChanged;
    }

    /**
     * Reads each panel's current selection directly rather than the select snapshot. It keys each
     * inner list by its first item's key, skips empty lists and returns an empty map when nothing
     * is picked.
     */
    public Map<String, List<ConditionItemModel.ConditionSubItemModel>> getClick() {
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> map = new HashMap<>();
        for (Map.Entry<ConditionKey, BaseConditionView> item : viewMap.entrySet()) {
            List<List<ConditionItemModel.ConditionSubItemModel>> allList = item.getValue().getSelectCondition();
            if (!ListUtil.isEmpty(allList)) {
                for (List<ConditionItemModel.ConditionSubItemModel> itemModel : allList) {
                    if (!ListUtil.isEmpty(itemModel)) {
                        map.put(itemModel.get(0).getKey(), itemModel);
                    }
                }
            }
        }
        return map;
    }

    public Map<String, List<ConditionItemModel.ConditionSubItemModel>> getSelect() {
        return select;
    }

    public LinkedHashMap<ConditionKey, BaseConditionView> getViewMap() {
        return viewMap;
    }

    public ConditionTabOrderView getOrderTabView() {
        return tabView.getOrderItem();
    }

    /**
     * Also stores the height as defHeight for panels added later. An existing panel with layout
     * params gets its params height overwritten, and one without params gets a max height instead.
     */
    public void setConditionMaxHeight(int height) {
        defHeight = height;
        for (Map.Entry<ConditionKey, BaseConditionView> item : viewMap.entrySet()) {
            BaseConditionView view = item.getValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            } else {
                item.getValue().setMaxHeight(height);
            }
        }
    }

    public void setOnSortClickListener(View.OnClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    /**
     * Receives the key string of the tapped tab, which is what the tab listener passes in
     * addTabView.
     */
    public interface ConditionTabClickListener {
        void onTabClickListener(String name);
    }
}
