/*
 * Runs the risk-scan search screen inside a fragment: a middle panel shows search history, and a
 * paged result list carries three filter tabs (risk type, region and industry). initFragment
 * creates the presenter before building the views, because list setup hands the page adapter to
 * that presenter. Search words arrive through onSendClick or onAutoSearch and are stored in
 * searchWord. realSearch then hides the history panel and sends that word to the presenter. Tab
 * selections become a JSON filter passed with setF, except the risk type, which only switches the
 * presenter tag ("1" for companies, "2" for people) and the empty-list wording.
 */
package com.baidu.newbridge.search.normal.view.middle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import kotlin.Unit;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaView;
import com.baidu.newbridge.search.normal.view.risk.RiskScanSearchView;
import com.baidu.newbridge.search.risk.IRiskScanView;
import com.baidu.newbridge.search.risk.presenter.RiskScanPresenter;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索界面
 */
public class SearchRiskView extends BaseFastFragmentView implements IRiskScanView, ISearchListView {

    /**
     * Created at the start of initFragment, so every method that touches it assumes initFragment
     * has already run.
     */
    public RiskScanPresenter presenter;
    public RiskScanSearchView middleView;
    public NewHoldPageListView mHoldPageListView;
    /**
     * Holds the last query, set by onSendClick and onAutoSearch and read by realSearch and
     * onSaveHistory. resetSearchCondition clears it to null.
     */
    public String searchWord;
    public OnSearchListener onSearchListener;

    @Override
    public int getLayoutResId() {
        return R.layout.view_search_risk;
    }

    private void initMiddleView() {
        middleView = (RiskScanSearchView) findViewById(R.id.risk_search_mid_view);
        // A history click does not search here; it only reports the word to onSearchListener,
        // which decides what happens next.
        middleView.setSearchHistoryClickListener(word -> notifySearch(word));
    }

    private void initListView() {
        mHoldPageListView = (NewHoldPageListView) findViewById(R.id.holder_list_view);
        mHoldPageListView.setLoadingImg(R.drawable.boss_list_loading);
        mHoldPageListView.addPageLoadingCustomAttr("top_margin", String.valueOf(ScreenUtil.dip2px(36.0f)));
        // Starts with the company-risk wording, matching the tag "1" that initFragment sets on the
        // presenter.
        setEmptyData("1");
        mHoldPageListView.setOnErrorClickListener(v -> retryInitData(v));
        // Needs presenter to be non-null, which is why initFragment constructs it before calling
        // this method.
        presenter.setPageAdapter();
    }

    /**
     * Only the tag "2" selects the person-risk wording; any other value, including null, falls
     * back to the company wording.
     */
    private void setEmptyData( String tag) {
        mHoldPageListView.getPageListView().setEmptyImage(R.drawable.empty_company_list, ScreenUtil.dip2px(78.3f), ScreenUtil.dip2px(78.3f));
        if ("2".equals(tag)) {
            mHoldPageListView.getPageListView().setEmpty("抱歉，没有相关人员风险", "输入更准确的人名，重新搜索");
        } else {
            mHoldPageListView.getPageListView().setEmpty("抱歉，没有相关公司风险", "输入更准确的公司名，重新搜索");
        }
    }


    private void initConditionView() {
        mHoldPageListView.setConditionTabArrowType(2);
        mHoldPageListView.setConditionViewVisibility(View.VISIBLE);
        mHoldPageListView.getConditionView().getTabView().setTabStyle(36, 13);
        // Each ConditionKey name becomes the key of the selection map later read by
        // handleConditionSelected and getConditionList.
        ConditionKey riskTypeKey = new ConditionKey("riskType");
        SingleListView singleListView = new SingleListView(mActivity);
        mHoldPageListView.addConditionSubView(riskTypeKey, "企业风险", singleListView);
        ConditionKey conditionKey = new ConditionKey("provinceCode");
        ConditionAreaView conditionAreaView = new ConditionAreaView(mActivity);
        conditionAreaView.setAllText("全部区域");
        mHoldPageListView.addConditionSubView(conditionKey, "全部区域", conditionAreaView);
        // Industry is a two-level key: industryCode1 with industryCode2 as its sub key.
        ConditionKey industryKey = new ConditionKey("industryCode1");
        industryKey.setSubKey(new ConditionKey("industryCode2"));
        ConditionListView conditionListView = new ConditionListView(mActivity);
        conditionListView.setOnlySelectSub(true);
        conditionListView.setAllText("全部行业");
        mHoldPageListView.addConditionSubView(industryKey, "全部行业", conditionListView);
        mHoldPageListView.setOnConditionSelectListener(map -> handleConditionSelected(map));
        mHoldPageListView.setConditionTabClickListener(key -> traceConditionClick(key));
    }

    @Override
    public Context getRiskScanContext() {
        return mActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the list view exists only after initFragment has run.
        if (mHoldPageListView != null) {
            mHoldPageListView.setConditionViewOnResume();
        }
    }

    @Override
    public void conditionResult(LinkedHashMap<String, ConditionItemModel> map) {
        // Any riskType entry in the incoming data is replaced by the local two-option model. A
        // null map is passed on unchanged.
        if (map != null) {
            map.put("riskType", createRiskTypeSubItemModel());
        }
        mHoldPageListView.setConditionViewData(map);
    }

    /**
     * Builds the risk type tab from getDefaultRiskTypeData in insertion order: 企业风险 with value
     * "1", checked and marked as the all item, then 人员风险 with value "2", unchecked.
     */
    public static ConditionItemModel createRiskTypeSubItemModel() {
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        List<ConditionItemModel.ConditionSubItemModel> conditionSubItemModelList = new ArrayList<>();
        Map<String, String> defaultRiskTypeData = getDefaultRiskTypeData();
        Set<Map.Entry<String, String>> entries = defaultRiskTypeData.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel.ConditionSubItemModel();
            String key = entry.getKey();
            String value = entry.getValue();
            subItemModel.setName(key);
            subItemModel.setValue(value);
            if ("企业风险".equals(key)) {
                subItemModel.setChecked(true);
                subItemModel.setAll(true);
            } else {
                subItemModel.setChecked(false);
            }
            conditionSubItemModelList.add(subItemModel);
        }
        conditionItemModel.setValues(conditionSubItemModelList);
        return conditionItemModel;
    }

    private void handleConditionSelected(Map map) {
        // If the selection carries no riskType entry, the screen falls back to company risk.
        // getConditionList may still set the tag again when riskType is present.
        if (ListUtil.isEmpty(map) || !map.containsKey("riskType")) {
            presenter.setTag("1");
            setEmptyData("1");
        }
        // The filter is JSON, or null for an empty map. The search that follows reuses the current
        // searchWord.
        presenter.setF(getSelectionCondition(map));
        realSearch(false);
    }

    /**
     * An empty selection returns null, so the presenter gets no filter at all.
     */
    private String getSelectionCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectionList) {
        if (ListUtil.isEmpty(selectionList)) {
            return null;
        }
        List<List<ConditionItemModel.ConditionSubItemModel>> models = getConditionList(selectionList);
        return GsonHelper.toJson(SearchUtils.createParam(models));
    }

    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(
            Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectionList) {
        List<List<ConditionItemModel.ConditionSubItemModel>> models = new ArrayList<>();
        // Only the first sub item of each entry is used, so each key adds at most one filter
        // value.
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : selectionList.entrySet()) {
            if (ListUtil.isEmpty(entry.getValue())) {
                continue;
            }
            // An all item with an empty value means no restriction, so it is skipped. The default
            // risk type item is also an all item but has value "1", so it is not skipped here.
            if (entry.getValue().get(0).isAll() && TextUtils.isEmpty(entry.getValue().get(0).getValue())) {
                continue;
            }

            // 风险类型只切换查询标签，不作为筛选参数
            if ("riskType".equals(entry.getValue().get(0).getKey())) {
                // For example, choosing 人员风险 gives value "2", so the presenter tag becomes "2" and
                // the list shows the person-risk empty texts. The check reads the sub item's own
                // key, not the map key.
                presenter.setTag(entry.getValue().get(0).getValue());
                setEmptyData(entry.getValue().get(0).getValue());
            } else {
                List<ConditionItemModel.ConditionSubItemModel> conditionSubItemModelList = new ArrayList<>();
                // Each kept condition is wrapped in its own one-element list before it goes to
                // SearchUtils.createParam.
                conditionSubItemModelList.add(entry.getValue().get(0));
                models.add(conditionSubItemModelList);
            }
        }
        return models;
    }

    public static LinkedHashMap<String, String> getDefaultRiskTypeData() {
        // LinkedHashMap keeps 企业风险 first, so it is listed first in the tab.
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put("企业风险", "1");
        data.put("人员风险", "2");
        return data;
    }

    @Override
    public void initData() {
        // Also called by the list's error-click retry, so a failed load repeats this same
        // condition request.
        presenter.searchCondition();
    }

    @Override
    public NewHoldPageListView getListView() {
        return mHoldPageListView;
    }

    @Override
    public void sortItemListener(int order) {

    }

    private void traceConditionClick(String key) {
        // Region clicks log risk_filter, industry clicks log nothing, and any other key, such as
        // riskType, logs risk_type.
        if ("provinceCode".equals(key)) {
            UBCTrackUtils.traceClick(mActivity, "risk_filter", "name", "全部区域");
        } else if (!"industryCode1".equals(key)) {
            UBCTrackUtils.traceClick(mActivity, "risk_type", "name", "风险类型");
        }
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onSuccessList(List<?> list) {

    }

    @Override
    public void onFailed(int type, int code, String msg) {
        // Only failures of type 1 switch the list to its empty view; other types are ignored here.
        if (type == 1) {
            mHoldPageListView.showEmptyView();
        }
    }

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        presenter = new RiskScanPresenter(this);
        initMiddleView();
        initListView();
        initConditionView();
        showMiddle(true);
        // Runs after initListView, which has already applied the matching tag "1" empty texts.
        presenter.setTag("1");
        // Under the new-search experiment only the top padding and the tab and panel backgrounds
        // change; the search logic stays the same.
        if (ExperimentUtil.INSTANCE.isNewSearch(mActivity)) {
            findViewById(com.baidu.walletsdk.R.id.root_view).setPadding(0, ScreenUtil.dip2px(7.83f), 0, 0);
            mHoldPageListView.setTabBgRes(R.drawable.bg_boss_detail_card_top);
            middleView.setBackgroundResource(R.drawable.bg_boss_detail_card_top_disable);
        }
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public boolean isShowMiddle() {
        // Returns false before initFragment has created the middle view.
        if (middleView == null) {
            return false;
        }
        return middleView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showMiddle(boolean isShowMiddle) {
        if (middleView == null) {
            return;
        }
        // The history panel and the result list are mutually exclusive, and bottom_tv follows the
        // list's visibility. Reloading history each time the panel is shown keeps it up to date.
        if (isShowMiddle) {
            middleView.setVisibility(View.VISIBLE);
            mHoldPageListView.setVisibility(View.GONE);
            findViewById(R.id.bottom_tv).setVisibility(View.GONE);
            middleView.setHistoryData();
        } else {
            middleView.setVisibility(View.GONE);
            mHoldPageListView.setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_tv).setVisibility(View.VISIBLE);
            // The list has just become visible, so onShowView logs the risk_result show event.
            onShowView();
        }
    }

    @Override
    public void onSendClick(String word) {
        if (mHoldPageListView == null) {
            return;
        }
        // An empty word shows a toast and stops, leaving the previous searchWord and results as
        // they were.
        if (TextUtils.isEmpty(word)) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        searchWord = word;
        realSearch(false);
        // History is saved only after an explicit send; onAutoSearch neither checks for an empty
        // word nor saves history.
        onSaveHistory();
    }

    @Override
    public void onAutoSearch(String word) {
        if (mHoldPageListView == null) {
            return;
        }
        searchWord = word;
        realSearch(true);
    }

    @Override
    public void onSaveHistory() {
        if (middleView != null) {
            middleView.saveHistory(searchWord);
        }
    }

    private void retryInitData(View v) {
        initData();
    }

    /**
     * Uses a Kotlin-typed callback for history clicks and forwards the word only when a listener
     * has been set.
     */
    private Unit notifySearch(String word) {
        if (onSearchListener != null) {
            onSearchListener.onSearch(word);
        }
        return null;
    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }

    private void realSearch(boolean isAutoSearch) {
        // Every search first switches to the result list. It then sends searchWord with whatever
        // filter and tag the presenter already holds.
        showMiddle(false);
        presenter.setQuery(searchWord);
        presenter.startRequest();
    }

    private void resetSearchCondition() {
        // Clears the filter, the query and the list's own search state together, so the next
        // search starts from nothing.
        presenter.setF(null);
        searchWord = null;
        mHoldPageListView.resetSearch();
    }

    @Override
    public void onShowView() {
        // Logs only while the result list is actually visible, so calls made while the history
        // panel is showing are ignored.
        if (mHoldPageListView!=null && mHoldPageListView.getVisibility() == View.VISIBLE  ){
            UBCTrackUtils.traceShow(mActivity, "risk_result");
        }
    }

    @Override
    public void showInAnim() {

    }


}
