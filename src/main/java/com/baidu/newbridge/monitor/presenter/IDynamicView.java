/*
 * View contract that DynamicPresenter drives: it supplies the context and paged list, and receives
 * page results with their total, the condition map and the success state.
 */
package com.baidu.newbridge.monitor.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.monitor.model.AllDynamicModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;
import java.util.Map;

public interface IDynamicView {
    Context getViewContext();

    PageListView getListView();

    void showSuccessView();

    void onDynamicSuccess(int page, int total, List<AllDynamicModel> data);

    void onConditionSuccess(Map<String, ConditionItemModel> map);
}
