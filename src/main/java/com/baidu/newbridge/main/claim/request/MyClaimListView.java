package com.baidu.newbridge.main.claim.request;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;

/**
 * Contract for a paged list screen; T is the model handed to success on each first load or
 * load-more.
 */
public interface MyClaimListView<T> {
    /**
     * @return PageListView
     */
    public PageListView getList();


    /**
     * @param models       加载成功的数据
     * @param isLoadMore   是否是加载更多
     * @param pageDataView pageDataView
     */
    public void success(T models, final boolean isLoadMore, OnPageDataListener pageDataView);


    public void onLoading();

    /**
     * @param errorNo      错误码
     * @param errorMsg     错误描述
     * @param pageDataView pageDataView
     */
    public void failed(int errorNo, String errorMsg, OnPageDataListener pageDataView);


}
