/*
 * Suggestion response holding three separate MonitorItemModel lists: enterprise hot searches,
 * history and person hot searches. These sit next to the page list inherited from
 * AQCBaseListPageModel. Any list left unset reads as null, and each setter stores the list
 * reference it is given.
 */
package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.net.AQCBaseListPageModel;

import java.util.List;

/**
 * 猜你想搜
 */
public class MonitorTuiJianModel extends AQCBaseListPageModel<MonitorItemModel> {

    /**
     * These lists are separate from the inherited page data; the getters return them as stored.
     */
    private List<MonitorItemModel> compHotSearch;
    private List<MonitorItemModel> history;
    private List<MonitorItemModel> personHotSearch;

    public List<MonitorItemModel> getCompHotSearch() {
        return compHotSearch;
    }

    public List<MonitorItemModel> getHistory() {
        return history;
    }

    public List<MonitorItemModel> getPersonHotSearch() {
        return personHotSearch;
    }

    public void setCompHotSearch(List<MonitorItemModel> compHotSearch) {
        this.compHotSearch = compHotSearch;
    }

    public void setHistory(List<MonitorItemModel> history) {
        this.history = history;
    }

    public void setPersonHotSearch(List<MonitorItemModel> personHotSearch) {
        this.personHotSearch = personHotSearch;
    }
}
