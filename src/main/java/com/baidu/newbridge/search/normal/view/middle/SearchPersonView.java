/*
 * Drives the boss (person) search page: a middle panel is shown until a search runs, then a paged
 * result list with area and industry filter tabs takes its place. initFragment builds the middle
 * panel, the list and the filter tabs, then creates the presenter; initData then loads the filter
 * options, so it must run after initFragment. Typed keywords, auto searches and filter picks all
 * set searchWord or mConditionParam and go through realSearch. realSearch asks the presenter for
 * results, swaps the panels and records the keyword in history.
 */
package com.baidu.newbridge.search.normal.view.middle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.search.hotlist.view.HotListSingleView;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.boss.BossConditionModel;
import com.baidu.newbridge.search.normal.presenter.NewBossSearchPresenter;
import com.baidu.newbridge.search.normal.presenter.NewBossSearchView;
import com.baidu.newbridge.search.normal.view.ConditionAreaView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查老板
 */
public class SearchPersonView extends BaseFastFragmentView implements NewBossSearchView<Object>, ISearchListView {
    /**
     * Receives keywords picked in the middle panel; when null, those picks are dropped.
     */
    public OnSearchListener onSearchListener;
    public NewHoldPageListView mHoldPageListView;
    public NewBossSearchPresenter mSearchPresenter;
    /**
     * JSON of the chosen filters, sent with every search; null means no filter applies.
     */
    public String mConditionParam;
    public MiddleView middleView;
    /**
     * Set through bindSearchEditText; handleConditionSelect reads it without a null check, so it
     * must be bound before any filter is picked.
     */
    public SearchEditText searchEditText;
    /**
     * Current keyword, shared by all search paths and returned by getSearchWord for the presenter.
     */
    public String searchWord;

    public SearchPersonView() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_search_content_company;
    }

    /**
     * Keeps only the first selected item of each filter key, each wrapped in its own one-element
     * list. Keys with no items are skipped, as are keys whose first item is the "all" entry with
     * an empty value. For example, a provinceCode entry of [all item with value ""] is dropped,
     * while an industryCode1 entry of [item "X", ...] becomes [[item "X"]].
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(Map<String, List<ConditionItemModel.ConditionSubItemModel>> itemList) {
        List<List<ConditionItemModel.ConditionSubItemModel>> result = new ArrayList<>();
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : itemList.entrySet()) {
            if (ListUtil.isEmpty(entry.getValue())) {
                continue;
            }
            if (entry.getValue().get(0).isAll() && TextUtils.isEmpty(entry.getValue().get(0).getValue())) {
                continue;
            }
            List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
            list.add(entry.getValue().get(0));
            result.add(list);
        }
        return result;
    }

    /**
     * 获取老板查询数据
     */
    private String getSelectionCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> itemList) {
        // An empty or null selection map yields null, which realSearch sends as no filter.
        if (ListUtil.isEmpty(itemList)) {
            return null;
        }
        List<List<ConditionItemModel.ConditionSubItemModel>> result = getConditionList(itemList);
        Map<String, String> param = new HashMap<>();
        for (List<ConditionItemModel.ConditionSubItemModel> cur : result) {
            param.put(cur.get(0).getKey(), cur.get(0).getValue());
        }
        // The JSON comes from SearchUtils.createParam over the reduced lists from
        // getConditionList.
        return GsonHelper.toJson(SearchUtils.createParam(result));
    }

    public void bindSearchEditText(SearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public void dismissLoadDialog() {

    }

    @Override
    public void closeActivity() {
        getActivity().onBackPressed();
    }

    @Override
    public NewHoldPageListView getListView() {
        return mHoldPageListView;
    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Must run after initListView, because every call here goes to mHoldPageListView.
     */
    private void initConditionView() {
        mHoldPageListView.setConditionTabArrowType(2);
        mHoldPageListView.setConditionViewVisibility(View.VISIBLE);
        // 地址特殊处理
        ConditionKey areaKey = new ConditionKey("provinceCode");
        ConditionAreaView conditionAreaView = new ConditionAreaView(getViewContext());
        conditionAreaView.setAllText("全部区域");
        mHoldPageListView.addConditionSubView(areaKey, "全部区域", conditionAreaView);

        // The industry tab is two levels deep: industryCode1 with the sub key industryCode2.
        ConditionKey keyList = new ConditionKey("industryCode1");
        keyList.setSubKey(new ConditionKey("industryCode2"));
        ConditionListView conditionListView = new ConditionListView(getViewContext());
        // Only sub-level industries can be picked in this tab.
        conditionListView.setOnlySelectSub(true);
        conditionListView.setAllText("全部行业");
        mHoldPageListView.addConditionSubView(keyList, "全部行业", conditionListView);
        // Every change of the filter selection re-runs the search through handleConditionSelect.
        mHoldPageListView.setOnConditionSelectListener(map -> {
            handleConditionSelect(map);
        });
        mHoldPageListView.setConditionTabClickListener(key -> {
            traceConditionTab(key);
        });
    }

    private void initListView() {
        // The loading view is pushed down by 36dp, matching the 36dp tab height set below.
        mHoldPageListView = (NewHoldPageListView) findViewById(R.id.company_ptr_list);
        mHoldPageListView.addPageLoadingCustomAttr(
                "top_margin", String.valueOf(ScreenUtil.dip2px(36.0f)));
        mHoldPageListView.setLoadingImg(R.drawable.boss_list_loading);
        LayoutInflater inflater = LayoutInflater.from(getViewContext());
        // The empty-result view shows a hot list for the person-search type and a button to
        // advanced search.
        View emptyView = inflater.inflate(R.layout.view_boss_list_empty, null);
        HotListSingleView hotListSingleView = emptyView.findViewById(R.id.hot_list_view_pager);
        hotListSingleView.getData(HomeBottomType.SEARCH_PERSON);
        emptyView.findViewById(R.id.senior_search_btn).setOnClickListener(v -> {
            openAdvancedSearch(v);
        });
        mHoldPageListView.getConditionView().getTabView().setTabStyle(36, 13);
        mHoldPageListView
                .setCustomEmptyView(emptyView);
        // Tapping the error view reloads the filter options, not the search results.
        mHoldPageListView.setOnErrorClickListener(v -> {
            onErrorViewClick(v);
        });
    }

    private void initMiddleView() {
        middleView = (MiddleView) findViewById(R.id.middle_item);
        middleView.setOnSearchListener(key -> {
            onMiddleSearch(key);
        });
    }


    @Override
    public void initData() {
        // Depends on middleView and mSearchPresenter, both created in initFragment.
        middleView.setType(getFragmentTag());
        requestCondition();
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // Order matters: the list must exist before the condition tabs are added to it, and before
        // showMiddle hides it.
        initMiddleView();
        initListView();
        initConditionView();
        showMiddle(true);
        // Created last, so no search or condition request can run before this point.
        mSearchPresenter = new NewBossSearchPresenter(this);
        // Under the new-search experiment, the tab area gets a card-top background.
        if (ExperimentUtil.INSTANCE.isNewSearch(mActivity)) {
            mHoldPageListView.setTabBgRes(R.drawable.bg_boss_detail_card_top);
        }
    }

    @Override
    public boolean isShowMiddle() {
        if (middleView == null) {
            return false;
        }
        return middleView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onAutoSearch(String key) {
        if (mHoldPageListView == null) {
            return;
        }
        searchWord = key;
        realSearch(false, false);
    }

    @Override
    public void onFail(int code, String msg) {
        // Any failure code shows the custom empty view built in initListView.
        mHoldPageListView.showEmptyView();
    }

    @Override
    public void onResume() {
        if (mHoldPageListView != null) {
            mHoldPageListView.setConditionViewOnResume();
        }
    }

    @Override
    public void onSaveHistory() {
        saveHistory(searchWord);
    }

    @Override
    public void onSendClick(String keyword) {
        if (mHoldPageListView == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        searchWord = keyword;
        realSearch(true, false);
        saveHistory(keyword);
        middleView.freshHistory();
    }

    @Override
    public void onShowView() {
        // Logs the result-page exposure only while the list is actually visible.
        if (mHoldPageListView != null && mHoldPageListView.getVisibility() == View.VISIBLE) {
            UBCTrackUtils.traceShow(mActivity, "boss_result");
        }
    }

    @Override
    public void onStart() {
        if (middleView != null) {
            middleView.onShow();
        }
    }

    @Override
    public void onSuccess(Object obj) {
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public void setPageLoadingViewGone() {

    }

    @Override
    public void showInAnim() {
        if (middleView != null) {
            middleView.showInAnim();
        }
        if (searchEditText != null) {
            searchEditText.showInAnim();
        }
    }

    @Override
    public void showLoadDialog() {

    }

    @Override
    public void showMiddle(boolean isShow) {
        if (middleView == null) {
            return;
        }
        if (isShow) {
            middleView.setVisibility(View.VISIBLE);
            mHoldPageListView.setVisibility(View.GONE);
        } else {
            middleView.setVisibility(View.GONE);
            mHoldPageListView.setVisibility(View.VISIBLE);
            onShowView();
        }
    }

    @Override
    public void showPageEmptyBlackView(String title, String reason) {

    }

    @Override
    public void showPageEmptyBlackView(String title, String reason, String key) {

    }

    @Override
    public void showPageEmptyView() {

    }

    @Override
    public void showPageEmptyView(String setting) {
    }

    @Override
    public void showPageErrorView() {

    }

    @Override
    public void showPageErrorView(String setting) {

    }

    @Override
    public void showPageErrorView(String setting, boolean flag, int code) {

    }

    @Override
    public void showPageLoadingView() {

    }

    @Override
    public void sortItemListener(int position) {
    }

    private void handleConditionSelect(Map map) {
        // Filtering needs a keyword in the bound edit text; without one, a toast is shown and the
        // selection is not applied.
        if (TextUtils.isEmpty(searchEditText.getText())) {
            ToastUtil.showToastCenter("请录入关键词后进行筛选");
            return;
        }

        // Clearing every filter resets the parameter to null, so the next search runs unfiltered.
        if (ListUtil.isEmpty(map)) {
            mConditionParam = null;
        } else {
            mConditionParam = getSelectionCondition(map);
        }
        // Filter picks count as click searches, so they trigger the rating action.
        realSearch(true, true);
    }

    private void traceConditionTab(String key) {
        // Any key other than industryCode1 is reported as the area tab.
        String fromType;
        if ("industryCode1".equals(key)) {
            fromType = "全部行业";
        } else {
            fromType = "全部区域";
        }
        UBCTrackUtils.traceClick(mActivity, "boss_filter",
                "name", fromType);
    }

    private void openAdvancedSearch(View view) {
        BARouterModel model = new BARouterModel("advancedSearch");
        BARouter.start(getViewContext(), model);
    }

    private void onErrorViewClick(View v) {
        requestCondition();
    }

    private void onMiddleSearch(String keyword) {
        if (onSearchListener != null) {
            onSearchListener.onSearch(keyword);
        }
    }

    /**
     * The order of steps is: request results with the current keyword and filters, switch from the
     * middle panel to the list, save the keyword, then report a boss search to the rating manager,
     * but only when isClickSearch is true.
     */
    private void realSearch(boolean isClickSearch, boolean needRefresh) {
        mSearchPresenter.search(getSearchWord(),
                mConditionParam);
        showMiddle(false);
        saveHistory(getSearchWord());
        if (isClickSearch) {
            RatingManager.getInstance().onAction(RuleAction.SEARCH_BOSS);
        }
    }

    private void requestCondition() {
        // On success, the returned model fills both filter tabs. On failure, the base callback's
        // handling is used and the tabs keep their current data.
        mSearchPresenter.requestBossCondition(new NetworkRequestCallBack<BossConditionModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
            }

            @Override
            public void onSuccess(BossConditionModel model) {
                mHoldPageListView.setConditionViewData(model);
            }
        });
    }

    private void resetSearchCondition() {
        // Clears the keyword and filters, then resets the list.
        mConditionParam = null;
        searchWord = null;
        mHoldPageListView.resetSearch();
    }


    private void saveHistory(String keyWord) {
        // Null or empty keywords are never written to history; the presenter receives null as its
        // second argument.
        if (!TextUtils.isEmpty(keyWord)) {
            mSearchPresenter.saveHistory(keyWord, null);
        }
    }
}
