/*
 * Declares the callbacks the boss search presenter relies on: the page list it drives, success
 * with the page model, and failure with a code and message.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.BaseLoadingView;

/**
 * 老板搜索
 */
public interface BossSearchView<T> extends BaseLoadingView {
    PageListView getListView();

    void onSuccess(T model);

    void onFail(int errNo, String errMsg);
}
