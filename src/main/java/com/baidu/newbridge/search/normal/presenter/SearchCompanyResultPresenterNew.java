/*
 * Drives a paged company search result list: it keeps the current query, sort and filter, and
 * builds a header (non-compliance tip, big card stub, brand and investor view, related person
 * view), a result count title with an export button, and a footer. search() stores the query and
 * starts the list, and the list asks SearchResultAdapter for each page, which calls
 * requestsCompanyLists. That method cancels earlier requests and runs a company list task through
 * a CompanyTaskManger, adding brand and big card tasks on page 1 only. When the manager reports
 * success, the first result model updates the count, the tip, the page listener and footer paging.
 * Search conditions and search history are cached through DataManger.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.search.normal.adapter.NewCompanyListAdapter;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.search.normal.request.SearchCompanyParam;
import com.baidu.newbridge.search.normal.view.company.GroupBrandInvestView;
import com.baidu.newbridge.search.normal.view.company.RelationPersonView;
import com.baidu.newbridge.search.normal.view.footer.SearchFooterView;
import com.baidu.newbridge.search.normal.view.group.NewBigCardView;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyResultPresenterNew {
    public SearchFooterView footView;
    public NewSearchView searchView;
    public View companyTitleView;
    public View headView;
    public NewCompanyListAdapter mCompanyAdapter;
    public TextView companyCountTv;
    public RelativeLayout headViewIllegalLayout;
    public TextView headViewIllegalTv;
    /**
     * Each request is kept so that cancelRequest can cancel it before a new page is requested and
     * when the presenter is destroyed.
     */
    public SearchRequest searchRequest;
    public BridgeRequest listRequest;
    public BridgeRequest bigCardRequest;
    public BridgeRequest brandRequest;
    public GroupBrandInvestView groupBrandInvestView;// 集团品牌与投资人
    public RelationPersonView relationPersonView;
    public ViewStub bigCardViewStub;
    public NewBigCardView mBigCardView;// 大卡片
    /**
     * Rebuilt on every page request, and the previous one is destroyed in cancelRequest.
     */
    public CompanyTaskManger companyTaskManger;
    /**
     * First model of the latest successful page. It stays null until the first success, and while
     * it is null onFooterPageChanged shows the footer and stops paging.
     */
    public SearchCompanyInfoModel currentInfoData;

    /**
     * content, sort and condition are set by search() and read by requestPageData and by the
     * export click.
     */
    public String content;
    public String sort;
    public String condition;
    public boolean userSearch;

    public SearchCompanyResultPresenterNew(NewSearchView searchView, boolean isComplete) {
        this.searchView = searchView;
        // searchRequest must exist before init, because the page adapter set in init sends its
        // requests through it.
        searchRequest = new SearchRequest(searchView.getViewContext());
        init(isComplete);
    }

    private void init(boolean isComplete) {
        initHeaderView();
        initFooterView();
        if (searchView.getListView() != null) {
            // The adapter is attached only when the view has a list, and isComplete is passed
            // through unchanged.
            searchView.getListView().setPageAdapter(new SearchResultAdapter(), isComplete);
        }
    }

    private void initFooterView() {
        this.footView = new SearchFooterView(searchView.getViewContext());
        // The footer starts hidden; checkCount and onFooterPageChanged decide when it shows.
        footView.setVisibility(View.GONE);
        this.footView.setOnUserStateChangeListener(this::onFooterPageChanged);
        if (searchView.getListView() != null) {
            searchView.getListView().addFootView(this.footView);
        }
    }

    private void initHeaderView() {
        // Inflated with no parent. It joins the list only through addHeadView, and the child views
        // below are looked up inside it.
        headView = LayoutInflater.from(searchView.getViewContext()).inflate(R.layout.layout_company_list_header_new, null, false);
        headViewIllegalLayout = headView.findViewById(R.id.illegal_layout);
        headViewIllegalTv = headView.findViewById(R.id.illegal_tip_tv);
        if (searchView.getListView() != null) {
            searchView.getListView().addHeadView(headView);
        }

        bigCardViewStub = headView.findViewById(R.id.big_car_view_stub);
        groupBrandInvestView = headView.findViewById(R.id.groupBrandInvestView);
        relationPersonView = headView.findViewById(R.id.relationPersonView);
        // The count title is not added to the header here; createPageAdapter hands it to the list
        // together with the company adapter.
        companyTitleView = createCompanyCountView();
    }

    /**
     * 创建公司总数显示View
     */
    private View createCompanyCountView() {
        View view = LayoutInflater.from(searchView.getViewContext()).inflate(R.layout.view_company_count, null);
        companyCountTv = view.findViewById(R.id.comp_count_tv);
        view.setOnClickListener(SearchCompanyResultPresenterNew::onCompanyCountClick);
        view.findViewById(R.id.export_tv).setOnClickListener(this::onExportClick);
        return view;
    }

    private void onExportClick(View view) {
        // Export needs both a search word and a count tag. The tag is set only by setCompanyCount,
        // so export does nothing before the first successful list load.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (companyCountTv.getTag() == null) {
            return;
        }
        BARouterModel model = new BARouterModel("export");
        // The tag holds the raw totalNum string from the last result.
        model.addParams("count", String.valueOf(companyCountTv.getTag()));
        // Only non-empty values become keys. For example, condition "a" with an empty sort
        // serializes to {"f":"a"}, and with both empty the result is {}.
        Map<String, String> conditionMap = new HashMap<>();
        if (!TextUtils.isEmpty(condition)) {
            conditionMap.put("f", condition);
        }
        if (!TextUtils.isEmpty(sort)) {
            conditionMap.put("o", sort);
        }
        model.addParams("condition", GsonHelper.toJson(conditionMap));
        model.addParams("type", ExportType.SEARCH.getType());
        // The search word is sent as JSON, for example {"q":"bank"}.
        Map<String, String> searchMap = new HashMap<>();
        searchMap.put("q", content);
        model.addParams("searchKey", GsonHelper.toJson(searchMap));
        model.addParams("payEntry", "1");
        model.addParams("exportFrom", "查企业");
        BARouter.start(searchView.getViewContext(), model);
    }

    /**
     * 仅拦截点击，不做处理
     */
    private static void onCompanyCountClick(View view) {

    }

    /**
     * The type argument is not read. With no adapter or no data yet, the footer shows and paging
     * stops. Otherwise, if checkCount allows more rows, the footer hides, paging and the load-all
     * flag are reset, and the next page is requested right away.
     */
    private void onFooterPageChanged(int type) {
        if (mCompanyAdapter == null || currentInfoData == null) {
            footView.setVisibility(View.VISIBLE);
            if (searchView.getListView() != null) {
                searchView.getListView().setNextPage(false);
            }
            return;
        }

        if (checkCount(currentInfoData)) {
            footView.setVisibility(View.GONE);
            if (searchView.getListView() != null) {
                searchView.getListView().setNextPage(true);
                searchView.getListView().setLoadAll(false);
                searchView.getListView().loadNextPage();
            }
        }
    }

    /**
     * Gives the model to the footer, then compares the adapter's row count with the footer's show
     * count. For example, with a show count of 50, 50 rows show the footer, hide the bottom line,
     * stop paging and return false. With 20 rows the bottom line shows, the footer hides, paging
     * is on and it returns true. With no adapter it returns true and changes no view.
     */
    private boolean checkCount(SearchCompanyInfoModel model) {
        if (mCompanyAdapter != null) {
            footView.setInfoData(model);
        }
        if (mCompanyAdapter != null && mCompanyAdapter.getCount() >= footView.getShowCount()) {
            footView.setVisibility(View.VISIBLE);
            mCompanyAdapter.setShowBottomLine(false);
            if (searchView.getListView() != null) {
                searchView.getListView().setNextPage(false);
            }
            return false;
        } else {
            if (mCompanyAdapter != null) {
                mCompanyAdapter.setShowBottomLine(true);
                footView.setVisibility(View.GONE);
                if (searchView.getListView() != null) {
                    searchView.getListView().setNextPage(true);
                }
            }
            return true;
        }
    }

    /**
     * 大卡片
     */
    private void companyBigCard(BigCardModel bigCardModel) {
        if (bigCardModel != null) {
            // A ViewStub can be inflated only once, so the card view is kept and reused on later
            // searches.
            if (mBigCardView == null) {
                mBigCardView = (NewBigCardView) bigCardViewStub.inflate();
            }
            mBigCardView.setData(bigCardModel);
            // Card data arriving switches the list from the page loading state to the success view
            // with the bottom loading view.
            if (searchView.getListView() != null) {
                searchView.getListView().hidePageLoadingView();
                searchView.getListView().showBottomLoadingView();
                searchView.getListView().showSuccessView();
            }
        } else {
            // A null card clears a card that is already shown. If no card was ever shown, the stub
            // stays uninflated.
            if (mBigCardView != null) {
                mBigCardView.setData(null);
            }
        }

        // The view is told about the card in both cases, including null.
        searchView.companyBigCard(bigCardModel);
    }

    /**
     * 获取搜索条件
     */
    public void getSearchCondition() {
        SearchConditionModel model = DataManger.getInstance().get(SearchConditionModel.class);
        // Cached conditions are shown at once and refreshed in the background without showing them
        // again. With no cache, the request result is shown when it arrives.
        if (model != null) {
            searchView.searchCondition(model);
            requestSearchCondition(false);
        } else {
            requestSearchCondition(true);
        }
    }

    /**
     * 请求搜索条件列表
     */
    private void requestSearchCondition(boolean isCallBack) {
        searchRequest.requestSearchCondition(new NetworkRequestCallBack<SearchConditionModel>() {

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // The same message is passed as both arguments.
                searchView.onFail(msg, msg);
            }

            @Override
            public void onSuccess(SearchConditionModel model) {
                if (model != null) {
                    // Each non-null result replaces the cache, even when it is not shown.
                    DataManger.getInstance().save(model);
                    if (isCallBack) {
                        searchView.searchCondition(model);
                    }
                }
            }
        });
    }

    /**
     * 请求公司列表
     */
    private void requestsCompanyLists(int page, String cont, String sor, String cond, OnPageDataListener listener) {
        // Stops any request still running from the previous page or search, so a late reply cannot
        // overwrite the new one.
        cancelRequest();
        SearchCompanyParam param = new SearchCompanyParam().createParam(page, cont, sor, cond);
        // Shared with CompanyListTask, which adds one model on success or on a non-network
        // failure; onLoadSuccess reads index 0.
        List<SearchCompanyInfoModel> companyInfoModelList = new ArrayList<>();
        companyTaskManger = new CompanyTaskManger();
        // Only the first page resets tracking and reloads the brand and big card header content;
        // later pages run the list task alone.
        if (page == 1) {
            if (mCompanyAdapter != null) {
                mCompanyAdapter.resetTrace();
            }
            companyTaskManger.addTask(new BrandTask(cont));
            companyTaskManger.addTask(new BigCardTask(cont));
        }
        companyTaskManger.addTask(new CompanyListTask(param, companyInfoModelList));
        companyTaskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadFail(Object obj) {
                // Only the fixed no-network message is passed to the page listener, with code -1.
                if ("当前没有网络连接，请连接后重试".equals((String) obj)) {
                    listener.onFail(-1, obj.toString());
                }
            }

            @Override
            public void onLoadSuccess() {
                // An empty list means the list task added nothing, so no view or listener is
                // updated.
                if (!ListUtil.isEmpty(companyInfoModelList)) {
                    currentInfoData = companyInfoModelList.get(0);
                    // The count and tip are set before the listener delivers rows, and checkCount
                    // runs after, once the adapter holds the new rows.
                    onListSuccess(page, currentInfoData);
                    listener.onSuccess(currentInfoData);
                    checkCount(currentInfoData);
                }
            }
        });
        companyTaskManger.startTask();
    }

    public class BigCardTask extends CompanyTask {
        public String content;

        public BigCardTask(String s) {
            this.content = s;
        }

        @Override
        public void startTask() {
            // Stored so that cancelRequest can stop it.
            bigCardRequest = searchRequest.requestBigCard(content, new NetworkRequestCallBack<BigCardModel>() {
                @Override
                public void onFail(String msg) {
                    // A failure is shown as no card, and the task still reports success, the same
                    // as an empty result.
                    companyBigCard(null);
                    onTaskSuccess();
                }

                @Override
                public void onSuccess(BigCardModel model) {
                    companyBigCard(model);
                    onTaskSuccess();
                }
            });
        }
    }

    public class BrandTask extends CompanyTask {
        public String content;

        public BrandTask(String s) {
            this.content = s;
        }

        @Override
        public void startTask() {
            // Stored so that cancelRequest can stop it.
            brandRequest = searchRequest.requestBrand(content,
                    new NetworkRequestCallBack<SearchCompanyInfoModel>() {
                        @Override
                        public void onFail(String msg) {
                            // A failure clears both header views, and the task still reports
                            // success.
                            setBrandPersonData(null);
                            onTaskSuccess();
                        }

                        @Override
                        public void onSuccess(SearchCompanyInfoModel model) {
                            setBrandPersonData(model);
                            onTaskSuccess();
                        }
                    });
        }
    }

    private void setBrandPersonData(SearchCompanyInfoModel model) {
        // A null model clears both the brand and investor view and the related person view.
        if (model != null) {
            groupBrandInvestView.setData(model.getBrandandinvestor());
            relationPersonView.setData(model.getPersonhead());
        } else {
            groupBrandInvestView.setData(null);
            relationPersonView.setData(null);
        }
    }

    public class CompanyListTask extends CompanyTask {
        public SearchCompanyParam param;
        public List<SearchCompanyInfoModel> list;

        public CompanyListTask(SearchCompanyParam param, List<SearchCompanyInfoModel> list) {
            this.param = param;
            this.list = list;
        }

        @Override
        public void startTask() {
            listRequest = searchRequest.requestCompanyList(param, new NetworkRequestCallBack<SearchCompanyInfoModel>() {
                @Override
                public void onSuccess(SearchCompanyInfoModel model) {
                    // A null body goes through the onFail below with code -1.
                    if (model == null) {
                        onFail(-1, "服务异常");
                        return;
                    }
                    list.add(model);
                    // The task completes only after the view's callback, whether that callback
                    // succeeds or fails.
                    searchView.onCompanyListSuccess(list, new NetworkRequestCallBack() {
                        @Override
                        public void onSuccess(Object obj) {
                            onTaskSuccess();
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            super.onFail(code, msg);
                            onTaskSuccess();
                        }
                    });
                }

                @Override
                public void onFail(int code, String msg) {
                    super.onFail(code, msg);
                    // Network errors fail the task, and that message reaches onLoadFail. Other
                    // errors add an empty model so that onLoadSuccess still runs, with no count or
                    // rows.
                    if (OkHttpRequestManager.Companion.isNetWorkError(code)) {
                        onTaskFail(msg);
                    } else {
                        SearchCompanyInfoModel infoModel = new SearchCompanyInfoModel();
                        list.add(infoModel);
                        onTaskSuccess();
                    }
                }
            });
        }
    }

    /**
     * 公司列表的adapter
     */
    public class SearchResultAdapter implements IHoverPageListAdapter<SearchCompanyInfoModel.ResultListBean> {

        /**
         * Private, so only the presenter creates it.
         */
        private SearchResultAdapter() {
        }

        @Override
        public AdapterViewModel createPageAdapter(List<SearchCompanyInfoModel.ResultListBean> list) {
            // Each call replaces mCompanyAdapter, which checkCount, onFooterPageChanged and
            // resetTrace all read.
            mCompanyAdapter = new NewCompanyListAdapter(searchView.getViewContext(), list);
            AdapterViewModel adapterViewModel = new AdapterViewModel();
            adapterViewModel.setAdapter(mCompanyAdapter);
            adapterViewModel.setView(companyTitleView);
            return adapterViewModel;
        }

        @Override
        public List<AdapterViewModel> createOtherAdapter() {
            // No extra adapters are supplied beside the company list.
            return null;
        }

        @Override
        public void requestPageData(int currentPage, OnPageDataListener listener) {
            // Reads the presenter's current fields, so search() must set them before the list
            // starts.
            requestsCompanyLists(currentPage, content, sort, condition, listener);
        }
    }

    /**
     * 公司列表成功回调
     */
    private void onListSuccess(int page, SearchCompanyInfoModel model) {
        setCompanyCount(model);
        setIllegalInfo(page, model);
    }

    /**
     * 搜索到的公司总数
     */
    private void setCompanyCount(SearchCompanyInfoModel model) {
        // The count updates only when a result list is present. The tag keeps the raw total string
        // for export.
        if (model != null && model.getResultList() != null) {
            String totalNum = model.getTotalNumFound();
            companyCountTv.setTag(totalNum);
            String countStr = "搜索到 " + totalNum + " 条结果";
            companyCountTv.setText(countStr);
        }
    }

    /**
     * 是否展示公司主体不合规提示
     */
    private void setIllegalInfo(int page, SearchCompanyInfoModel model) {
        // The tip is decided on page 1 only, and later pages leave it as it is.
        if (page == 1) {
            if (model != null && !TextUtils.isEmpty(model.getIllegalOrgInfo())) {
                headViewIllegalLayout.setVisibility(View.VISIBLE);
                headViewIllegalTv.setText(model.getIllegalOrgInfo());
            } else {
                headViewIllegalLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 重置埋点
     */
    public void resetTrace() {
        if (mCompanyAdapter != null) {
            mCompanyAdapter.resetTrace();
            // Rebinds the rows after tracking is cleared.
            mCompanyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加历史记录
     */
    public void saveHistory(String searchStr, String name) {
        // Empty words are not saved.
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        SearchHistoryModel historyModel = getSearchHistoryModel();
        historyModel.addData(searchStr, name);
        DataManger.getInstance().save(historyModel);
    }

    public SearchHistoryModel getSearchHistoryModel() {
        SearchHistoryModel model = DataManger.getInstance().get(SearchHistoryModel.class);
        // With no stored history, a new model is created, so callers always get an object to add
        // to.
        if (model == null) {
            model = new SearchHistoryModel();
        }
        return model;
    }

    /**
     * 是否用户搜索
     */
    public boolean isUserSearch() {
        return userSearch;
    }

    /**
     * 搜索
     */
    public void search(String searchStr, String sortId, String conditionId, boolean isUserSearch, boolean isHistoryUser) {
        // Null, empty or one-character words are ignored, and the earlier query fields stay as
        // they were.
        if (TextUtils.isEmpty(searchStr) || searchStr.length() == 1) {
            return;
        }
        this.content = searchStr;
        this.sort = sortId;
        this.condition = conditionId;
        this.userSearch = isUserSearch;
        if (searchView.getListView() != null) {
            // Started after the fields are set, because requestPageData reads them.
            searchView.getListView().start();
        }
        setSearchWord(searchStr);
    }

    /**
     * 设置查询词
     */
    public void setSearchWord(String word) {
        // Each header view gets the word only if it was found in the header.
        if (relationPersonView != null) {
            relationPersonView.setSearchWord(word);
        }
        if (groupBrandInvestView != null) {
            groupBrandInvestView.setSearchWord(word);
        }
    }

    private void cancelRequest() {
        // All three stored requests are cancelled, then the task manager is destroyed. The fields
        // are not cleared, so calling this again is harmless.
        if (bigCardRequest != null) {
            bigCardRequest.cancelRequest();
        }
        if (brandRequest != null) {
            brandRequest.cancelRequest();
        }
        if (listRequest != null) {
            listRequest.cancelRequest();
        }
        if (companyTaskManger != null) {
            companyTaskManger.destory();
        }
    }

    public void onResume() {
        // Forwarded only if the big card was ever inflated.
        if (mBigCardView != null) {
            mBigCardView.onResume();
        }
    }

    public void onDestroy() {
        // Requests are cancelled first, then the big card and footer are released.
        cancelRequest();
        if (mBigCardView != null) {
            mBigCardView.onDestroy();
        }
        if (footView != null) {
            footView.onDestroy();
        }
    }

}
