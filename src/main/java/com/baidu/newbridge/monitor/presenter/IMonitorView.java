/*
 * Monitor view that exposes three paged lists (all, company, person) and takes count updates keyed
 * by a type string.
 */
package com.baidu.newbridge.monitor.presenter;

import com.baidu.crm.customui.listview.page.PageListView;

public interface IMonitorView {

    PageListView getAllListView();

    PageListView getCompanyListView();

    PageListView getPersonListView();

    void updateNum(String type, int value);
}
