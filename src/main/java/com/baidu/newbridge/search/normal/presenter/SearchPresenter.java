/*
 * Drives the search screen by fetching filter conditions, hot search words and suggestions through
 * SearchRequest and handing results to the SearchView given at construction. Filter conditions and
 * hot words are read from the DataManger cache by model class first, shown at once if present,
 * then fetched again from the network and saved back, so a later visit starts from the last
 * successful response. Search history lives in the same cache and is loaded, appended and re-saved
 * on each saveHistory call.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchPresenter {

    private SearchView searchView;
    private SearchRequest searchRequest;

    public SearchPresenter(SearchView searchView) {
        this.searchView = searchView;
        searchRequest = new SearchRequest(searchView.getViewContext());
    }

    /**
     * isCallback decides whether a successful response is also handed to the view;
     * getSearchCondition passes false when the cached copy was already shown, so the view is not
     * updated twice but the cache is still refreshed. A null response is neither cached nor
     * delivered.
     */
    private void requestSearchCondition(final boolean isCallback) {
        searchRequest.requestSearchCondition(new NetworkRequestCallBack<SearchConditionModel>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // The same message is passed as both the error number and the error text.
                searchView.onFail(errorMsg, errorMsg);
            }

            @Override
            public void onSuccess(SearchConditionModel searchCondition) {
                if (searchCondition != null) {
                    DataManger.getInstance().save(searchCondition);
                    if (isCallback) {
                        searchView.searchCondition(searchCondition);
                    }
                }
            }
        });
    }

    /**
     * 获取搜索筛选条件
     **/
    public void getSearchCondition() {
        SearchConditionModel searchConditionModel = (SearchConditionModel) DataManger.getInstance().get(SearchConditionModel.class);
        if (searchConditionModel != null) {
            //搜索筛选内容已经在缓存中
            searchView.searchCondition(searchConditionModel);
            //重新请求接口，更新搜索配置筛选数据
            requestSearchCondition(false);
        } else {
            //开始请求
            requestSearchCondition(true);
        }
    }

    public SearchHistoryModel getSearchHistoryModel() {
        // Never returns null: with nothing cached, a fresh empty model is returned, which
        // saveHistory then fills and saves.
        SearchHistoryModel searchHistoryModel = (SearchHistoryModel) DataManger.getInstance().get(SearchHistoryModel.class);
        if (searchHistoryModel == null) {
            searchHistoryModel = new SearchHistoryModel();
        }
        return searchHistoryModel;
    }

    public List<SearchSuggestModel> getSearchSpannerData(List<Object> data) {
        // Expects the list built in requestSuggestList, holding one SuggestModel; returns null
        // when the list is empty or its first item is null, and an empty list when that model has
        // no query entries. Items after the first are ignored.
        if (ListUtil.isEmpty(data) || data.get(0) == null) {
            return null;
        }
        List<SearchSuggestModel> list = new ArrayList<>();
        SuggestModel suggestModel = (SuggestModel) data.get(0);
        if (!ListUtil.isEmpty(suggestModel.getQueryList())) {
            for (SuggestModel.QueryListBean queryListBean : suggestModel.getQueryList()) {
                list.add(queryListBean);
            }
        }
        return list;
    }

    public List<SearchSuggestModel> getSearchSuggestModelList(List<Object> data) {
        // Same unpacking as getSearchSpannerData: each QueryListBean of the first SuggestModel
        // becomes one SearchSuggestModel entry.
        if (ListUtil.isEmpty(data) || data.get(0) == null) {
            return null;
        }
        List<SearchSuggestModel> list = new ArrayList<>();
        SuggestModel suggestModel = (SuggestModel) data.get(0);
        if (!ListUtil.isEmpty(suggestModel.getQueryList())) {
            for (SuggestModel.QueryListBean queryListBean : suggestModel.getQueryList()) {
                list.add(queryListBean);
            }
        }
        return list;
    }

    /**
     * 获取搜索热词
     **/
    public void requestHotSearchGuide(String query) {
        HotSearchGuideModel hotSearchGuideModel = (HotSearchGuideModel) DataManger.getInstance().get(HotSearchGuideModel.class);
        // The view may therefore get onSuccess twice for one call, first with the cached words and
        // then with the network result.
        if (hotSearchGuideModel != null) {
            //存在缓存，优先加载原有的热词
            searchView.onSuccess(hotSearchGuideModel);
        }
        searchRequest.requestHotSearchGuide(new NetworkRequestCallBack<HotSearchGuideModel>() {
            @Override
            public void onFail(String errorMsg) {
                // Failures stop at the base callback; the view keeps whatever cached words it was
                // already given.
                super.onFail(errorMsg);
            }

            @Override
            public void onSuccess(HotSearchGuideModel hotSearchGuideModel) {
                searchView.onSuccess(hotSearchGuideModel);
                //缓存热词
                DataManger.getInstance().save(hotSearchGuideModel);
            }
        });
    }

    /**
     * 根据query获取sugg词
     *
     * @param query
     * @param searchType
     */
    public void requestSuggestList(String query, final String searchType) {
        searchRequest.requestSuggestList(query, new NetworkRequestCallBack<SuggestModel>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }

            @Override
            public void onSuccess(SuggestModel suggestModel) {
                if (suggestModel != null) {
                    // Wrapped in a one-element list so the view and the getSearch helpers can read
                    // it from index 0; searchType is passed through unchanged.
                    List list = new ArrayList();
                    list.add(suggestModel);
                    searchView.onFindDataSuccess(list, searchType);
                }
            }
        });
    }

    public void saveHistory(String keyword, String searchType) {
        // Null or empty keywords are not recorded; otherwise the whole history model is re-saved
        // after the entry is added.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchHistoryModel searchHistoryModel = getSearchHistoryModel();
        searchHistoryModel.addData(keyword, searchType);
        DataManger.getInstance().save(searchHistoryModel);
    }

}
