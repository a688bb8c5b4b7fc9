/*
 * View contract for paged clue loading: exposes its paged list and receives request start, success
 * and failure callbacks beyond BaseLoadingView.
 */
package com.baidu.newbridge.company.property;

import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.newbridge.common.BaseLoadingView;

public interface IPropertyClueView extends BaseLoadingView {
    PageRecycleView getListView();

    void onFailed(String tag, int code, String message);

    void onRequestStart(Object request);

    void success(Object result);
}
