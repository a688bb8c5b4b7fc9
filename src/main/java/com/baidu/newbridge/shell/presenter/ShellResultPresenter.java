/*
 * Runs the shell search screen's paged company search, its keyword suggestions and its local
 * search history for a ShellSearchView. init installs SearchResultAdapter on the view's list, and
 * search stores the keyword and starts that list. Each page request then builds SearchCompanyParam
 * from the stored content and runs one CompanyListTask through a fresh CompanyTaskManger. Results
 * reach both the page listener and the view's onSuccess. History is kept through DataManger as a
 * most-recent-first list.
 */
package com.baidu.newbridge.shell.presenter;

import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.search.normal.activity.SearchKeyParam;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.search.normal.request.SearchCompanyParam;
import com.baidu.newbridge.shell.adapter.ShellResultListAdapter;
import com.baidu.newbridge.shell.model.ShellSearchHistoryModel;
import com.baidu.newbridge.shell.request.ShellRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShellResultPresenter {
    public ShellSearchView searchView;
    public SearchRequest searchRequest;
    public ShellRequest shellRequest;
    public ShellResultListAdapter mCompanyAdapter;
    public String content;

    public ShellResultPresenter(ShellSearchView searchView) {
        this.searchView = searchView;
        shellRequest = new ShellRequest(searchView.getViewContext());
        searchRequest = new SearchRequest(searchView.getViewContext());
    }

    /**
     * Only init creates this, because the constructor is private; it links the paged list view to
     * this presenter's adapter creation and page loading.
     */
    public class SearchResultAdapter implements IPageListAdapter<SearchCompanyInfoModel.ResultListBean> {

        private SearchResultAdapter() {
        }

        @Override
        public BridgeBaseAdapter<SearchCompanyInfoModel.ResultListBean> createAdapter(List<SearchCompanyInfoModel.ResultListBean> list) {
            // The created adapter is kept in mCompanyAdapter so the presenter holds the list the
            // page view renders.
            mCompanyAdapter = new ShellResultListAdapter(searchView.getViewContext(), list);
            return mCompanyAdapter;
        }

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            requestsCompanyLists(page, listener);
        }
    }

    /**
     * Reads the content field on every page, so each page of one search uses the keyword last
     * passed to search.
     */
    private void requestsCompanyLists(final int page, final OnPageDataListener listener) {
        searchView.onLoad(page);
        SearchCompanyParam param = new SearchCompanyParam();
        param.buildParams(new SearchKeyParam(content));
        param.setP(String.valueOf(page));
        // A new manager with a single task is built per page, and the listener is attached before
        // startTask so no completion is missed.
        CompanyTaskManger companyTaskManger = new CompanyTaskManger();
        final CompanyListTask companyTask = new CompanyListTask(param);
        companyTaskManger.addTask(companyTask);
        companyTaskManger.setCompanyListener(new CompanyListener() {

            @Override
            public void onLoadFail(Object error) {
                // Only a failure whose message equals this exact text is passed to the page
                // listener; any other failure relies on CompanyListTask having already shown the
                // empty view.
                if ("当前没有网络连接，请连接后重试".equals((String) error)) {
                    listener.onFail(-1, error.toString());
                }
            }

            @Override
            public void onLoadSuccess() {
                // A null model or an empty result list shows the empty view instead of handing the
                // listener a page.
                if (companyTask.getResultModel() == null || ListUtil.isEmpty(companyTask.getResultModel().getResultList())) {
                    searchView.getListView().showEmptyView();
                    return;
                }
                listener.onSuccess(companyTask.getResultModel());
            }
        });
        companyTaskManger.startTask();
    }

    /**
     * Wraps one requestCompanyList call as a CompanyTask and keeps the response so the manager's
     * listener can read it after onTaskSuccess.
     */
    public class CompanyListTask extends CompanyTask {

        public SearchCompanyParam param;

        public SearchCompanyInfoModel resultModel;

        public CompanyListTask(SearchCompanyParam param) {
            this.param = param;
        }

        public SearchCompanyInfoModel getResultModel() {
            return resultModel;
        }

        @Override
        public void startTask() {
            searchRequest.requestCompanyList(param, new NetworkRequestCallBack<SearchCompanyInfoModel>() {

                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    onTaskFail(errMsg);
                    // Network errors leave the empty view hidden, so the connection message path
                    // in requestsCompanyLists can report them instead.
                    if (!OkHttpRequestManager.Companion.isNetWorkError(errNo)) {
                        searchView.getListView().showEmptyView();
                    }
                }

                @Override
                public void onSuccess(SearchCompanyInfoModel res) {
                    // Assigned before the null check, so getResultModel returns null after a null
                    // response.
                    resultModel = res;
                    if (res == null) {
                        // A null response is sent through this callback's own onFail, so it gets
                        // the same failure handling as a server error.
                        onFail(-1, "服务异常");
                        return;
                    }
                    // Passing null as the second argument separates company results from
                    // suggestion results, which carry the caller's type.
                    searchView.onSuccess(res, null);
                    onTaskSuccess();
                }
            });
        }
    }

    public void requestSuggestList(final String content, final String type) {
        shellRequest.searchSug(content, new NetworkRequestCallBack<SuggestModel>() {
            @Override
            public void onSuccess(SuggestModel res) {
                if (res != null) {
                    searchView.onSuccess(res, type);
                }
            }
        });
    }

    /**
     * The keyword must be stored before start because page loading reads it from this field.
     */
    public void search(String content) {
        this.content = content;
        searchView.getListView().start();
    }

    public List<SearchSuggestModel> transList(List<SuggestModel.QueryListBean> list) {
        List<SearchSuggestModel> suggestModelList = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (SuggestModel.QueryListBean bean : list) {
                suggestModelList.add(bean);
            }
        }
        return suggestModelList;
    }

    /**
     * Returns null when the list is empty or its first element is null, and an empty list when
     * that SuggestModel has no queries; only the first element is read and cast.
     */
    public List<SearchSuggestModel> getSearchSuggestModelList(List<Object> list) {
        if (ListUtil.isEmpty(list) || list.get(0) == null) {
            return null;
        }
        List<SearchSuggestModel> searchSuggestModelList = new ArrayList();
        SuggestModel suggestModels = (SuggestModel) list.get(0);
        if (!ListUtil.isEmpty(suggestModels.getQueryList())) {
            for (SuggestModel.QueryListBean queryBean : suggestModels.getQueryList()) {
                searchSuggestModelList.add(queryBean);
            }
        }
        return searchSuggestModelList;
    }

    /**
     * Same conversion as getSearchSuggestModelList: the first element is cast to SuggestModel and
     * its query beans are copied.
     */
    public List<SearchSuggestModel> getSearchSpannerData(List<Object> list) {
        if (ListUtil.isEmpty(list) || list.get(0) == null) {
            return null;
        }
        List<SearchSuggestModel> searchSuggestModelList = new ArrayList();
        SuggestModel suggestModels = (SuggestModel) list.get(0);
        if (!ListUtil.isEmpty(suggestModels.getQueryList())) {
            for (SuggestModel.QueryListBean queryBean : suggestModels.getQueryList()) {
                searchSuggestModelList.add(queryBean);
            }
        }
        return searchSuggestModelList;
    }

    /**
     * Falls back to a new, unsaved model when DataManger has none stored.
     */
    public ShellSearchHistoryModel getSearchHistoryModel() {
        ShellSearchHistoryModel model = (ShellSearchHistoryModel) DataManger.getInstance().get(ShellSearchHistoryModel.class);
        if (model == null) {
            model = new ShellSearchHistoryModel();
        }
        return model;
    }

    public void saveHistoryWord(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        ShellSearchHistoryModel historyModel = getSearchHistoryModel();
        // A repeated word is removed first, so it moves to the front instead of appearing twice.
        if (historyModel.getList().contains(word)) {
            historyModel.getList().remove(word);
        }
        historyModel.getList().add(0, word);
        // Caps history at 11 words: with 11 stored, adding a new one makes 12, and the oldest at
        // the end is dropped.
        if (historyModel.getList().size() > 11) {
            historyModel.getList().remove(historyModel.getList().size() - 1);
        }
        DataManger.getInstance().save(historyModel);
    }

    /**
     * Must run before search, since starting the list depends on the page adapter installed here.
     */
    public void init() {
        searchView.getListView().setPageListAdapter(new SearchResultAdapter());
    }
}
