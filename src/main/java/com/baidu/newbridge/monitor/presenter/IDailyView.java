/*
 * Daily report view contract: it supplies the paged list and report type, and receives layout,
 * dialog and per-type count updates.
 */
package com.baidu.newbridge.monitor.presenter;

import com.baidu.crm.customui.listview.page.PageListView;

public interface IDailyView {
    void showListLayout(int type, boolean success);

    void showLoadingDialog();

    void dismissLoadingDialog();

    PageListView getDailyListView();

    int getReportType();

    void updateNum(int type, int num);
}
