/*
 * Person-search view: supplies the paging list and receives page results or errors from
 * NewBossSearchPresenter.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.view.hold.NewHoldPageListView;

public interface NewBossSearchView<T> extends BaseLoadingView {

    NewHoldPageListView getListView();

    void onSuccess(T t);

    void onFail(int errNo, String errMsg);
}
