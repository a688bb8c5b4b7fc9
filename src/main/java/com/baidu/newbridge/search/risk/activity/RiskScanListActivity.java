/*
 * Runs a risk scan screen made of a search box, two tabs that each hold a RiskScanFragment, and a
 * condition bar with region and industry filters. The activity keeps the current query, the
 * serialized filter string and a tab tag as shared state. Typing, submitting, switching tabs and
 * picking filters all update that state and then call refreshData(condition, query) on whichever
 * fragment the tab adapter reports as current. initActivity builds the presenter, search box, tabs
 * and filters in that order. initData asks the presenter for filter options, which come back
 * through conditionResult to fill the condition bar.
 */
package com.baidu.newbridge.search.risk.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.risk.IRiskScanView;
import com.baidu.newbridge.search.risk.fragment.RiskScanFragment;
import com.baidu.newbridge.search.risk.presenter.RiskScanPresenter;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements OnSearchEditListener for search box callbacks and IRiskScanView so RiskScanPresenter
 * can hand back filter data; several interface methods only forward to the interface's default
 * implementations.
 */
public final class RiskScanListActivity extends LoadingBaseActivity implements OnSearchEditListener, IRiskScanView {

    /**
     * Tab keys used both by the BATabAdapter and the SelectTabView, so a key chosen in the tab bar
     * can be passed straight to changeTab.
     */
    public static final String TAB_COMPANY = "TAB_COMPANY";
    public static final String TAB_PERSON = "TAB_PERSON";

    public BATabAdapter tabAdapter;
    public RiskScanFragment companyFragment, personFragment;
    public RiskScanPresenter presenter;

    /**
     * Last searched text; it starts from the "searchKey" launch parameter and is replaced by
     * goSearch.
     */
    public String query;
    /**
     * Holds "1" while the company tab is selected and "2" otherwise; set in initActivity and in
     * the tab listener.
     */
    public String tag;
    /**
     * JSON of the chosen filters, or null when none are chosen; one value serves both tabs, so
     * filters carry over when the tab changes.
     */
    public String condition;

    // Cache of views already looked up by id
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_risk_scan_list;
    }

    @Override
    public void initActivity() {
        setTitleText("风险扫描");
        // The presenter must exist before initData, which calls searchCondition on it.
        presenter = new RiskScanPresenter(this);
        // Matches the company tab, which initSelectTabView selects first.
        this.tag = "1";
        // The search box runs first because it sets query, which initSelectTabView puts into both
        // fragments' arguments.
        initSearchEditView();
        initSelectTabView();
        initConditionView();
    }

    private void initSearchEditView() {
        // The same value is shown in the box and becomes the fragments' starting keyword.
        this.query = getStringParam("searchKey");
        ((SearchEditText) _$_findCachedViewById(R.id.search_edit)).setHint("输入公司/人员名称");
        ((SearchEditText) _$_findCachedViewById(R.id.search_edit)).setOnSearchListener(this);
        ((SearchEditText) _$_findCachedViewById(R.id.search_edit)).setCursorVisible(false);
        ((SearchEditText) _$_findCachedViewById(R.id.search_edit)).setText(query);
        ((SearchEditText) _$_findCachedViewById(R.id.search_edit)).clearFocus();
    }

    /**
     * 初始化Tab布局
     */
    private void initSelectTabView() {
        // Fragments added below are swapped inside the view with the content_layout id.
        tabAdapter = new BATabAdapter(getSupportFragmentManager(), com.baidu.walletsdk.R.id.content_layout);
        companyFragment = new RiskScanFragment();
        personFragment = new RiskScanFragment();

        // Both fragments get one shared Bundle, so each starts with the same keyword.
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", query);
        if (companyFragment != null) {
            companyFragment.setArguments(bundle);
        }
        if (personFragment != null) {
            personFragment.setArguments(bundle);
        }

        if (tabAdapter != null) {
            tabAdapter.addTabModule(TAB_COMPANY, companyFragment);
        }
        if (tabAdapter != null) {
            tabAdapter.addTabModule(TAB_PERSON, personFragment);
        }

        ((SelectTabView) _$_findCachedViewById(R.id.tab_view)).addData(TAB_COMPANY, "企业风险");
        ((SelectTabView) _$_findCachedViewById(R.id.tab_view)).addData(TAB_PERSON, "人员风险");
        ((SelectTabView) _$_findCachedViewById(R.id.tab_view)).selectItem(TAB_COMPANY);
        ((SelectTabView) _$_findCachedViewById(R.id.tab_view)).setOnTabSelectListener((tab) -> {
            if (tabAdapter != null) {
                tabAdapter.changeTab(tab);
            }
            // Both the tag and the tracking label follow the same rule: the company key gives "1",
            // any other key gives "2".
            RiskScanListActivity.this.tag = Intrinsics.areEqual(TAB_COMPANY, tab) ? "1" : "2";
            BABaseFragment currentFragment = tabAdapter != null ? tabAdapter.getCurrentFragment() : null;
            RiskScanFragment riskFragment = (currentFragment instanceof RiskScanFragment) ? (RiskScanFragment) currentFragment : null;
            if (riskFragment != null) {
                // Refreshes the newly shown fragment with the shared condition and query, so a
                // search or filter made on one tab also applies to the other. For example, a
                // region picked on the company tab is also sent when the person tab opens.
                riskFragment.refreshData(condition, query);
            }
            UBCTrackUtils.traceClick(RiskScanListActivity.this, "page_tab", "name", Intrinsics.areEqual(TAB_COMPANY, tab) ? "企业风险" : "人员风险");
        });
        ((SelectTabView) _$_findCachedViewById(R.id.tab_view)).setSize(14, 14, 35, 3, 39);

        if (tabAdapter != null) {
            // Tracks a show event whenever the adapter reports a tab as shown.
            tabAdapter.addOnTabShowListener((tab) -> {
                UBCTrackUtils.traceShow(RiskScanListActivity.this, "page_tab", "name", Intrinsics.areEqual(TAB_COMPANY, tab) ? "企业风险" : "人员风险");
            });
        }
        // Starts on the company tab, matching the selectItem call above.
        setAdapter(tabAdapter, TAB_COMPANY);
    }

    private void initConditionView() {
        ConditionKey provinceKey = new ConditionKey("provinceCode");
        BaseConditionView areaView = new ConditionAreaView(this);
        ((ConditionAreaView) areaView).setAllText("全部区域");
        ((ConditionView) _$_findCachedViewById(R.id.condition_view)).addConditionView(provinceKey, "全部区域", areaView);

        ConditionKey industryKey = new ConditionKey("industryCode1");
        // The industry filter is two-level: the top key carries a sub key, unlike the single-key
        // region filter.
        industryKey.setSubKey(new ConditionKey("industryCode2"));
        ConditionListView industryView = new ConditionListView(this);
        industryView.setOnlySelectSub(true);
        industryView.setAllText("全部行业");
        ((ConditionView) _$_findCachedViewById(R.id.condition_view)).addConditionView(industryKey, "全部行业", industryView);

        ((ConditionView) _$_findCachedViewById(R.id.condition_view)).setOnConditionSelectListener((map) -> {
            // While the search box is empty a filter choice only shows a toast; condition keeps
            // its old value and nothing refreshes.
            if (TextUtils.isEmpty(((SearchEditText) _$_findCachedViewById(R.id.search_edit)).getText())) {
                ToastUtil.showToastCenter("请输入公司名/人名");
                return;
            }
            // An empty selection map resets condition to null, which clears the filters on the
            // next refresh.
            condition = ListUtil.isEmpty(map) ? null : getSelectionCondition(map);
            BABaseFragment currentFragment = tabAdapter != null ? tabAdapter.getCurrentFragment() : null;
            RiskScanFragment riskFragment = (currentFragment instanceof RiskScanFragment) ? (RiskScanFragment) currentFragment : null;
            if (riskFragment != null) {
                riskFragment.refreshData(condition, query);
            }
        });

        ((ConditionView) _$_findCachedViewById(R.id.condition_view)).setConditionTabClickListener((tab) -> {
            // Click tracking splits on both the filter tab and the main tab; any filter tab key
            // other than "provinceCode" is logged as industry.
            if (Intrinsics.areEqual("provinceCode", tab)) {
                if (Intrinsics.areEqual(TAB_COMPANY, ((SelectTabView) _$_findCachedViewById(R.id.tab_view)).getSelectTab())) {
                    UBCTrackUtils.traceClick(RiskScanListActivity.this, "company_risk_all_area");
                } else {
                    UBCTrackUtils.traceClick(RiskScanListActivity.this, "boss_risk_all_area");
                }
            } else {
                if (Intrinsics.areEqual(TAB_COMPANY, ((SelectTabView) _$_findCachedViewById(R.id.tab_view)).getSelectTab())) {
                    UBCTrackUtils.traceClick(RiskScanListActivity.this, "company_risk_all_industry");
                } else {
                    UBCTrackUtils.traceClick(RiskScanListActivity.this, "boss_risk_all_industry");
                }
            }
        });
    }

    /**
     * Builds the filter string in three steps: getConditionList trims the selection,
     * SearchUtils.createParam turns it into a request parameter, and GsonHelper serializes that to
     * JSON.
     */
    private String getSelectionCondition(Map<String, ? extends List<? extends ConditionItemModel.ConditionSubItemModel>> map) {
        if (ListUtil.isEmpty(map)) {
            return null;
        }
        return GsonHelper.toJson(SearchUtils.createParam(getConditionList(map)));
    }

    /**
     * Keeps only the first selected item of each filter key, wrapped in its own one-item list, in
     * the map's iteration order. It skips keys with a null or empty list, and keys whose first
     * item is an "all" entry with an empty value. Example: {provinceCode: [all item with value
     * ""], industryCode1: [X, Y]} gives [[X]].
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(Map<String, ? extends List<? extends ConditionItemModel.ConditionSubItemModel>> map) {
        List<List<ConditionItemModel.ConditionSubItemModel>> list = new ArrayList<>();
        for (Map.Entry<String, ? extends List<? extends ConditionItemModel.ConditionSubItemModel>> entry : map.entrySet()) {
            List<? extends ConditionItemModel.ConditionSubItemModel> selectList = entry.getValue();
            if (selectList != null && !ListUtil.isEmpty(selectList)) {
                if (!selectList.get(0).isAll() || !TextUtils.isEmpty(selectList.get(0).getValue())) {
                    List<ConditionItemModel.ConditionSubItemModel> conditionList = new ArrayList<>();
                    conditionList.add(selectList.get(0));
                    list.add(conditionList);
                }
            }
        }
        return list;
    }

    /**
     * Stores the text as the new query but refreshes only the current fragment; the other tab
     * picks up the query when it is next selected.
     */
    private void goSearch(String value) {
        this.query = value;
        BABaseFragment currentFragment = this.tabAdapter != null ? this.tabAdapter.getCurrentFragment() : null;
        RiskScanFragment riskFragment = (currentFragment instanceof RiskScanFragment) ? (RiskScanFragment) currentFragment : null;
        if (riskFragment != null) {
            riskFragment.refreshData(condition, query);
        }
    }

    @Override
    public void conditionResult(LinkedHashMap<String, ConditionItemModel> linkedHashMap) {
        // The interface default runs first; the condition bar is filled only for a non-empty map,
        // so an empty result leaves the filter views as they were built.
        IRiskScanView.DefaultImpls.conditionResult(this, linkedHashMap);
        if (!ListUtil.isEmpty(linkedHashMap)) {
            ((ConditionView) _$_findCachedViewById(R.id.condition_view)).setData(linkedHashMap);
        }
    }

    @Override
    public void backImageClick() {
        OnSearchEditListener.super.backImageClick();
    }

    @Override
    public void clearEdit() {
        OnSearchEditListener.super.clearEdit();
    }

    @Override
    public void sortBtnClick() {
        OnSearchEditListener.super.sortBtnClick();
    }

    // Search right away once the typed text contains "公司"
    @Override
    public void onTextChanged(String editStr) {
        // Any other text waits for onSendClick, so the list does not reload on every keystroke.
        if (!TextUtils.isEmpty(editStr) && editStr.length() > 1 && editStr.contains("公司")) {
            goSearch(editStr);
        }
    }

    @Override
    public void hasFocusListener() {
        UBCTrackUtils.traceClick(this, "searchbox");
    }

    @Override
    public void onSendClick(String searchKey) {
        // Empty or one-character input shows a toast and hides the keyboard without changing
        // query. Two or more characters trigger a search and a tracking event.
        if (TextUtils.isEmpty(searchKey) || (searchKey != null && searchKey.length() == 1)) {
            ToastUtil.showToastCenter("请输入至少两个字符");
            ViewUtils.hideSoftInput((SearchEditText) _$_findCachedViewById(R.id.search_edit));
        } else {
            goSearch(searchKey);
            UBCTrackUtils.traceClick(this, "search");
        }
    }

    @Override
    public void initData() {
        // Filter options load here; the response arrives later through conditionResult.
        RiskScanPresenter riskScanPresenter = this.presenter;
        if (riskScanPresenter != null) {
            riskScanPresenter.searchCondition();
        }
    }

    @Override
    public Context getRiskScanContext() {
        // Hands the presenter the activity's own context field.
        Context context = this.context;
        return context;
    }

    @Override
    public NewHoldPageListView getListView() {
        return IRiskScanView.DefaultImpls.getListView(this);
    }

    @Override
    public void onSuccessList(List<? extends Object> list) {
        IRiskScanView.DefaultImpls.onSuccessList(this, list);
    }

    @Override
    public void onSuccess(Object obj) {
        IRiskScanView.DefaultImpls.onSuccess(this, obj);
    }

    @Override
    public void onFailed(int errorNo, int s, String s1) {
        IRiskScanView.DefaultImpls.onFailed(this, errorNo, s, s1);
    }


    @Override
    public String getUBCPageName() {
        // Page name used for this screen's tracking events.
        return "risk_scan_result";
    }

    @Override
    public void onBackPressed() {
        // The back click is tracked after the default back handling runs.
        super.onBackPressed();
        UBCTrackUtils.traceClick(this, "back");
    }

    public final String getCondition() {
        return condition;
    }

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final RiskScanFragment getPersonFragment() {
        return personFragment;
    }

    public final void setPersonFragment(RiskScanFragment personFragment) {
        this.personFragment = personFragment;
    }

    public final RiskScanPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(RiskScanPresenter presenter) {
        this.presenter = presenter;
    }

    public final String getQuery() {
        return query;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final BATabAdapter getTabAdapter() {
        return tabAdapter;
    }

    public final void setTabAdapter(BATabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Empties the view cache so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Looks the id up in the cache first and falls back to findViewById. Only non-null results are
     * stored, so an id missing from the layout is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
