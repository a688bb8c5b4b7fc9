/*
 * Shows the results of an advanced company search and lets the user re-sort them. It reads the
 * condition string and keyword from its start params and builds the list with its empty view.
 * Searches go to SearchCompanyResultPresenter, which reports back through the NewSearchView
 * callbacks. Picking an option in SearchSortDialog stores the new sort code and searches again
 * with the same keyword and conditions. A CompanyVideoView is added lazily on the first usable
 * result and then follows the activity's configuration, pause and destroy events.
 */
package com.baidu.newbridge.search.normal.activity;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.interfaces.IModuleParams;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.newbridge.SearchClickHelper;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.search.hotlist.view.HotListSingleView;
import com.baidu.newbridge.search.normal.dialog.OnSortSelectListener;
import com.baidu.newbridge.search.normal.dialog.SearchSortDialog;
import com.baidu.newbridge.search.normal.dialog.SortModel;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.presenter.NewSearchView;
import com.baidu.newbridge.search.normal.presenter.SearchCompanyResultPresenter;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 高级搜索 企业列表，切换按钮 高级搜索
 */
public class CompanyListActivity extends LoadingBaseActivity implements
        OnListItemClickListener, NewSearchView<Object>,
        IModuleParams<SearchKeyParam> {

    /**
     * 高级搜索条件参数
     */
    public static final String ADVANCE_SEARCH_PARAM = "param";

    private static final String PAGE_ID = "search";
    private static final String SORT_DEFAULT = "0";

    /**
     * Created once in initSortDialog; onTitleRightTvClick shows it, so that setup must run before
     * the title button is tapped.
     */
    private SearchSortDialog dialogView;
    /**
     * Raw advanced-search conditions from the ADVANCE_SEARCH_PARAM start param, passed unchanged
     * to every search.
     */
    private String mConditionParam;
    private SearchCompanyResultPresenter mSearchPresenter;
    private NewHoldPageListView mHoldPageListView;

    // 顶部搜索的关键词
    private String searchContent;
    /**
     * Sort code sent with each search; it stays empty until the user picks an option, then holds
     * the option id as a decimal string, e.g. id "2" gives "2".
     */
    private String sort = "";

    /**
     * Null until a result list with a non-null first item arrives, so every lifecycle forward
     * below checks for null first.
     */
    private CompanyVideoView companyVideoView;

    /**
     * 添加CompanyVideoView
     */
    private void addCompanyVideoView() {
        // The null check makes repeated successful searches reuse one view instead of adding
        // another full-screen view each time.
        if (companyVideoView == null) {
            companyVideoView = new CompanyVideoView(this);
            // Starts hidden so adding it does not cover the result list.
            companyVideoView.setVisibility(View.GONE);
            addFullScreenView(companyVideoView);
        }
    }

    /**
     * 设置条件框不显示
     */
    private void initConditionView() {
        mHoldPageListView.setConditionViewVisibility(View.GONE);
    }

    /**
     * 初始化List View
     */
    private void initListView() {
        // Must run before onResume and dismissLoadDialog, because both use this field.
        mHoldPageListView = (NewHoldPageListView) findViewById(R.id.company_ptr_list);

        // Shown when a search finds nothing: a hot list for company searches plus a button that
        // opens the advanced search page again.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_companylist_empty,
                null);
        HotListSingleView hotListSingleView = emptyView.findViewById(R.id.hot_list_view_pager);
        hotListSingleView.getData(HomeBottomType.SEARCH_COMPANY);
        emptyView.findViewById(R.id.senior_search_btn)
                .setOnClickListener(this::startAdvancedSearch);
        mHoldPageListView.setCustomEmptyView(emptyView);
        mHoldPageListView.setLoadingImg(R.drawable.company_list_advance_loading);
    }

    private void initSortDialog() {
        dialogView = new SearchSortDialog(this);
        dialogView.setOnSortSelectListener(new OnSortSelectListener() {
            @Override
            public void onSelect(SortModel position) {
                // The id goes to an int here and back to a string in sortItemListener, so a
                // numeric id reaches the search unchanged.
                int p = NumberUtils.parserInt(position.getId());

                // Searching needs the presenter; without this check the choice would fail inside
                // startSearch.
                if (mSearchPresenter != null)
                    sortItemListener(p);

                // Highlights the sort button whenever a non-default order is active, e.g. id "0"
                // clears it and id "1" sets it.
                if (SORT_DEFAULT.equals(position.id)) {
                    mTitleBar.getRightCtv().setSelected(false);
                } else {
                    mTitleBar.getRightCtv().setSelected(true);
                }
            }
        });
    }

    /**
     * 初始化右上角按钮
     */
    private void initTitleBar() {
        setTitleText("高级搜索结果");
        setTitleRightText("排序");

        // Small text with a colour state list, so the selected flag set on this same view after
        // sorting can change its colour.
        getRightCtv().setTextSize(12);
        getRightCtv().setTextColor(
                getResources().getColorStateList(R.color.search_right_title_text_color));
    }

    private void startAdvancedSearch(View view) {
        BARouterModel model = new BARouterModel("advancedSearch");
        BARouter.start(this, model);
    }

    private void setCompanyListData(SearchCompanyInfoModel searchCompanyInfoModel) {
        // Ends the page loading state once usable data has arrived.
        endPageLoad();
    }

    @Override
    public void dismissLoadDialog() {
        super.dismissLoadDialog();
        // Also closes the soft keyboard, using the list view as the window anchor.
        ViewUtils.hideInputMethod(mHoldPageListView);
    }

    public CompanyVideoView getCompanyVideoView() {
        return companyVideoView;
    }

    @Override
    public NewHoldPageListView getListView() {
        return mHoldPageListView;
    }

    @Override
    public void initActivity() {
        // Both params are read once here and reused by every later search, including re-sorts.
        mConditionParam = getStringParam(ADVANCE_SEARCH_PARAM);
        searchContent = getStringParam("searchKey");
        initListView();
        // Created before initSortDialog wires its listener, which searches through it.
        mSearchPresenter = new SearchCompanyResultPresenter(this, false);
        initTitleBar();
        // 高级搜索结果页面行为
        RatingManager.getInstance().onAction(RuleAction.SENIOR_SEARCH);
        initConditionView();
        initSortDialog();
    }

    @Override
    public void initData() {
        startSearch();
    }

    @Override
    public void onCompanyListSuccess(List<SearchCompanyInfoModel> companyInfoModels, NetworkRequestCallBack requestCallBack) {
        if (!ListUtil.isEmpty(companyInfoModels)) {
            // Only the first entry is checked; an empty list or a null first entry skips both the
            // video view and endPageLoad.
            SearchCompanyInfoModel searchCompanyInfoModel = companyInfoModels.get(0);
            if (searchCompanyInfoModel != null) {
                addCompanyVideoView();
                setCompanyListData(searchCompanyInfoModel);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (companyVideoView != null)
            companyVideoView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (companyVideoView != null)
            companyVideoView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the page leaves the foreground.
        if (companyVideoView != null)
            companyVideoView.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the list refresh its condition view each time the page returns to the foreground.
        mHoldPageListView.setConditionViewOnResume();
    }

    @Override
    public void onTitleRightTvClick() {
        dialogView.show(mTitleBar);
    }

    @Override
    public void sortItemListener(int sort) {
        // Replaces the previous sort and re-runs the search with the current keyword and
        // conditions.
        this.sort = String.valueOf(sort);
        startSearch();
    }

    @Override
    public void companyBigCard(BigCardModel bigCardModel) {

    }

    @Override
    public int getCurSearchCount() {
        // Keeps the interface's default behaviour, as onFailed and onSuccess below also do.
        return NewSearchView.super.getCurSearchCount();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_list;
    }

    @Override
    public void onFail(String s, String mes) {

    }

    @Override
    public void onFailed(String mes) {
        NewSearchView.super.onFailed(mes);
    }

    @Override
    public void onFindDataSuccess(List<Object> module, String searchKey) {

    }

    @Override
    public void onSuccess(Object result) {
        NewSearchView.super.onSuccess(result);
    }

    @Override
    public void searchCondition(SearchConditionModel searchConditionModel) {

    }

    @Override
    public void suggestListItemListener(SearchSuggestModel suggestModel) {
        // Suggestion clicks are handled by the shared helper, with this activity as context.
        SearchClickHelper.dispatchSuggestClick(this, suggestModel);
    }

    public void startSearch() {
        // Needs mSearchPresenter, set in initActivity; initData calls this for the first search.
        mSearchPresenter.search(searchContent, sort, mConditionParam);
    }

}
