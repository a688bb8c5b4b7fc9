/*
 * Company search result screen: a paged list with a header (big card, related people, brand and
 * investment block, related-count row with export button), a login footer and an empty page, all
 * under a bar of area, industry, more-filter and sort conditions. When the bar confirms a
 * selection, the view turns it into a JSON condition string and a numeric sort value, then asks
 * its SearchListener to search again. Changes inside the more-filter panel only fetch a live match
 * count through SearchNumRequest. The host feeds results back through the setters and
 * showCompanyOtherInfo, and calls checkLoginStatusAndShowLoginView as pages load.
 */
package com.baidu.newbridge.search.normal.view.middle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.newbridge.R;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.SearchNumRequest;
import com.baidu.newbridge.PageRouter;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.SearchTraceHelper;
import com.baidu.newbridge.LoginManager;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.ConditionListUtil;
import com.baidu.newbridge.search.hotlist.view.HotListSingleView;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;
import com.baidu.newbridge.search.normal.view.company.GroupBrandInvestView;
import com.baidu.newbridge.search.normal.view.company.RelationPersonView;
import com.baidu.newbridge.search.normal.view.group.NewBigCardView;
import com.baidu.newbridge.search.senior.model.SearchNumModel;
import com.baidu.newbridge.ActivityResultUtil;
import com.baidu.newbridge.StringUtil;
import com.baidu.newbridge.ConditionSelectListener;
import com.baidu.newbridge.ConditionKey;
import com.baidu.newbridge.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyResultView extends BaseView {

    public NewBigCardView bigCardView;

    public RelationPersonView relationPersonView;

    public GroupBrandInvestView groupBrandInvestView;

    public PageRecycleView recycleView;

    public ConditionView conditionView;

    public ConditionMoreView conditionMoreView;

    public ConstraintLayout relatedCountLayout;

    public SearchListener searchListener;

    public PageLoadingView pageLoadingView;

    public View loginHintView;

    public TextView relatedCountText;

    public FrameLayout illegalInfoLayout;

    public TextView illegalInfoText;

    /**
     * sortValue stays empty until sortItemListener stores a number as text. defaultSortText is the
     * name of the last confirmed sort item; buildSortCondition uses it to mark that item as
     * checked.
     */
    public String sortValue = "", defaultSortText = "默认排序";

    /**
     * Set from getAllListCount in setCompanyCountData and sent as the export count.
     */
    public int companyCount;

    /**
     * Null when nothing is selected, JSON once conditions are confirmed, and an empty string after
     * resetSearch; export only sends it when it is non-empty.
     */
    public String conditionString;

    public String searchWord;

    /**
     * Assigned once in init and reused by every rcvTrace call, so all traces from one view share
     * the same id.
     */
    public String traceId;

    /**
     * Created lazily by rcvTrace the first time an advanced filter is traced.
     */
    public SearchTraceHelper traceHelper;

    public SearchCompanyResultView(@NonNull Context context) {
        super(context);
    }

    public SearchCompanyResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCompanyResultView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_search_company_result;
    }

    @Override
    public void init(Context context) {
        // The id is the millisecond clock as decimal text followed by this object's hash code in
        // hex. For a hash code of 255, the suffix is "ff".
        traceId = System.currentTimeMillis() + Integer.toHexString(hashCode());
        // The list must be set up first, because initListViews assigns recycleView, and the footer
        // and empty-view helpers attach to it.
        initListViews();
        initLoadingView();
        initConditionView();
    }

    /**
     * 构造筛选项
     */
    public final void initConditionView() {
        conditionView = findViewById(R.id.condition_view);
        conditionView.setFromSearch(true);
        conditionView.setTabBgRes(R.drawable.bg_condition_normal_new);
        conditionView.getTabView().setTabStyle(36, 13);
        conditionView.setType(1);
        conditionView.getTabView().setArrowType(2);
        //地区
        ConditionKey provinceKey = new ConditionKey("provinceCode");
        BaseConditionView conditionAreaView = new ConditionAreaMultiView(getContext());
        ((ConditionAreaMultiView) conditionAreaView).setAllText("全部区域");
        conditionView.addConditionView(provinceKey, "全部区域", conditionAreaView);
        //行业
        ConditionKey providencKey = new ConditionKey("industryCode1");
        providencKey.setChildKey(new ConditionKey("industryCode2"));
        BaseConditionView conditionListView = new ConditionListView(getContext());
        ((ConditionListView) conditionListView).setBackgroundColor(2131232081,
                R.color.theme_color);
        ((ConditionListView) conditionListView).setOnlySelectSub(true);
        ((ConditionListView) conditionListView).setAllText("全部行业");
        conditionView.addConditionView(providencKey, "全部行业", conditionListView);
        conditionMoreView = new ConditionMoreView(getContext());
        conditionMoreView.setAllText("不限", true);
        conditionMoreView
                .setPageId("search_company_list", null, "更多筛选确定按钮点击", true);
        //更多筛选
        conditionMoreView.setOnConditionClickListener((conditionKey, cancelVisible) -> onConditionItemSelected(conditionKey, cancelVisible));
        conditionMoreView.setOnResetClickListener(this::onConditionResetClick);
        // Registered under the plain string "key_other", which the tab-click statistics below
        // compare against.
        conditionView.addConditionView("key_other", "更多筛选", conditionMoreView);
        //排序
        conditionView.addConditionView(new ConditionKey("sort"), "综合排序",
                new SingleListView(getContext()));
        conditionView.setOnConditionSelectListener(new ConditionSelectListener() {
            @Override
            public void onConditionSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> data) {
                // Without a keyword the selection is dropped: the toast is shown and
                // conditionString, sortValue and the search request are all left unchanged.
                if (TextUtils.isEmpty(searchWord)) {
                    ToastUtil.showToast("请录入关键词后进行筛选");
                    return;
                }
                try {
                    // An empty selection clears the conditions and resets the sort to 0 with the
                    // default label.
                    if (ListUtil.isEmpty(data)) {
                        conditionString = null;
                        defaultSortText = "默认排序";
                        sortItemListener(0);
                    } else {
                        conditionString = buildConditionString(data);
                        // Only the first item under "sort" counts. Its name becomes the label
                        // later re-checked by buildSortCondition, and its value is parsed to an
                        // int for sortValue.
                        if (data.containsKey("sort") && data.get("sort").size() > 0) {
                            defaultSortText = data.get("sort").get(0).getName();
                            sortItemListener(StringUtil.toInt(data.get("sort").get(0).getValue()));
                        } else {
                            defaultSortText = "默认排序";
                            sortItemListener(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (searchListener != null) {
                    // A confirmed selection asks for a new search with both flags true. The
                    // error-page retry passes false as the second flag.
                    searchListener.onSearchRequested(true, true);
                }
                rcvTrace(data);
            }
        });
        // Any tab type other than the industry and more-filter keys, including sort, is logged
        // under the area label.
        conditionView.setConditionTabClickListener(type -> {
            //统计相关
            StatisticsUtil.onEvent("search_company_list",
                    "industryCode1".equals(type) ? "全部行业点击" :
                            "key_other".equals(type) ? "更多筛选点击" : "全部区域点击");
        });
    }

    /**
     * 条件更新监听
     */
    private void onConditionItemSelected(ConditionKey conditionKey, String value) {
        refreshSearchCount();
    }

    /**
     * 刷新筛选结果的数量
     */
    public final void refreshSearchCount() {
        // The count is computed from the current tab selection (conditionView.getClick()),
        // flattened the same way as for the real search, so sort entries are left out.
        conditionMoreView.showLoadingView();
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> dataList = conditionView.getClick();
        SearchNumRequest httpRequest = new SearchNumRequest(getContext());
        httpRequest
                .requestSearchNum(searchWord, flattenConditions(dataList), false,
                        new HttpCallback<SearchNumModel>() {
                            @Override
                            public void onFail(int errorNo, String errorMsg) {
                                // On failure, and on a null success model, the count text is
                                // cleared instead of keeping a stale number.
                                setSearchCountText(null);
                            }

                            @Override
                            public void onSuccess(SearchNumModel searchNumModel) {
                                if (searchNumModel != null) {
                                    setSearchCountText(searchNumModel.getCount());
                                } else {
                                    setSearchCountText(null);
                                }
                            }
                        });
    }

    private void setSearchCountText(String count) {
        if (conditionMoreView == null) {
            return;
        }
        // A null or empty count is passed to setCountText as null.
        if (!TextUtils.isEmpty(count)) {
            conditionMoreView.setCountText(count);
        } else {
            conditionMoreView.setCountText(null);
        }
    }

    private void onConditionResetClick(View view) {
        refreshSearchCount();
    }

    /**
     * 重新构造筛选条件
     */
    public final String buildConditionString(Map<String, List<ConditionItemModel.ConditionSubItemModel>> map) {
        // An empty map gives null, which onExportClick treats as "no filter".
        if (ListUtil.isEmpty(map)) {
            return null;
        }
        List<List<ConditionItemModel.ConditionSubItemModel>> lists = flattenConditions(map);
        Map<String, String> paramMaps = new HashMap<>();
        for (List<ConditionItemModel.ConditionSubItemModel> list : lists) {
            paramMaps.put(list.get(0).getKey(), list.get(0).getValue());
        }
        // The condition list is built from the flattened selection, one single-item group per
        // chosen value, and serialized with Gson.
        return GsonUtils.toJson(ConditionListUtil.toConditionList(lists));
    }

    /**
     * 打平筛选项
     */
    public final List<List<ConditionItemModel.ConditionSubItemModel>> flattenConditions(
            Map<String, List<ConditionItemModel.ConditionSubItemModel>> map) {
        List<List<ConditionItemModel.ConditionSubItemModel>> lists = new ArrayList<>();
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : map.entrySet()) {
            List<ConditionItemModel.ConditionSubItemModel> conditionModels = entry.getValue();
            if (ListUtil.isEmpty(conditionModels)
                    || entry.getKey().equals("sort")) {
                continue;
            }
            ConditionItemModel.ConditionSubItemModel conditionModel;
            for (int i = 0; i < conditionModels.size(); i++) {
                conditionModel = conditionModels.get(i);
                // An "all" item that carries a value is kept; only a valueless "all" means "no
                // restriction".
                if (conditionModel.isAll() && TextUtils
                        .isEmpty(conditionModel.getValue())) {
                    continue;
                }
                List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
                list.add(conditionModel);
                lists.add(list);
            }
        }
        return lists;
    }

    public final void initListViews() {
        //列表头部
        View headView = LayoutInflater.from(getContext())
                .inflate(R.layout.head_search_company_info, null);
        bindHeadViews(headView);
        recycleView = findViewById(R.id.recycle_view);
        recycleView.addHeadView(headView);
        initFootView();
        initEmptyView();
    }

    public final void bindHeadViews(View headView) {
        bigCardView = headView.findViewById(R.id.big_card_view);
        groupBrandInvestView = headView.findViewById(R.id.gbi_view);
        relationPersonView = headView.findViewById(R.id.relation_person_view);
        relatedCountText = headView.findViewById(R.id.related_count);
        relatedCountLayout = headView.findViewById(R.id.related_count_layout);
        headView.findViewById(R.id.all_export_btn)
                .setOnClickListener(this::onExportClick);
    }

    private void onExportClick(View view) {
        BARouterModel bdRouterModel = new BARouterModel("export");
        bdRouterModel.addParams("count", String.valueOf(companyCount));
        Map<String, String> filterMap = new HashMap<>();
        // Filter keys are added only when non-empty: "f" carries the condition JSON and "o" the
        // sort value. With neither set, the condition parameter is "{}".
        if (!TextUtils.isEmpty(conditionString)) {
            filterMap.put("f", conditionString);
        }
        if (!TextUtils.isEmpty(sortValue)) {
            filterMap.put("o", sortValue);
        }
        bdRouterModel.addParams("condition", GsonUtils.toJson(filterMap));
        bdRouterModel.addParams("type", "5");
        bdRouterModel.addParams("searchKey", searchWord);
        bdRouterModel.addParams("payEntry", "1");
        bdRouterModel.addParams("exportFrom", "查企业");
        StatisticsUtil.onEvent("search_company_list", "导出数据点击");
        PageRouter.route(getContext(), bdRouterModel);
    }

    public final void initLoadingView() {
        pageLoadingView = findViewById(R.id.page_loading_view);
        pageLoadingView.setLoadingImg(R.drawable.bg_loading_dog);
        pageLoadingView.setOnErrorViewClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    // Retry from the error page requests a search with the second flag false,
                    // unlike a condition change.
                    searchListener.onSearchRequested(true, false);
                }
            }
        });
    }

    /**
     * 设置相关数据
     */
    private void setCompanyCountData(SearchCompanyInfoModel data) {
        if (data != null) {
            companyCount = data.getAllListCount();
            // Visibility depends on getAllListCount, while the label shows getTotalNumFound; a
            // null model or a zero count hides the row.
            if (companyCount > 0) {
                relatedCountLayout.setVisibility(VISIBLE);
                relatedCountText.setText("相关企业(" + data.getTotalNumFound() + ")");
            } else {
                relatedCountLayout.setVisibility(GONE);
            }
        } else {
            relatedCountLayout.setVisibility(GONE);
        }
    }

    public final void initFootView() {
        // The login footer starts hidden. checkLoginStatusAndShowLoginView toggles it, and a
        // successful login hides it again.
        loginHintView = LayoutInflater.from(getContext())
                .inflate(R.layout.foot_view_login_load, null, false);
        loginHintView.findViewById(R.id.login_hint_text).setOnClickListener(this::onLoadMoreLoginClick);
        loginHintView.setVisibility(GONE);
        recycleView.addFootView(loginHintView);
    }


    /**
     * 加载更多登录提示
     */
    private void onLoadMoreLoginClick(View view) {
        // The login result is delivered to onLoginResultReload.
        ActivityResultUtil.startLoginForResult(getContext(), null, this::onLoginResultReload);
    }

    /**
     * 登录完成之后重新加载
     */
    private void onLoginResultReload(int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the footer visible and paging stopped.
        if (resultCode == Activity.RESULT_OK) {
            // The footer is hidden here and shown again if paging reaches page 10 while logged out.
            loginHintView.setVisibility(GONE);
            // Paging must be re-enabled first; loadNextPage then continues from the page where it
            // stopped.
            recycleView.setNextPage(true);
            recycleView.loadNextPage();
        }
    }

    /**
     * 设置空数据页面
     */
    public final void initEmptyView() {
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_empty_search_advanced, null);
        HotListSingleView hotListView = emptyView.findViewById(R.id.hot_search_list_view);
        // Hot-list data for company search is requested as soon as the empty view is built, not
        // when it is first shown.
        hotListView.getData(HomeBottomType.SEARCH_COMPANY);
        emptyView.findViewById(R.id.advanced_search_btn)
                .setOnClickListener(this::onAdvancedSearchClick);
        // The illegal-info views live inside the empty view, so setIllegalInfo only has a visible
        // effect when the list is empty.
        illegalInfoLayout = emptyView.findViewById(R.id.illegal_info_layout);
        illegalInfoText = emptyView.findViewById(R.id.illegal_info_text);
        recycleView.setCustomEmptyView(emptyView);
    }

    /**
     * 高级搜索跳转
     */
    private void onAdvancedSearchClick(View view) {
        BARouterModel routerModel = new BARouterModel("advancedSearch");
        PageRouter.route(getContext(), routerModel);
        StatisticsUtil.onEvent("search_company_list", "高级搜索点击");
    }

    /**
     * 设置搜索条件
     */
    public void setConditionData(SearchConditionModel data) {
        if (data == null || conditionView == null) {
            return;
        }
        // A sort condition is appended to the basic conditions, built from the default sort data
        // with the current defaultSortText checked. If getBasic is null, no sort entry is added,
        // but the advanced data is still passed on.
        LinkedHashMap basicMap = data.getBasic();
        if (basicMap != null) {
            ConditionItemModel sortConditionModel = buildSortCondition(
                    ConditionItemModel.getDefaultAdvanceSortData());
            //添加默认排序筛选项
            basicMap.put("sort", sortConditionModel);
        }
        conditionView.setData(basicMap, data.getAdvance());
    }

    /**
     * 构造默认排序
     */
    public final ConditionItemModel buildSortCondition(LinkedHashMap<String, String> map) {
        ConditionItemModel conditionModel = new ConditionItemModel();
        conditionModel.setConditionKey(new ConditionKey("sort"));
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        ConditionItemModel.ConditionSubItemModel model;
        for (String name : map.keySet()) {
            model = new ConditionItemModel.ConditionSubItemModel();
            String value = map.get(name);
            model.setName(name);
            model.setValue(value);
            if ("0".equals(value)) {
                model.setAll(true);
            }
            if (TextUtils.equals(name, defaultSortText)) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
            list.add(model);
            // The same list object is set on each pass, so the model ends up holding every option.
            conditionModel.setValues(list);
        }
        return conditionModel;
    }

    /**
     * 设置大卡片数据
     */
    public void setBigCardData(BigCardModel data) {
        if (bigCardView != null) {
            bigCardView.setData(data);
        }
    }

    /**
     * 设置相关人员数据
     */
    public void setRelationPersonData(SearchCompanyInfoModel.PersonheadBean bean) {
        if (relationPersonView != null) {
            relationPersonView.setData(bean);
        }
    }

    /**
     * 设置相关品牌投资数据
     */
    public void setGroupBrandInvestData(SearchCompanyInfoModel.BrandandinvestorBean bean) {
        if (groupBrandInvestView != null) {
            groupBrandInvestView.setData(bean);
        }
    }

    /**
     * 页面加载中
     */
    public void showPageLoadingView() {
        if (pageLoadingView != null) {
            pageLoadingView.showLoadingView();
        }
    }

    /**
     * 页面加载完成
     */
    public void setPageViewGone() {
        if (pageLoadingView != null) {
            pageLoadingView.setViewGone();
        }
    }

    /**
     * 显示页面错误信息
     */
    public void showPageErrorView(String errMsg) {
        if (pageLoadingView != null) {
            pageLoadingView.showErrorView(errMsg);
        }
    }

    /**
     * The keyword is also pushed to the related-person and brand views so their own actions use
     * it; the condition listener rejects selections while it is empty.
     */
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
        if (relationPersonView != null) {
            relationPersonView.setSearchWord(searchWord);
        }
        if (groupBrandInvestView != null) {
            groupBrandInvestView.setSearchWord(searchWord);
        }
    }

    /**
     * 显示相关企业之外的信息
     * 1、相关企业、(数量)
     * 2、违规信息
     * 3、最后一行企业加载结束
     */
    public void showCompanyOtherInfo(SearchCompanyInfoModel data) {
        // The context must be a BaseFragActivity, because the last step casts it to end the
        // page-load state. A null model hides the count row and illegal info and clears the
        // more-filter count.
        setCompanyCountData(data);
        setIllegalInfo(data);
        // The more-filter count is seeded with the total from the real search, so it matches the
        // list before the user changes any filter.
        setSearchCountText(data == null ? null : String.valueOf(data.getTotalNumFound()));
        ((BaseFragActivity) getContext()).endPageLoad();
    }

    /**
     * 设置违规信息
     */
    private void setIllegalInfo(SearchCompanyInfoModel data) {
        if (null != data) {
            int pageNum = data.getCurrentPage();
            String info = data.getIllegalOrgInfo();
            List<SearchCompanyInfoModel.ResultListBean> list = data.getResultList();
            // When the notice exists and results exist, it is hidden. With no results it is shown
            // only on page 1; on later pages its visibility is left as it was.
            if (!TextUtils.isEmpty(info)) {
                if (!ListUtil.isEmpty(list)) {
                    illegalInfoLayout.setVisibility(View.GONE);
                } else if (pageNum == 1) {
                    illegalInfoText.setText(info);
                    illegalInfoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                illegalInfoLayout.setVisibility(View.GONE);
            }
        } else {
            illegalInfoLayout.setVisibility(View.GONE);
        }
    }

    public void setSearchListener(
            SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Resume is forwarded to the big card and the condition bar; destroy is forwarded only to the
     * big card.
     */
    public void onResume() {
        if (bigCardView != null) {
            bigCardView.onResume();
        }
        if (conditionView != null) {
            conditionView.onResume();
        }
    }

    public void onDestroy() {
        if (bigCardView != null) {
            bigCardView.onDestroy();
        }
    }

    /**
     * 排序筛选回调
     */
    public void sortItemListener(int sort) {
        // Only the text form of the number is kept: sort 3 gives sortValue "3", which export sends
        // as "o". Each call also logs a sort event, including the reset to 0.
        sortValue = String.valueOf(sort);
        StatisticsUtil
                .onEventWithParam("search_company_list", "排序点击",
                        "sort", String.valueOf(sort));
    }

    public ConditionMoreView getConditionMoreView() {
        return conditionMoreView;
    }

    public String getSort() {
        return sortValue;
    }

    public String getConditionString() {
        return conditionString;
    }

    public void resetSearch() {
        // Both values become empty strings rather than null. defaultSortText is not touched, so a
        // later setConditionData still checks the last confirmed sort name.
        sortValue = "";
        conditionString = "";
        conditionView.resetConditionView();
        conditionView.resetSortView();
    }

    public void rcvTrace(Map<String, List<ConditionItemModel.ConditionSubItemModel>> data) {
        // Only the first item of each non-empty entry is checked. One senior item among several
        // groups is enough to send a single trace.
        if (ListUtil.isEmpty(data)) {
            return;
        }
        int seniorCount = 0;
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : data.entrySet()) {
            List<ConditionItemModel.ConditionSubItemModel> conditionModels = entry.getValue();
            if (!ListUtil.isEmpty(conditionModels)) {
                ConditionItemModel.ConditionSubItemModel model = conditionModels.get(0);
                if (model.isSenior()) {
                    seniorCount++;
                }
            }
        }
        if (seniorCount != 0) {
            //统计高级筛选
            if (traceHelper == null) {
                traceHelper = new SearchTraceHelper(getContext());
            }
            traceHelper
                    .traceSearch("company", traceId, this.getClass().getSimpleName(), "搜索", null);
        }
    }

    public void checkLoginStatusAndShowLoginView(int currentPage) {
        // Only exactly page 10 while logged out shows the login footer and stops paging. Every
        // other call hides it and turns paging back on. Example: logged out, page 9 keeps loading
        // and page 10 stops.
        if (currentPage == 10 && !LoginManager.getInstance().isLogin()) {
            loginHintView.setVisibility(VISIBLE);
            recycleView.setNextPage(false);
        } else {
            loginHintView.setVisibility(GONE);
            recycleView.setNextPage(true);
        }
    }

    public PageRecycleView getRecycleView() {
        return recycleView;
    }

    /**
     * Implemented by the host to run the actual search. The condition listener calls it with
     * (true, true) and the error-page retry with (true, false).
     */
    public interface SearchListener {

        void onSearchRequested(boolean search, boolean scroll);

    }
}
