/*
 * Callbacks through which the search presenter returns data; only onSuccess and getListView must
 * be implemented, the rest default to doing nothing.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.location.BDLocation;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;

import java.util.List;

/**
 * 搜索入口；每个页面只实现它用到的回调，其余为空实现
 */
public interface SearchView<T> extends BaseLoadingView {

    /**
     * Receives the HotSearchGuideModel from SearchPresenter, possibly twice per request: the
     * cached copy, then the network result.
     */
    void onSuccess(Object object);

    default void onFail(String errorNo, String errorMsg) {
    }

    default void onSuccessList(List<T> list) {
    }

    default void onSuccessList(List<T> list, boolean hasMore) {
    }

    default void mapLocationSuccess(BDLocation bdLocation) {
    }

    default void searchCondition(SearchConditionModel searchConditionModel) {
    }

    default void onFailed(String msg) {
    }

    PageListView getListView();

    default void onFindDataSuccess(List<T> list, String searchType) {
    }

}
