/*
 * View contract for the hot-list screen: supplies the paged list and receives loaded data.
 */
package com.baidu.newbridge.search.hotlist.presenter;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.BaseLoadingView;

public interface IHotListView<T> extends BaseLoadingView {

    PageListView getPageListView();

    void onSuccess(T data);

}
