/*
 * Paging adapter for CommunityListActivity. It builds the list adapter and loads pages by writing
 * into the activity's fields. For each page request it queues network tasks on a
 * CompanyTaskManger. Page 1 also refreshes head data and open/closed status and shows the loading
 * view. CommunityListPageListener reports the combined outcome.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.company.community.adapter.CommunityListAdapter;
import com.baidu.newbridge.company.community.model.CommunityListModel;

import java.util.List;

class CommunityListDeleteHandler implements IPageListAdapter {
    final CommunityListActivity activity;

    CommunityListDeleteHandler(CommunityListActivity activity) {
        this.activity = activity;
    }

    /**
     * Wired as the adapter's delete listener, so a deleted post is removed locally without
     * reloading the list.
     */
    void removeItemOf(CommunityListModel model) {
        activity.adapter.removeItem(model);
    }

    @Override
    public BridgeBaseAdapter createAdapter(List data) {
        activity.adapter = new CommunityListAdapter(activity.context, data);
        activity.adapter.setPid(activity.pid);
        if(activity.headModel != null) {
            activity.adapter.setIsAdmin(activity.headModel.getIsAdmin());
        }
        activity.adapter.setOnDeleteListener(this::removeItemOf);
        return activity.adapter;
    }

    @Override
    public void requestPageData(int page, OnPageDataListener listener) {
        CompanyTaskManger taskManger = new CompanyTaskManger();
        // Only the first page refreshes head, status and loading view. For example, page 3 queues
        // just the page task.
        if (page == 1) {
            taskManger.addTask(activity.headView.getCompanyTask());
            taskManger.addTask(activity.getEditEnableTask());
            activity.showPageLoadingView();
        }
        // The page task is always queued last. The listener reports the result for all queued
        // tasks.
        taskManger.addTask(new CommunityListPageTask(this, page, listener));
        taskManger.setCompanyListener(new CommunityListPageListener(this));
        taskManger.startTask();
    }

}
