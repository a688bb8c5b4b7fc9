/*
 * Drives one tab of the risk list: a paged list with a count header, and a row of risk condition
 * filters above it. A page load goes from the list adapter to the subclass's onRequestPageData and
 * comes back through RiskPageDataListener, which stores dataList. It then passes a super-member
 * check before the counts and the list are updated. Filters are applied locally: each condition
 * click rebuilds filterModel from dataList and updates the OK button count, and confirming the
 * selection shows filterModel in the list. Filter options arrive through setConditionData, which
 * may run before or after initFragment, so filterMap and dataList are the state both paths share.
 */
package com.baidu.newbridge.boss.risk.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.risk.model.BossFilterChildModel;
import com.baidu.newbridge.boss.risk.model.BossFilterItemModel;
import com.baidu.newbridge.boss.risk.model.BossFilterModel;
import com.baidu.newbridge.boss.risk.model.BossUnionData;
import com.baidu.newbridge.boss.risk.model.BossUnionDataItem;
import com.baidu.newbridge.boss.risk.model.BossUnionDataModel;
import com.baidu.newbridge.boss.risk.request.BossRiskRequest;
import com.baidu.newbridge.boss.risk.ui.BossRiskListActivity;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionRiskView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRiskView extends BaseFastFragmentView {
    public PageRecycleView pageListView;
    public ConditionView conditionView;
    public BossSummaryView bossSummaryView;
    public BossRiskRequest request;
    public TextView countTv;
    /**
     * Result of the last local filtering, set by filterData and shown when the selection is
     * confirmed; null until a filter has run on non-empty data.
     */
    public BossUnionDataModel filterModel;
    /**
     * Condition options as built by onCreateDataMap. Null until setConditionData gets usable data.
     * Kept so initFragment can apply options that arrived first, and so addInList can expand a
     * valueless all option.
     */
    public Map<String, ConditionItemModel> filterMap;
    public boolean isInitFooter;
    public String personId;
    /**
     * Set by RiskPageDataListener on each successful page. Each group's showList is rewritten by
     * filtering, while getList keeps the unfiltered items.
     */
    public List<BossUnionData> dataList; // 原始数据

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_boss_union_risk_view;
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        request = new BossRiskRequest(activity);
        pageListView = (PageRecycleView) findViewById(R.id.page_list);
        conditionView = (ConditionView) findViewById(R.id.condition_view);
        conditionView.getTabView().setTabStyle(35, 12);
        // Tabs stay disabled until there is data to filter; RiskPageDataListener and
        // setConditionData enable them only when dataList is non-empty.
        conditionView.getTabView().setEnabled(false);
        onInitView(conditionView);
        Map<ConditionKey, BaseConditionView> conditionViewMap = conditionView.getViewMap();
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionViewMap.entrySet()) {
            // Every condition view is cast to ConditionRiskView, so onInitView may only add views
            // of that type or this loop throws.
            ConditionRiskView view = (ConditionRiskView) entry.getValue();
            // Clicks and resets only refresh filterModel and the OK button count; the list itself
            // changes when the selection is confirmed through the select listener set below.
            view.setOnConditionClickListener((key, value) -> onConditionKeyClick(key, value));
            view.setOnResetClickListener(v -> onResetEntryClick(entry, v));
            view.setOnOkBtnStateChangeListener(new RiskOkBtnStateChangeListener(this));
        }
        // 说明过滤数据异步返回
        // 并且不为空 显示筛选
        if (filterMap != null) {
            // Gives the condition view its own map, in the same key order as filterMap.
            Map<String, ConditionItemModel> map = new LinkedHashMap<>();
            map.putAll(filterMap);
            conditionView.setData(map);
            conditionView.getTabView().setEnabled(!ListUtil.isEmpty(dataList));
        }
        conditionView.setOnConditionSelectListener(selectMap -> onFilterMapLoaded(selectMap));
        conditionView.setConditionTabClickListener(new RiskConditionTabClickListener(this));
        initPageList();
    }

    public void initPageList() {
        // The head view is countTv, so list positions are shifted by one; scrollToTitle accounts
        // for this.
        pageListView.addHeadView(createHead());
        pageListView.addFootView(createFoot());
        pageListView.setNextPage(false);
        pageListView.setScrollTopOnSuccess(true);
        pageListView.setEmpty("暂无符合筛选条件的风险信息", null);
        pageListView.setPageListAdapter(new RiskPageRecycleAdapter(this));
        pageListView.setBackgroundColor(mActivity.getResources().getColor(R.color.bridge_title_bar));
    }

    /**
     * 会员校验通过后设置列表数据
     */
    private void setData(BossUnionDataModel data, final OnPageDataListener listener) {
        // Runs the super-member check on the model's limit value. The pay callback shows the
        // activity's pay dialog and fails the load with code 0. The finish callback continues in
        // onDataChecked.
        new SVipCheck().setOnPayListener(() -> {
            ((BossRiskListActivity) mActivity).showPayDialog();
            listener.onFail(0, "需要开通超级会员");
        }).setOnCheckFinishListener(() -> onDataChecked(data, listener)).check(data.getLimitForward());
    }

    /**
     * Resets every group to show all its items, because earlier filtering may have narrowed
     * showList, and tags each item with the tab title for jumps and page tracking. It then counts
     * the model and updates the header, the OK buttons and the activity's tab badge. Only after
     * that does it hand the model to the list listener.
     */
    private void onDataChecked(BossUnionDataModel model, OnPageDataListener listener) {
        if (dataList != null) {
            for (BossUnionData data : dataList) {
                data.setShowList(data.getList());
                if (!ListUtil.isEmpty(data.getList())) {
                    for (BossUnionDataItem item : data.getList()) {
                        item.setJumpTitle(getTabTitle());
                        item.setPageId("boss_risk", getTabTitle());
                    }
                }
            }
        }
        int count = getCount(model);
        setCount(count);
        setOkText(count);
        if (mActivity instanceof BossRiskListActivity) {
            ((BossRiskListActivity) mActivity).getSelectTabView().updateNum(getFragmentTag(), count, true, true);
        }
        listener.onSuccess(model);
        setFooterHeight();
    }

    /**
     * Builds the count header; setCount depends on countTv, which exists once initPageList has run
     * inside initFragment.
     */
    private View createHead() {
        countTv = new TextView(mActivity);
        countTv.setTextSize(11);
        countTv.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(10), ScreenUtil.dip2px(15),
                ScreenUtil.dip2px(10));
        countTv.setTextColor(Color.parseColor("#FF858585"));
        return countTv;
    }

    /**
     * 根据Tab确定不同title
     */
    private String getTabTitle() {
        // Maps the fragment tags self, history and union to their titles; any other tag falls back
        // to the change-reminder title.
        if (StringUtil.isEquals("self", getFragmentTag())) {
            return "自身风险";
        }
        if (StringUtil.isEquals("history", getFragmentTag())) {
            return "历史风险";
        }
        if (StringUtil.isEquals("union", getFragmentTag())) {
            return "关联风险";
        }
        return "变更提醒";
    }

    public View footerTv;

    private View createFoot() {
        footerTv = new View(mActivity);
        return footerTv;
    }

    /**
     * Writes one count to the OK button of every condition view. With count 0 the buttons are
     * disabled and unselected, otherwise enabled and selected, and the text carries the number,
     * e.g. 12 gives 查看 12 条结果. Returns quietly before the condition view exists.
     */
    public void setOkText(int count) {
        if (conditionView == null || conditionView.getViewMap() == null) {
            return;
        }

        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionView.getViewMap().entrySet()) {
            ConditionRiskView view = (ConditionRiskView) entry.getValue();
            view.changeOkEnableNotCallBack(count != 0);
            view.changeOkSelectNotCallBack(count != 0);
            view.changeOkTextNotCallBack("查看 " + count + " 条结果");
        }
    }

    /**
     * Builds the row adapter for the page list; reached through
     * RiskPageRecycleAdapter.createAdapter.
     */
    public abstract RecycleBaseAdapter onCreateAdapter(List<BossUnionData> modelList);

    /**
     * Called in initFragment before the listeners are attached, so every condition view it adds
     * gets wired.
     */
    public abstract void onInitView(ConditionView conditionView);

    /**
     * Results must go to the given listener, which is a RiskPageDataListener wrapping the list's
     * own.
     */
    public abstract void onRequestPageData(int pn, OnPageDataListener listener);

    /**
     * Captures the current selection before delegating to the subclass, then filters with that
     * captured list.
     */
    private void onConditionKeyClick(ConditionKey key, String value) {
        List<List<ConditionItemModel.ConditionSubItemModel>> preSelectList = getSelectList();
        onConditionClick(key, value);
        filterData(preSelectList);
    }

    /**
     * Empty hook run on each reset before the tab view is reset; subclasses may override it.
     */
    public void onResetClick() {
    }

    /**
     * Same order as a click: capture the selection, run the hook, reset this view's tab by its
     * key, then filter with the captured selection.
     */
    private void onResetEntryClick(Map.Entry entry, View view) {
        List<List<ConditionItemModel.ConditionSubItemModel>> preSelectList = getSelectList();
        onResetClick();
        conditionView.resetTabView(((ConditionKey) entry.getKey()).getKey());
        filterData(preSelectList);
    }

    /**
     * Runs when the selection is confirmed. It shows the last filterModel locally instead of
     * requesting again, passes the current selection to the subclass and recounts. The map
     * argument is not read. If no filter has run yet, filterModel is null and the count is 0.
     */
    private void onFilterMapLoaded(Map map) {
        pageListView.setLocalData(filterModel);
        onConditionSelect(getSelectList());
        int count = getCount(filterModel);
        setCount(count);
        setFooterHeight();
    }

    public abstract void onConditionClick(ConditionKey key, String value);

    public abstract void onConditionSelect(List<List<ConditionItemModel.ConditionSubItemModel>> modelList);

    /**
     * Its result becomes filterMap and the condition view's data.
     */
    public abstract Map<String, ConditionItemModel> onCreateDataMap(BossFilterModel data);

    /**
     * Sums getNum over every shown item, so the total follows the current filter rather than the
     * raw items. Groups with an empty showList add nothing, and a null model or empty page list
     * gives 0. Example: shown items with num 3 and 2 in one group and 4 in another give 9.
     */
    public int getCount(BossUnionDataModel model) {
        int count = 0;
        if (model == null || ListUtil.isEmpty(model.getPageDataList())) {
            return count;
        }
        for (BossUnionData data : model.getPageDataList()) {
            if (ListUtil.isEmpty(data.getShowList())) {
                continue;
            }
            for (BossUnionDataItem it : data.getShowList()) {
                count += it.getNum();
            }
        }
        return count;
    }

    public void setCount(int count) {
        // Requires countTv from createHead; calling this before initFragment fails on null.
        this.countTv.setText("共 " + count + " 条符合条件的" + getTabTitle() + "信息");
    }

    public void bindSummaryView(BossSummaryView summaryView) {
        this.bossSummaryView = summaryView;
    }

    @Override
    public void initData() {
        pageListView.start();
    }

    /**
     * Returns null for a null or empty filter list. With createNew false it builds one value
     * group: an all option named name, followed by one option per filter item. The all option's
     * value joins every non-empty item value with trailing commas, e.g. codes A and B give A,B,.
     */
    public ConditionItemModel createCondition(List<BossFilterItemModel> filterList, String name,
            boolean createNew, boolean isUnion) {
        if (ListUtil.isEmpty(filterList)) {
            return null;
        }

        ConditionItemModel model = new ConditionItemModel();
        model.setOptions(new ArrayList<>());
        if (!createNew) {
            ConditionItemModel.ConditionSubItemModel itemModel = new ConditionItemModel.ConditionSubItemModel();
            itemModel.setOptions(new ArrayList<>());
            model.getValues().add(itemModel);

            ConditionItemModel.ConditionSubItemModel all = new ConditionItemModel.ConditionSubItemModel();
            all.setName(name);
            all.setAll(true);
            StringBuilder sb = new StringBuilder();
            itemModel.getOptions().add(all);

            for (BossFilterItemModel it : filterList) {
                ConditionItemModel.ConditionSubItemModel tmp = createCondition(it, isUnion);
                itemModel.getOptions().add(tmp);
                if (!TextUtils.isEmpty(tmp.getValue())) {
                    sb.append(tmp.getValue());
                    sb.append(",");
                    // The all option takes the valueType of the last item that had a value.
                    all.setValueType(tmp.getValueType());
                }
            }
            all.setValue(sb.toString());
        } else {
            ConditionItemModel.ConditionSubItemModel itemModelA = new ConditionItemModel.ConditionSubItemModel();
            itemModelA.setAll(true);
            itemModelA.setOptions(new ArrayList<>());

            ConditionItemModel.ConditionSubItemModel allA = new ConditionItemModel.ConditionSubItemModel();
            allA.setAll(true);
            allA.setName(name);
            itemModelA.getOptions().add(allA);
            model.getValues().add(itemModelA);

            for (BossFilterItemModel it : filterList) {
                ConditionItemModel.ConditionSubItemModel tmpA = createChildCondition(it, isUnion);
                model.getValues().add(tmpA);
            }
        }

        return model;
    }

    /**
     * Builds one group per filter item. A leading all option is added only when the item has more
     * than one child, and its value joins the children's values, e.g. levels 1 and 2 give 1,2,. A
     * child with a code uses its name and code, with type 2 only when isUnion; otherwise it uses
     * level name and level with type 1.
     */
    private ConditionItemModel.ConditionSubItemModel createChildCondition(BossFilterItemModel filterItemModel,
            boolean isUnion) {
        ConditionItemModel.ConditionSubItemModel conditionSubItemModel = new ConditionItemModel.ConditionSubItemModel();
        conditionSubItemModel.setName(filterItemModel.getName());
        conditionSubItemModel.setOptions(new ArrayList<>());

        ConditionItemModel.ConditionSubItemModel conditionSubItem = new ConditionItemModel.ConditionSubItemModel();
        if (filterItemModel.getChild() != null && filterItemModel.getChild().size() > 1) {
            conditionSubItem.setAll(true);
            conditionSubItem.setIsShowName(true);
            conditionSubItem.setName("全部" + filterItemModel.getName());
            conditionSubItemModel.getOptions().add(conditionSubItem);
        }

        StringBuilder sb = new StringBuilder();
        if (filterItemModel.getChild() != null) {
            for (BossFilterChildModel itemB : filterItemModel.getChild()) {
                ConditionItemModel.ConditionSubItemModel tmpB = new ConditionItemModel.ConditionSubItemModel();
                if (!TextUtils.isEmpty(itemB.getCode())) {
                    tmpB.setName(itemB.getName());
                    tmpB.setValue(itemB.getCode());
                    if (isUnion) {
                        tmpB.setValueType(2);
                    }
                } else {
                    tmpB.setName(itemB.getLevelName());
                    tmpB.setValue(itemB.getLevel());
                    tmpB.setValueType(1);
                }

                if (!TextUtils.isEmpty(tmpB.getValue())) {
                    sb.append(tmpB.getValue());
                    sb.append(",");
                    conditionSubItem.setValueType(tmpB.getValueType());
                }
                conditionSubItemModel.getOptions().add(tmpB);
            }
        }
        conditionSubItem.setValue(sb.toString());
        return conditionSubItemModel;
    }

    /**
     * A non-empty code yields name and code, with type 2 only for union filters; no code yields
     * level name and level with type 1. findInList reads these types: 1 matches a group's level, 2
     * matches item union values, and any other value matches the group's code.
     */
    private ConditionItemModel.ConditionSubItemModel createCondition(BossFilterItemModel it, boolean isUnion) {
        ConditionItemModel.ConditionSubItemModel tmp = new ConditionItemModel.ConditionSubItemModel();
        if (!TextUtils.isEmpty(it.getCode())) {
            tmp.setName(it.getName());
            tmp.setValue(it.getCode());
            if (isUnion) {
                tmp.setValueType(2);
            }
        } else {
            tmp.setName(it.getLevelName());
            tmp.setValue(it.getLevel());
            tmp.setValueType(1);
        }
        return tmp;
    }

    /**
     * Returns one flattened list per condition view that has a selection, in view map order. Views
     * with no selection are skipped, so an empty result means nothing is selected.
     */
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectList() {
        List<List<ConditionItemModel.ConditionSubItemModel>> selectList = new ArrayList<>();
        for (Map.Entry<ConditionKey, BaseConditionView> entry : conditionView.getViewMap().entrySet()) {
            ConditionRiskView riskView = (ConditionRiskView) entry.getValue();
            List<List<ConditionItemModel.ConditionSubItemModel>> list = riskView.getMultiConditionSubItemModels();
            if (ListUtil.isEmpty(list)) {
                continue;
            }
            List<ConditionItemModel.ConditionSubItemModel> tmpList = new ArrayList<>();
            for (List<ConditionItemModel.ConditionSubItemModel> it : list) {
                tmpList.addAll(it);
            }

            selectList.add(tmpList);
        }
        return selectList;
    }

    /**
     * Does nothing without data. With no selection every group shows all its items and filterModel
     * wraps dataList itself; otherwise filterModel gets the narrowed list. Only the OK button
     * count is updated here.
     */
    public void filterData(List<List<ConditionItemModel.ConditionSubItemModel>> preSelectList) {
        if (ListUtil.isEmpty(dataList)) {
            return;
        }
        filterModel = new BossUnionDataModel();
        if (ListUtil.isEmpty(preSelectList)) {
            for (BossUnionData data : dataList) {
                data.setShowList(data.getList());
            }
            filterModel.setList(dataList);
        } else {
            filterModel.setList(getListByFilter(preSelectList));
        }
        int count = getCount(filterModel);
        setOkText(count);
    }

    /**
     * Applies the selection view by view, and each pass keeps only the groups from the previous
     * pass that match. Different views therefore combine as AND, and options within one view as
     * OR. showList is reset first because findInList narrows it on union matches. Example:
     * selections [level 1] then [code C] keep the level 1 groups, then only those with code C.
     */
    private List<BossUnionData> getListByFilter(List<List<ConditionItemModel.ConditionSubItemModel>> preSelectList) {
        List<BossUnionData> newDataList = new ArrayList<>();
        for (BossUnionData data : dataList) {
            data.setShowList(data.getList());
        }
        List<BossUnionData> tmpList = dataList;
        for (List<ConditionItemModel.ConditionSubItemModel> subList : preSelectList) {
            newDataList = new ArrayList<>();
            for (int i = 0; i < tmpList.size(); i++) {
                BossUnionData data = tmpList.get(i);
                // A view whose first option is a union type with a value has all its values joined
                // into one all option. Items matching any of those union values then stay together
                // in showList, instead of stopping at the first match.
                if (subList.get(0).getValueType() == 2 && !TextUtils.isEmpty(subList.get(0).getValue())) {
                    ConditionItemModel.ConditionSubItemModel subItemModel =
                            new ConditionItemModel.ConditionSubItemModel();
                    subItemModel.setValueType(2);
                    subItemModel.setAll(true);

                    StringBuilder sb = new StringBuilder();
                    for (ConditionItemModel.ConditionSubItemModel it : subList) {
                        sb.append(it.getValue());
                        sb.append(",");
                    }
                    subItemModel.setValue(sb.toString());
                    addInList(subItemModel, newDataList, data);
                } else {
                    // Options are tried in order, and the first one whose addInList returns true
                    // ends the loop, so a group is added at most once per pass.
                    for (ConditionItemModel.ConditionSubItemModel it : subList) {
                        if (addInList(it, newDataList, data)) {
                            break;
                        }
                    }
                }
            }
            // Copied so the next view filters the result of this pass.
            tmpList = new ArrayList<>();
            tmpList.addAll(newDataList);
        }
        return newDataList;
    }

    /**
     * A specific option, or one that carries a value, is matched directly. A valueless all option
     * is expanded through filterMap by its key, trying the first option of each value group. It
     * returns true, ending the caller's loop, on a match and also when nothing matches or
     * filterMap lacks the key; in those cases the group is not added.
     */
    private boolean addInList(ConditionItemModel.ConditionSubItemModel it,
            List<BossUnionData> newDataList, BossUnionData data) {
        if (!it.isAll() || !TextUtils.isEmpty(it.getValue())) { // 有具体数据
            if (findInList(it, data)) {
                newDataList.add(data);
                return true;
            }
            return false;
        }
        if (filterMap != null) {
            ConditionItemModel model = filterMap.get(it.getKey());
            if (model != null) {
                for (ConditionItemModel.ConditionSubItemModel p : model.getValues()) {
                    if (findInList(p.getOptions().get(0), data)) {
                        newDataList.add(data);
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * An all option with a value is split on commas; trailing commas leave no empty entry, so A,B,
     * gives A and B. Type 2 rebuilds showList from the items whose union equals any entry and
     * succeeds if any remain. Type 1 compares the group's level, and any other type compares its
     * code. A specific option compares its single value the same way, and a valueless all option
     * never matches.
     */
    private boolean findInList(ConditionItemModel.ConditionSubItemModel it, BossUnionData data) {
        if (it.isAll() && !TextUtils.isEmpty(it.getValue())) {
            String[] items = it.getValue().split(",");
            if (it.getValueType() == 2) {
                // showList is replaced, so a failed union match leaves this group with an empty
                // showList.
                data.setShowList(new ArrayList<BossUnionDataItem>()); // 具体过滤
                for (BossUnionDataItem tmp : data.getList()) {
                    for (String str : items) {
                        if (StringUtil.isEquals(tmp.getUnion(), str)) {
                            data.getShowList().add(tmp);
                            break;
                        }
                    }
                }
                return !ListUtil.isEmpty(data.getShowList());
            }

            for (String str : items) {
                if (it.getValueType() == 1) {
                    if (StringUtil.isEquals(data.getLevel(), str)) {
                        return true;
                    }
                } else {
                    if (StringUtil.isEquals(data.getCode(), str)) {
                        return true;
                    }
                }
            }
        } else if (!it.isAll()) {
            if (it.getValueType() == 1) {
                if (StringUtil.isEquals(data.getLevel(), it.getValue())) {
                    return true;
                }
            } else if (it.getValueType() == 2) {
                data.setShowList(new ArrayList<BossUnionDataItem>());
                for (BossUnionDataItem tmp : data.getList()) {
                    if (StringUtil.isEquals(tmp.getUnion(), it.getValue())) {
                        data.getShowList().add(tmp);
                    }
                }
                return !ListUtil.isEmpty(data.getShowList());
            } else {
                if (StringUtil.isEquals(data.getCode(), it.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ignores null data or data without a risk type and keeps any earlier filterMap. If the
     * condition view exists, the options are applied now, tabs are enabled only with data, and the
     * OK buttons show the count of dataList's current showList. Otherwise initFragment applies
     * filterMap later.
     */
    public void setConditionData(BossFilterModel filterModel) {
        if (filterModel == null || filterModel.getRiskType() == null) {
            return;
        }
        filterMap = new LinkedHashMap<>();
        Map<String, ConditionItemModel> dataMap = onCreateDataMap(filterModel);
        filterMap.putAll(dataMap);
        if (conditionView != null) {
            conditionView.setData(dataMap);
            conditionView.getTabView().setEnabled(!ListUtil.isEmpty(dataList));
            if (dataList != null) {
                BossUnionDataModel model = new BossUnionDataModel();
                model.setList(dataList);
                setOkText(getCount(model));
            }
        }
    }

    private void setFooterHeight() {
    }

    public void onTabChange() {
        if (!isInitFooter) {
            setFooterHeight();
        }
    }

    public abstract void setConditionTabClickListener(String tabName);

    /**
     * Selects the first group whose name equals needTitle, one position down because the count
     * header is position 0. Does nothing without data or a match.
     */
    public void scrollToTitle(String needTitle) {
        if (ListUtil.isEmpty(dataList)) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (StringUtil.isEquals(dataList.get(i).getName(), needTitle)) {
                pageListView.getListView().setSelection(i + 1); // 加上了HeadView
                return;
            }
        }

    }

    /**
     * Returns null without data; otherwise returns the filter bar, then the list.
     */
    public List<View> getScreenShotView() {
        if (ListUtil.isEmpty(dataList)) {
            return null;
        }
        List<View> views = new ArrayList<>();
        views.add(conditionView);
        views.add(pageListView);
        return views;
    }

    /**
     * Static accessors let the listener classes in this package reach the view's state and its
     * private setData.
     */
    public static ConditionView getConditionView(BaseRiskView view) {
        return view.conditionView;
    }

    public static List getDataList(BaseRiskView view) {
        return view.dataList;
    }

    /**
     * Takes a raw List, so element types are not checked here; RiskPageDataListener passes the
     * page model's data list.
     */
    public static void setDataList(BaseRiskView view, List dataList) {
        view.dataList = dataList;
    }

    public static void runSetData(BaseRiskView view, BossUnionDataModel model, OnPageDataListener listener) {
        view.setData(model, listener);
    }
}
