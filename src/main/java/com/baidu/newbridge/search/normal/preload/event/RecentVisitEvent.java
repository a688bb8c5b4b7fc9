/*
 * Holds two history models for the most recent visits, one through the company accessors and one
 * through the person accessors, with no logic beyond get and set.
 */
package com.baidu.newbridge.search.normal.preload.event;

import com.baidu.newbridge.history.model.HistoryList1Model;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 最近访问
 */
public final class RecentVisitEvent implements KeepAttr {
    private HistoryList1Model companyModel;

    public final HistoryList1Model getCompanyModel() {
        return companyModel;
    }

    public final void setCompanyModel(HistoryList1Model historyList1Model) {
        this.companyModel = historyList1Model;
    }

    public final HistoryList1Model getPersonModel() {
        return personModel;
    }

    public final void setPersonModel(HistoryList1Model historyList1Model) {
        this.personModel = historyList1Model;
    }

    /**
     * Both fields start null, so each getter returns null until its setter has been called.
     */
    private HistoryList1Model personModel;
}
