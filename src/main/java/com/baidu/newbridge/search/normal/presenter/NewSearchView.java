/*
 * Search screen contract in which only getListView, searchCondition and onCompanyListSuccess must
 * be implemented. Every other callback has an empty default, so an implementer overrides only the
 * events it handles.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.hold.NewHoldPageListView;

import java.util.List;

public interface NewSearchView<T> extends BaseLoadingView {

    NewHoldPageListView getListView();

    default void onSuccess(Object object) {
    }

    default void onFail(String errNo, String errMsg) {
    }

    default void onFindDataSuccess(List<T> list, String dataCount) {
    }

    void searchCondition(SearchConditionModel searchConditionModel);

    default void companyBigCard(BigCardModel companyCardModel) {
    }

    void onCompanyListSuccess(List<SearchCompanyInfoModel> list, NetworkRequestCallBack networkRequestCallBack);

    default void onFailed(String message) {
    }

    /**
     * Defaults to zero when the view does not track a current search count.
     */
    default int getCurSearchCount() {
        return 0;
    }
}
