/*
 * Company search page that shows a middle panel until a search runs, then a paged result list with
 * a filter bar for region, industry, more filters and sort. A keyword from onSendClick or
 * onAutoSearch, plus the filter selection turned into mConditionParam and sort, flows through
 * realSearch into realSearchNew and on to the presenter. The presenter calls back searchCondition
 * to fill the filter bar and onCompanyListSuccess to update the result count and page total.
 * initFragment must run first, because it creates the views and the presenter the other methods
 * use. Login and payment events delivered on the main thread re-run the search.
 */
package com.baidu.newbridge.search.normal.view.middle;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.order.pay.dialog.PayEvent;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.CheckConfig;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.search.hotlist.view.HotListSingleView;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.presenter.NewSearchView;
import com.baidu.newbridge.search.normal.presenter.SearchCompanyResultPresenterNew;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.senior.model.SearchNumModel;
import com.baidu.newbridge.search.senior.request.SeniorRequest;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.search.senior.view.RegionDialogView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.request.RCVRequest;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both NewSearchView and ISearchListView; the many empty page-state
 * overrides leave loading, error and empty display to the list view itself.
 */
public class SearchCompanyView extends BaseFastFragmentView implements NewSearchView<Object>, ISearchListView {

    /**
     * Created in initFragment, so it is null before then; initData and the lifecycle callbacks
     * check for that.
     */
    public SearchCompanyResultPresenterNew mSearchPresenter;
    public NewHoldPageListView mHoldPageListView;
    public MiddleView middleView;
    public CompanyVideoView companyVideoView;
    public ConditionMoreView mConditionMoreView;
    public OnSearchListener onSearchListener;
    /**
     * Set in searchCondition from the server's provinceCode item; when true and region codes are
     * selected, realSearch demands a paid-level check first.
     */
    public boolean regionNeedPvip;
    /**
     * Set once in initFragment from the current time in milliseconds followed by this object's
     * hash in hex; passed to rcv tracing to tell page instances apart.
     */
    public String pageKey;
    public String searchWord;//搜索框
    /**
     * Holds the sort code as a string, set through sortItemListener; it stays "" until a filter
     * selection sets it, and is sent to the presenter as is.
     */
    public String sort = "";
    //筛选条件参数
    public HashMap<String, List<Object>> mConditionParam;
    /**
     * Name of the chosen sort entry; createOderConditionItemModel marks the entry with this name
     * as checked whenever condition data is loaded.
     */
    public String defaultSort = "默认排序";
    //卡片浏览增量数据的埋点
    public RCVRequest rcvRequest;

    public SearchEditText searchEditText;

    public void bindSearchEditText(SearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    /**
     * Builds the video view only once, hidden, and hands it to the host as a full-screen view; the
     * cast requires the host to be a LoadingBaseActivity.
     */
    private void addCompanyVideoView() {
        if (companyVideoView == null) {
            companyVideoView = new CompanyVideoView(getActivity());
            companyVideoView.setVisibility(View.GONE);
            ((LoadingBaseActivity) getActivity()).addFullScreenView(companyVideoView);
        }
    }

    public CompanyVideoView getCompanyVideoView() {
        return companyVideoView;
    }

    /**
     * 已选社区数量校验，最多20个
     */
    private boolean checkCount() {
        // No conditions or no regionCodes pass; only a list of more than 20 blocks the search, so
        // 20 codes pass and 21 show the toast and return false.
        if (ListUtil.isEmpty(mConditionParam)) {
            return true;
        }
        List<Object> regionCodes = mConditionParam.get("regionCodes");
        if (ListUtil.isEmpty(regionCodes)) {
            return true;
        }
        if (regionCodes.size() > 20) {
            ToastUtil.showToastShortCenter("您最大可选择20个社区！");
            return false;
        }
        return true;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.view_search_content_company;
    }

    @Override
    public void initData() {
        middleView.setType(getFragmentTag());
        if (mSearchPresenter != null) {
            mSearchPresenter.getSearchCondition();
        }
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // For example, a creation time of 1700000000000 and a hash of 0x1a2b give
        // "17000000000001a2b".
        pageKey = System.currentTimeMillis() + Integer.toHexString(hashCode());

        // Order matters: initConditionView and showMiddle use mHoldPageListView, so the list view
        // must exist before them, and the views exist before the presenter can call back into
        // them.
        initMiddleView();
        initListView();
        initConditionView();
        showMiddle(true);
        //初始化
        mSearchPresenter = new SearchCompanyResultPresenterNew(this, true);
        addCompanyVideoView();
    }


    private void initConditionView() {
        mHoldPageListView.setConditionTabArrowType(2);
        mHoldPageListView.setConditionViewVisibility(View.VISIBLE);
        //地区
        ConditionKey key1 = new ConditionKey("provinceCode");
        RegionDialogView provinceView = new RegionDialogView(getActivity());
        provinceView.setAllText("全部区域");
        provinceView.setSearch(true);
        //默认添加所有地区
        mHoldPageListView.addConditionSubView(key1, "全部区域", provinceView);
        //行业
        ConditionKey key2 = new ConditionKey("industryCode1");
        BaseConditionView industryView = new ConditionAreaMultiView(getActivity());
        industryView.setAllText("全部行业");
        mHoldPageListView.addConditionSubView(key2, "全部行业", industryView);

        //更多筛选
        mConditionMoreView = new ConditionMoreView(getActivity());
        mConditionMoreView.setTipViewVisibility();
        mConditionMoreView.setAllText("不限", true);
        //筛选条件变化时刷新结果数量
        mConditionMoreView.setOnConditionClickListener((key, value) -> searchCount());
        //重置点击事件
        mConditionMoreView.setOnResetClickListener(v -> searchCount());
        //筛选汇总
        mHoldPageListView.addConditionSubView("key_other", "更多筛选", mConditionMoreView);
        mHoldPageListView.getConditionView().setCheckChanged(false);

        //排序
        SingleListView sortListView = new SingleListView(getActivity());
        mHoldPageListView.addConditionSubView(new ConditionKey("sort"), "排序", sortListView);

        mHoldPageListView.setOnConditionSelectListener(new OnConditionSelectListener() {
            @Override
            public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditionCacheMap) {
                // Without a keyword the method returns before touching mConditionParam or sort, so
                // the earlier filter state is kept.
                if (TextUtils.isEmpty(getSearchWord())) {
                    ToastUtil.showToastCenter("请录入关键词后进行筛选");
                    return;
                }
                try {
                    // An empty selection clears every filter and returns sorting to code 0 with
                    // the default label.
                    if (ListUtil.isEmpty(conditionCacheMap)) {
                        mConditionParam = null;
                        defaultSort = "默认排序";
                        sortItemListener(0);
                    } else {
                        mConditionParam = getSelectionCondition(conditionCacheMap);
                        // Only the first "sort" item counts; its name becomes defaultSort and its
                        // value is parsed as the order code, so a value of "2" leaves sort as "2".
                        if (conditionCacheMap.containsKey("sort") && conditionCacheMap.get("sort").size() > 0) {
                            defaultSort = conditionCacheMap.get("sort").get(0).getName();
                            sortItemListener(NumberUtils.parserInt(conditionCacheMap.get("sort").get(0).getValue()));
                        } else {
                            defaultSort = "默认排序";
                            sortItemListener(0);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs as a user search that also reloads conditions, so history is saved and the
                // rating action is recorded.
                realSearch(true, true);
                rcvTrace(conditionCacheMap);
            }
        });

        //筛选栏点击埋点
        mHoldPageListView.setConditionTabClickListener(key -> {
            String name = "全部区域";
            if ("industryCode1".equals(key)) {
                name = "全部行业";
            } else if ("key_other".equals(key)) {
                name = "更多筛选";
            } else if ("sort".equals(key)) {
                name = "综合排序";
            }
            UBCTrackUtils.traceClick(getActivity(), "company_filter", "name", name);
        });
    }


    private void initListView() {
        mHoldPageListView = (NewHoldPageListView) findViewById(R.id.company_ptr_list);
        mHoldPageListView.setTabBgRes(R.drawable.bg_boss_detail_card_top);
        mHoldPageListView.setFromSearch(true);
        mHoldPageListView.setShowPage(true);
        // Inflated without a parent; the empty state shows a hot list and a button that routes to
        // "advancedSearch".
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_companylist_empty, null);
        HotListSingleView hotListView = emptyView.findViewById(R.id.hot_list_view_pager);
        hotListView.getData(HomeBottomType.SEARCH_COMPANY);
        View btn = emptyView.findViewById(R.id.senior_search_btn);
        //高级搜索
        btn.setOnClickListener(view -> {
            BARouterModel model = new BARouterModel("advancedSearch");
            BARouter.start(getActivity(), model);
        });
        mHoldPageListView.setCustomEmptyView(emptyView);
        mHoldPageListView.setLoadingImg(R.drawable.company_list_loading);
        mHoldPageListView.addPageLoadingCustomAttr("top_margin", String.valueOf(ScreenUtil.dip2px(36.0F)));
        mHoldPageListView.getConditionView().getTabView().setTabStyle(36, 13);
        //获取筛选条件
        mHoldPageListView.setOnErrorClickListener(view -> mSearchPresenter.getSearchCondition());
    }

    private void initMiddleView() {
        middleView = (MiddleView) findViewById(R.id.middle_item);
        // Words picked in the middle panel go to the external listener; with none set, the pick is
        // dropped.
        middleView.setOnSearchListener(word -> {
            if (onSearchListener != null) {
                onSearchListener.onSearch(word);
            }
        });
    }


    /**
     * 关于卡片浏览和收费筛选相关埋点
     */
    private void rcvTrace(Map<String, List<ConditionItemModel.ConditionSubItemModel>> cacheMap) {
        // Counts entries whose first selected item is marked senior; tracing fires only if at
        // least one such entry exists, and the request object is created lazily and then reused.
        if (ListUtil.isEmpty(cacheMap)) {
            return;
        }
        int comm = 0;
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : cacheMap.entrySet()) {
            List<ConditionItemModel.ConditionSubItemModel> value = entry.getValue();
            if (ListUtil.isEmpty(value)) {
                continue;
            }
            if (value.get(0).isSenior()) {
                ++comm;
            }
        }
        if (comm != 0) {
            if (this.rcvRequest == null) {
                this.rcvRequest = new RCVRequest(getActivity());
            }
            //搜素列表
            rcvRequest.traceRcv(getFragmentTag(), pageKey, getClass().getSimpleName(), "搜索", null);
        }
    }

    /**
     * 真实搜索
     *
     * @param userSearch
     * @param showCondition
     */
    private void realSearch(boolean userSearch, final boolean showCondition) {
        // A selection over the community limit stops here, with the toast already shown by
        // checkCount.
        if (!checkCount()) {
            return;
        }
        boolean regionNeedPay = false;
        // Payment is only checked when the server flagged the region filter as paid and at least
        // one region code is selected; every other case searches at once.
        if (mConditionParam != null && regionNeedPvip && mConditionParam.containsKey("regionCodes")) {
            List<Object> regionCodes = mConditionParam.get("regionCodes");
            if (!ListUtil.isEmpty(regionCodes)) {
                regionNeedPay = true;
            }
        }
        if (!regionNeedPay) {
            realSearchNew(userSearch, showCondition);
            return;
        }
        // The check uses the community-level pay type with cached state and a toast; the search
        // runs only when the callback reports passed, and otherwise nothing happens.
        CheckConfig checkConfig = new CheckConfig();
        checkConfig.setPayType(PayType.COMMUNITY_LEVEL.getType());
        checkConfig.setEnter(26042057);
        checkConfig.setUseCache(true);
        checkConfig.setShowToast(true);
        checkConfig.setCallBack(new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int svipLevel, boolean passed) {
                if (passed) {
                    realSearchNew(userSearch, showCondition);
                }
            }
        });
        // The check runs after the login gate; the lambda ignores the login result and always
        // calls checkAndPay.
        LoginCheck.check(isLogin -> SVIPManager.getInstance().checkAndPay(checkConfig));
    }

    /**
     * 新的搜索
     *
     * @param isFirst
     */
    private void realSearchNew(boolean isFirst, boolean loadCondition) {
        //基础搜索
        mSearchPresenter.search(getSearchWord(), sort, GsonHelper.toJson(mConditionParam), isFirst, loadCondition);
        // Switching to the list also fires the list's show tracking through onShowView.
        showMiddle(false);
        //保存历史记录
        if (isFirst) {
            saveHistory(getSearchWord());
            RatingManager.getInstance().onAction(RuleAction.SEARCH_COMPANY);
        }
    }

    private void saveHistory(String key) {
        if (!TextUtils.isEmpty(key)) {
            mSearchPresenter.saveHistory(key, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(LoginEvent loginEvent) {
        realSearch(false, false);
    }

    /**
     * Reads the selection straight from the list view, so it can count filters not yet applied; a
     * null model or a failure clears the count text.
     */
    private void searchCount() {
        mConditionMoreView.showLoadingView();
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> cacheMap = mHoldPageListView.getConditionViewSelectCondition();
        SeniorRequest seniorRequest = new SeniorRequest(getActivity());
        seniorRequest.searchNumber(getSearchWord(), getConditionList(cacheMap), false, new NetworkRequestCallBack<SearchNumModel>() {
            public void onSuccess(SearchNumModel searchNumModel) {
                if (searchNumModel != null) {
                    setSearchCountText(searchNumModel.getCount());
                } else {
                    setSearchCountText(null);
                }
            }

            public void onFail(int errNo, String errMsg) {
                setSearchCountText(null);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(PayEvent event) {
        // Only a result of 0 counts as a finished payment; the search then re-runs and goes
        // through the paid check again.
        if (event != null && event.result == 0) {
            realSearch(true, false);
        }
    }

    public NewHoldPageListView getListView() {
        return mHoldPageListView;
    }

    /**
     * The count shown is the total found and the page total feeds paging; endPageLoad runs even
     * when the model is null.
     */
    private void setCompanyListData(SearchCompanyInfoModel companyListModel) {
        if (companyListModel != null) {
            setSearchCountText(String.valueOf(companyListModel.getTotalNumFound()));
            if (mHoldPageListView != null) {
                mHoldPageListView.setTotalPage(companyListModel.getTotalPage());
            }
        }
        getActivity().endPageLoad();
    }

    public void showInAnim() {
        if (middleView != null) {
            middleView.showInAnim();
        }
        if (searchEditText != null) {
            searchEditText.showInAnim();
        }
    }

    @Override
    public void dismissLoadDialog() {

    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }

    @Override
    public void closeActivity() {
        getActivity().onBackPressed();
    }

    @Override
    public void showLoadDialog() {

    }


    @Override
    public boolean isShowMiddle() {
        if (middleView == null) {
            return false;
        }
        return middleView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCompanyListSuccess(List<SearchCompanyInfoModel> searchCompanyInfoModels, NetworkRequestCallBack callBack) {
        // Only the first model is used; with an empty list the callback is never called.
        if (!ListUtil.isEmpty(searchCompanyInfoModels)) {
            setCompanyListData(searchCompanyInfoModels.get(0));
            callBack.onSuccess(null);
        }
    }

    @Override
    public void onAutoSearch(String word) {
        if (mHoldPageListView == null) {
            return;
        }
        this.searchWord = word;
        realSearch(false, true);
    }

    /**
     * 筛选条件列表
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditionCacheMap) {
        List<List<ConditionItemModel.ConditionSubItemModel>> selectList = new ArrayList<>();
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : conditionCacheMap.entrySet()) {
            List<ConditionItemModel.ConditionSubItemModel> value = entry.getValue();
            if (ListUtil.isEmpty(value)) {
                continue;
            }
            //默认排序无需带入
            if (entry.getKey().equals("sort")) {
                continue;
            }
            for (ConditionItemModel.ConditionSubItemModel oneItem : value) {
                if (oneItem.isAll() && TextUtils.isEmpty(oneItem.getValue())) {
                    continue;
                }
                List<ConditionItemModel.ConditionSubItemModel> oneSelectItemList = new ArrayList<>();
                oneSelectItemList.add(oneItem);
                selectList.add(oneSelectItemList);
            }
        }
        return selectList;
    }

    /**
     * Returns null for an empty map; otherwise the parameter map comes from
     * SearchUtils.createParamMap over the flattened list from getConditionList.
     */
    private HashMap<String, List<Object>> getSelectionCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditionCacheMap) {
        if (ListUtil.isEmpty(conditionCacheMap)) {
            return null;
        }
        List<List<ConditionItemModel.ConditionSubItemModel>> condition = getConditionList(conditionCacheMap);
        Map<String, String> conditionNameMap = new HashMap<>();
        for (List<ConditionItemModel.ConditionSubItemModel> item : condition) {
            conditionNameMap.put(item.get(0).getKey(), item.get(0).getValue());
        }
        return SearchUtils.createParamMap(condition);
    }

    private void setSearchCountText(String count) {
        if (mConditionMoreView == null) {
            return;
        }
        // A null or empty count clears the text instead of showing a blank number.
        if (!TextUtils.isEmpty(count)) {
            mConditionMoreView.setCountText(count);
        } else {
            mConditionMoreView.setCountText(null);
        }
    }

    @Override
    public void onSaveHistory() {
        saveHistory(searchWord);
    }

    @Override
    public void onSendClick(String word) {
        if (mHoldPageListView == null) {
            return;
        }
        if (TextUtils.isEmpty(word)) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        this.searchWord = word;
        realSearch(true, false);
        saveHistory(word);
        middleView.freshHistory();
        // Tracks senior filters using only the more-filters panel's selection, not the full filter
        // bar.
        rcvTrace(mConditionMoreView.getSelectedCondition());
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void sortItemListener(int oderCode) {
        if (mHoldPageListView == null) {
            return;
        }
        this.sort = String.valueOf(oderCode);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public void onFailed(String errMsg) {
        NewSearchView.super.onFailed(errMsg);
    }

    @Override
    public void showPageErrorView() {

    }

    @Override
    public void showPageErrorView(String errMsg) {

    }

    @Override
    public void showPageErrorView(String errMsg, boolean needFresh, int errNo) {

    }

    @Override
    public void showPageLoadingView() {

    }

    @Override
    public void showPageEmptyView() {

    }

    @Override
    public void setPageLoadingViewGone() {

    }

    @Override
    public void showPageEmptyView(String text) {

    }

    @Override
    public void showMiddle(boolean show) {
        if (middleView == null) {
            return;
        }
        if (show) {
            middleView.setVisibility(View.VISIBLE);
            mHoldPageListView.setVisibility(View.GONE);
        } else {
            middleView.setVisibility(View.GONE);
            mHoldPageListView.setVisibility(View.VISIBLE);
            onShowView();
        }
    }

    @Override
    public void onFail(String name, String status) {
        NewSearchView.super.onFail(name, status);
    }

    @Override
    public void onStart() {
        if (middleView != null) {
            middleView.onShow();
        }
    }

    @Override
    public void onResume() {
        if (mHoldPageListView != null) {
            mHoldPageListView.setConditionViewOnResume();
        }
        if (mSearchPresenter != null) {
            mSearchPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (companyVideoView != null) {
            companyVideoView.onStop();
        }
    }

    @Override
    public void onShowView() {
        // Show tracking fires only while the list is actually visible.
        if (mHoldPageListView != null && mHoldPageListView.getVisibility() == View.VISIBLE) {
            UBCTrackUtils.traceShow(mActivity, "company_result");
        }
    }

    @Override
    public void onRestart() {
        if (mSearchPresenter != null) {
            mSearchPresenter.resetTrace();
        }
    }


    public void onConfigurationChanged(Configuration newConfig) {
        if (companyVideoView != null) {
            companyVideoView.onConfigurationChanged(newConfig);
        }

    }

    @Override
    public int getCurSearchCount() {
        return NewSearchView.super.getCurSearchCount();
    }

    @Override
    public void searchCondition(SearchConditionModel searchConditionModel) {
        if (searchConditionModel == null || mHoldPageListView == null) {
            return;
        }
        LinkedHashMap<String, ConditionItemModel> basicMap = searchConditionModel.getBasic();
        if (basicMap != null) {
            basicMap.put("sort", createOderConditionItemModel(ConditionItemModel.getDefaultAdvanceSortData()));
        }
        if (basicMap != null) {
            ConditionItemModel regionConditionItem = basicMap.get("provinceCode");
            // Only a flag value of exactly 1 marks the region filter as paid.
            if (regionConditionItem != null && regionConditionItem.isRegionNeedPvip() == 1) {
                regionNeedPvip = true;
            } else {
                regionNeedPvip = false;
            }
        }
        mHoldPageListView.setConditionViewData(basicMap, searchConditionModel.getAdvance());

    }

    @Override
    public void onDestroy() {
        if (companyVideoView != null) {
            companyVideoView.onDestroy();
        }
        if (mSearchPresenter != null) {
            mSearchPresenter.onDestroy();
        }
        // Unregisters from EventBus so no further login or pay events reach a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the sort tab from name-to-code pairs in insertion order; code "0" marks the "all"
     * entry, and the entry whose name equals defaultSort is the only one checked.
     */
    private ConditionItemModel createOderConditionItemModel(LinkedHashMap<String, String> item) {
        ConditionItemModel oderItemModel = new ConditionItemModel();
        oderItemModel.setConditionKey(new ConditionKey("sort"));
        List<ConditionItemModel.ConditionSubItemModel> items = new ArrayList<>();
        for (String key : item.keySet()) {
            ConditionItemModel.ConditionSubItemModel model = new ConditionItemModel.ConditionSubItemModel();
            String value = item.get(key);
            model.setName(key);
            model.setValue(value);
            if ("0".equals(value)) {
                model.setAll(true);
            }

            if (TextUtils.equals(key, defaultSort)) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
            items.add(model);
            oderItemModel.setValues(items);
        }
        return oderItemModel;
    }


    @Override
    public void companyBigCard(BigCardModel bigCardModel) {
        NewSearchView.super.companyBigCard(bigCardModel);
    }

    @Override
    public void onSuccess(Object data) {
        NewSearchView.super.onSuccess(data);
    }

    @Override
    public void onFindDataSuccess(List data, String word) {
        NewSearchView.super.onFindDataSuccess(data, word);
    }

    @Override
    public void showPageEmptyBlackView(String text, String desc) {

    }

    @Override
    public void showPageEmptyBlackView(String text, String desc, String btn) {

    }
}
