/*
 * Drives two paged lists for adding monitors: a hot list filled by the popular-monitor request and
 * a result list filled by a keyword search. Each list gets its own IPageListAdapter, created on
 * first start and reused afterwards, and the list asks that adapter for each page of data. Both
 * adapters wrap the returned items in a SearchResultModel before handing them to the list
 * listener. The search adapter reads the shared word field when a page is requested, so
 * startSearch stores the keyword before starting the list. The hot adapter keeps the list adapter
 * it builds so monitor states can later be copied into hot items.
 */
package com.baidu.newbridge.monitor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.monitor.adapter.SearchResultAdapter;
import com.baidu.newbridge.monitor.model.SearchResultModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 添加监控的控制器，负责热门列表与搜索列表的数据请求
 */
public class AddMonitorPresenter {

    private IAddPresenterView addPresenterView;
    private Context context;
    private PageListView hotList;
    private PageListView resultList;
    private MonitorRequest request;
    private SearchPageAdapter searchPageAdapter;
    private HotPageAdapter hotPageAdapter;
    /**
     * Set only by HotPageAdapter.createAdapter, so it stays null until the hot list has built its
     * adapter; changeState checks for that.
     */
    private SearchResultAdapter hotListAdapter;
    // 当前搜索的关键词
    private String word;

    public AddMonitorPresenter(Context context, IAddPresenterView addPresenterView,
                               PageListView hotList, PageListView resultList) {
        this.addPresenterView = addPresenterView;
        this.context = context;
        this.hotList = hotList;
        this.resultList = resultList;
        // One MonitorRequest serves both the hot and the search lists.
        request = new MonitorRequest(context);
    }

    public void startHot() {
        // The page adapter is attached only on the first call; later calls just restart the list.
        if (hotPageAdapter == null) {
            hotPageAdapter = new HotPageAdapter();
            hotList.setPageListAdapter(hotPageAdapter);
        }
        hotList.start();
    }

    public void startSearch(String word) {
        // Stored before the list starts so that every page request of this search uses the new
        // keyword.
        this.word = word;
        if (searchPageAdapter == null) {
            searchPageAdapter = new SearchPageAdapter();
            resultList.setPageListAdapter(searchPageAdapter);
        }
        // Cancels a search still in flight, so its callback cannot deliver results for the old
        // keyword into the restarted list.
        searchPageAdapter.cancelRequest();
        resultList.start();
    }

    private class SearchPageAdapter implements IPageListAdapter<SearchResultModel.SearchResultItemModel> {

        /**
         * Holds the pending search; both callbacks clear it, so cancelRequest only acts on a
         * request that is still running.
         */
        private BridgeRequest bridgeRequest;

        @Override
        public BridgeBaseAdapter<SearchResultModel.SearchResultItemModel> createAdapter(List<SearchResultModel.SearchResultItemModel> dataList) {
            return new SearchResultAdapter(context, dataList);
        }

        @Override
        public void requestPageData(int pageNum, final OnPageDataListener listener) {
            // Unlike the hot list, pageNum is passed on, so search results are paged.
            bridgeRequest = request.search(word, pageNum,
                    new NetworkRequestCallBack<List<SearchResultModel.SearchResultItemModel>>() {
                        @Override
                        public void onSuccess(List<SearchResultModel.SearchResultItemModel> result) {
                            bridgeRequest = null;
                            SearchResultModel model = new SearchResultModel();
                            model.setList(result);
                            listener.onSuccess(model);
                        }

                        @Override
                        public void onFail(int errNo, String errMsg) {
                            bridgeRequest = null;
                            listener.onFail(errNo, errMsg);
                        }
                    });
        }

        private void cancelRequest() {
            if (bridgeRequest != null) {
                bridgeRequest.cancelRequest();
            }
        }
    }

    private class HotPageAdapter implements IPageListAdapter<SearchResultModel.SearchResultItemModel> {

        @Override
        public BridgeBaseAdapter<SearchResultModel.SearchResultItemModel> createAdapter(List<SearchResultModel.SearchResultItemModel> dataList) {
            hotListAdapter = new SearchResultAdapter(context, dataList);
            return hotListAdapter;
        }

        @Override
        public void requestPageData(int pageNum, final OnPageDataListener listener) {
            // pageNum is not used here, so each page request fetches the same popular list.
            request.popularMonitor(new NetworkRequestCallBack<List<SearchResultModel.SearchResultItemModel>>() {
                @Override
                public void onSuccess(List<SearchResultModel.SearchResultItemModel> result) {
                    SearchResultModel model = new SearchResultModel();
                    model.setList(result);
                    listener.onSuccess(model);
                    // The view is notified only when at least one hot item arrived; a null or
                    // empty result still reaches the list listener.
                    if (result != null && result.size() != 0) {
                        addPresenterView.onHotListSuccess();
                    }
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    listener.onFail(errNo, errMsg);
                }
            });
        }
    }

    /**
     * 将条目的监控状态同步到热门列表中对应的条目
     */
    private void changeState(SearchResultModel.SearchResultItemModel model) {
        // Without a built hot adapter, a model, or a non-empty pid, nothing is changed.
        if (hotListAdapter != null && model != null && !TextUtils.isEmpty(model.getPid())) {
            List<SearchResultModel.SearchResultItemModel> list = hotListAdapter.getData();
            for (SearchResultModel.SearchResultItemModel item : list) {
                // A pid match whose monitor state already agrees does not return, so the same item
                // is still checked by hid below.
                if (model.getPid().equals(item.getPid())) {
                    if (model.getIsMonitor() != item.getIsMonitor()) {
                        item.setIsMonitor(model.getIsMonitor());
                        hotListAdapter.notifyDataSetChanged();
                        // Stops at the first item whose state actually changed, so one call
                        // updates at most one hot item.
                        return;
                    }
                }
                // The hid match is tried only when the model has a non-empty hid.
                if (!TextUtils.isEmpty(model.getHid()) && model.getHid().equals(item.getHid())) {
                    if (model.isPersonMonitor() != item.isPersonMonitor()) {
                        item.setPersonIsMonitor(model.getPersonIsMonitor());
                        hotListAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

}
