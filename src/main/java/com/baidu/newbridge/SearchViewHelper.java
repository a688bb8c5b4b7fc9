package com.baidu.newbridge;

import com.baidu.location.BDLocation;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.presenter.SearchView;

import java.util.List;

/**
 * The default bodies of SearchView's optional callbacks, for overrides that keep the default
 * behaviour: each does nothing.
 */
public final class SearchViewHelper {

    private SearchViewHelper() {
    }

    public static void mapLocationSuccess(SearchView view, BDLocation bdLocation) {
    }

    public static void onSuccessList(SearchView view, List list) {
    }

    public static void onSuccessList(SearchView view, List list, boolean hasMore) {
    }

    public static void onFindDataSuccess(SearchView view, List list, String searchType) {
    }

    public static void onFail(SearchView view, String errorNo, String errorMsg) {
    }

    public static void searchCondition(SearchView view, SearchConditionModel searchConditionModel) {
    }
}
