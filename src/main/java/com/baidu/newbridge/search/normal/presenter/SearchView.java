package com.baidu.newbridge.search.normal.presenter;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.location.BDLocation;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;

import java.util.List;

/**
 * 搜索入口
 */
public interface SearchView<T> extends BaseLoadingView {

    /**
     * The presenter passes hot search words here, possibly twice.
     */
    void onSuccess(Object object);

    void onFail(String errorNo, String errorMsg);

    void onSuccessList(List<T> list);

    void onSuccessList(List<T> list, boolean hasMore);

    void mapLocationSuccess(BDLocation bdLocation);

    void searchCondition(SearchConditionModel searchConditionModel);

    void onFailed(String msg);

    PageListView getListView();

    /**
     * The list holds one SuggestModel.
     */
    void onFindDataSuccess(List<T> list, String searchType);

}
