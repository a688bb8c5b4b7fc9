/*
 * Caches a successful company-type visit-history result in the manager's shared map and hands it
 * to the event shared with the person and group callbacks.
 */
package com.baidu.newbridge.search.normal.preload;

import com.baidu.newbridge.history.model.HistoryList1Model;
import com.baidu.newbridge.search.normal.preload.event.RecentVisitEvent;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class HistoryCompanyCallBack extends NetworkRequestCallBack<HistoryList1Model> {
    private final SearchPreLoadManager manager;
    private final RecentVisitEvent event;

    public HistoryCompanyCallBack(SearchPreLoadManager manager, RecentVisitEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onSuccess(HistoryList1Model historyModel) {
        if(historyModel != null){
            // The key is company, not the ent type used in the request. A null result is not
            // stored.
            manager.getHistoryMap().put("company", historyModel);
        }
        event.setCompanyModel(historyModel);
    }

}
