/*
 * Runs the boss search. The public requestBossList checks the keyword, stores type, keyword and
 * condition in fields, then gives the single ListAdapter to the view's page list and starts it.
 * The page list calls back into requestPageData for each page, which sends the network request
 * using the stored values. A page with data goes to both the view and the page listener. A failure
 * goes to the list listener only for the exact no-network message, and to the view otherwise.
 * Search history is kept in DataManger and read and written through the history methods.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.adapter.BossListAdapter;
import com.baidu.newbridge.search.normal.model.BossListModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.normal.model.boss.BossConditionModel;
import com.baidu.newbridge.search.normal.model.boss.BossItemModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 老板搜索
 */
public class BossSearchPresenter {
    private BossSearchView searchView;
    /**
     * Holds the most recent page request, so the next page request can cancel it before starting
     * another.
     */
    private BridgeRequest bossRequest;

    private SearchRequest searchRequest;
    private String type;
    private String searchContent;
    private String condition;
    /**
     * Created once and reused by every search, so each search reads the same fields through the
     * same adapter.
     */
    private final ListAdapter listAdapter;

    public BossSearchPresenter(BossSearchView bossSearchView) {
        this.searchView = bossSearchView;
        this.searchRequest = new SearchRequest(bossSearchView.getViewContext());
        listAdapter = new ListAdapter();
    }

    /**
     * 获取历史搜索关键词
     */
    public SearchHistoryModel getSearchHistoryModel() {
        // Falls back to a new empty model when nothing is stored, so callers never receive null.
        SearchHistoryModel object = (SearchHistoryModel) DataManger.getInstance().get(SearchHistoryModel.class);
        if (object == null) {
            object = new SearchHistoryModel();
        }
        return object;
    }

    /**
     * 获取boss查询条件
     */
    public void requestBossCondition(NetworkRequestCallBack<BossConditionModel> callBack) {
        searchRequest.requestBossCondition(callBack);
    }


    /**
     * 获取boss列表
     */
    public void requestBossList(String type, String searchContent, String condition) {
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtil.showToastCenter("请输入搜索关键词");
            return;
        }
        // These are stored after the empty check because page requests from the list read the
        // fields, so an empty keyword leaves the shown list's search for its later pages.
        this.type = type;
        this.searchContent = searchContent;
        this.condition = condition;

        // The adapter is set before start, because start is what makes the list call
        // requestPageData for the first page.
        searchView.getListView().setPageListAdapter(listAdapter);
        searchView.getListView().start();
    }

    /**
     * 保存历史记录
     */
    public void saveHistory(String type, String value) {
        // A null or empty type skips saving entirely, whatever the value is.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Reads the stored model, adds to it and saves it again, so repeated calls add to the same
        // history.
        SearchHistoryModel model = getSearchHistoryModel();
        model.addData(type, value);
        DataManger.getInstance().save(model);
    }


    private void requestBossList(final int pageIndex, String searchContent, String condition, final OnPageDataListener listener) {
        // Only one request is tracked at a time: the earlier one is cancelled before the field is
        // replaced.
        if (bossRequest != null) {
            bossRequest.cancelRequest();
        }
        // Type comes from the field, while keyword and condition come from the parameters, which
        // requestPageData also fills from the fields.
        bossRequest = searchRequest.requestBossList(pageIndex, this.type, searchContent, condition, new NetworkRequestCallBack<BossListModel>() {
            @Override
            public void onSuccess(BossListModel bossListModel) {
                // Only a model with a non-empty list counts as success. A null model or an empty
                // list is turned into an onFail call with code -1 and a no-data message.
                if (bossListModel != null && !ListUtil.isEmpty(bossListModel.getList())) {
                    searchView.onSuccess(bossListModel);
                    listener.onSuccess(bossListModel);
                    showBossList(pageIndex, bossListModel);
                    return;
                }
                onFail(-1, "抱歉，没有相关数据");
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Only this exact no-network message reaches the page listener. Every other
                // failure, including the -1 no-data case, goes only to the view.
                if ("当前没有网络连接，请连接后重试".equals(errMsg)) {
                    listener.onFail(errNo, errMsg);
                } else {
                    searchView.onFail(errNo, errMsg);
                }
            }
        });
    }

    private class ListAdapter implements IPageListAdapter<BossItemModel> {
        @Override
        public BridgeBaseAdapter<BossItemModel> createAdapter(List<BossItemModel> list) {
            BossListAdapter adapter = new BossListAdapter(searchView.getViewContext(), list);
            // Each adapter the list creates has login checking turned on.
            adapter.setCheckLogin(true);
            return adapter;
        }

        @Override
        public void requestPageData(int pageIndex, OnPageDataListener listener) {
            // Reads the fields at call time, so later pages use whatever the latest accepted
            // search stored.
            requestBossList(pageIndex, searchContent, condition, listener);
        }
    }

    private void showBossList(int pageIndex, BossListModel bossListModel) {
        // 首页数据中查找是否含有历史记录项
        if (pageIndex == 1 && bossListModel != null && !ListUtil.isEmpty(bossListModel.getList())) {
            for (BossItemModel itemModel : bossListModel.getList()) {
                if (itemModel.getIsHistory() == 1) {
                    break;
                }
            }
        }
    }


}
