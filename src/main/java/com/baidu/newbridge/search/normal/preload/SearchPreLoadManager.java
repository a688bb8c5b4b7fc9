/*
 * Fires requests for search-page data before the page needs it: guide words, company and person
 * visit history, and the hot list. The single instance is created on first getInstance call.
 * History results go into a string-keyed map that the per-type callbacks fill and getHistory
 * reads. Guide and hot-list results go to the data manager. A flag set from outside lets
 * refreshHistory reissue only the history requests.
 */
package com.baidu.newbridge.search.normal.preload;

import com.baidu.newbridge.history.model.HistoryList1Model;
import com.baidu.newbridge.history.request.HistoryRequest;
import com.baidu.newbridge.search.hotlist.request.HotListRequest;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.normal.preload.event.RecentVisitEvent;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPreLoadManager {
    public static SearchPreLoadManager instance;
    public Map<String, HistoryList1Model> historyMap;
    public boolean needRefreshHistory;

    private SearchPreLoadManager() {
        historyMap = new HashMap<>();
    }

    public static SearchPreLoadManager getInstance() {
        if (instance == null) {
            instance = new SearchPreLoadManager();
        }
        return instance;
    }

    /**
     * 搜索页history数据预加载
     */
    private void preLoadHistory() {
        HistoryRequest request = new HistoryRequest(null);
        List requests = new ArrayList<>();
        // One event is shared by both per-type callbacks and the group callback, so the posted
        // event carries both models.
        RecentVisitEvent event = new RecentVisitEvent();
        // Results for type ent are stored under the key company, so callers must ask getHistory
        // for company rather than ent.
        requests.add(request.buildHistoryList(1, 15, "ent", new HistoryCompanyCallBack(this, event)));
        requests.add(request.buildHistoryList(1, 15, "person", new HistoryPersonCallBack(this, event)));
        request.executeRequest(requests, true, new HistoryGroupCallBack(this, event));
    }

    /**
     * 热榜数据预加载
     */
    private void preLoadHotList() {
        HotListRequest request = new HotListRequest(null);
        request.getHotList(new HotListCallBack(this));
    }

    /**
     * 搜索页引导词预加载
     */
    private void preLoadSearchGuide() {
        SearchRequest request = new SearchRequest(null);
        request.requestHotSearchGuide(new HotSearchGuideCallBack(this));
    }

    /**
     * 预请求接口
     */
    public void preLoad() {
        DataManger.getInstance().get(SearchHistoryModel.class);
        preLoadSearchGuide();
        preLoadHistory();
        preLoadHotList();
    }

    /**
     * 根据type获取历史记录
     */
    public HistoryList1Model getHistory(String type) {
        // Returns null both for an unknown key and before a result arrives. For example,
        // getHistory("ent") finds nothing, because the company callback stores under company.
        if (historyMap.containsKey(type)) {
            return historyMap.get(type);
        }
        return null;
    }

    /**
     * 刷新搜索历史
     */
    public void refreshHistory() {
        if (needRefreshHistory) {
            // The flag is cleared before reloading, so each time it is set, at most one reload
            // follows.
            needRefreshHistory = false;
            preLoadHistory();
        }
    }

    /**
     * 设置是否需要刷新历史
     */
    public void setNeedRefreshHistory(boolean needRefreshHistory) {
        this.needRefreshHistory = needRefreshHistory;
    }

    /**
     * 供回调写入预加载的历史记录
     */
    public Map<String, HistoryList1Model> getHistoryMap() {
        return historyMap;
    }

}
