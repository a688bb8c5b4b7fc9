/*
 * Presenter for a map-based company search screen. It forwards keyword, AOI, range, aggregation,
 * filter and condition requests to a MapSearchRequest and passes each result to the SearchView
 * through onSuccess, onSuccessList or onFailed. It also starts and stops a location service whose
 * listener reports location fixes to the view, and it keeps search history through DataManger. It
 * drives a paged list whose adapter fetches each page using the id last passed to
 * startSearchAoiEntListRequest, so that id must be stored before paging begins. Helpers cover 200
 * ms vertical slide animations, a 500 ms repeat-call throttle and turning selected conditions into
 * a JSON string.
 */
package com.baidu.newbridge.location;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.location.adapter.MapFastSearchListAdapter;
import com.baidu.newbridge.location.model.LocationSearchHistoryModel;
import com.baidu.newbridge.location.model.MapAoiAggDataModel;
import com.baidu.newbridge.location.model.MapAoiFilterDataModel;
import com.baidu.newbridge.location.model.MapAoiSuggestModel;
import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.location.model.MapRelatedAoiListModel;
import com.baidu.newbridge.location.model.MapSearchAoiEntListItemModel;
import com.baidu.newbridge.location.model.MapSearchAoiEntListModel;
import com.baidu.newbridge.location.model.MapSuggestModel;
import com.baidu.newbridge.location.request.MapRangeParam;
import com.baidu.newbridge.location.request.MapSearchRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.presenter.SearchView;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every network result is delivered back to the single SearchView given at construction, so the
 * view must handle each model type requested here.
 */
public class MapSearchPresenter implements BasePresenter {

    private SearchView searchView;

    /**
     * Holds the handle from the latest getAroundCompanyList call and is overwritten on each call.
     */
    private BridgeRequest bridgeRequest;

    private MapSearchRequest mapSearchRequest;

    /**
     * Id read by every page request of the list. It is written by startSearchAoiEntListRequest.
     */
    private String searchAoiEntListId;

    /**
     * Created lazily once, so later calls to startSearchAoiEntListRequest reuse the same adapter
     * and only restart paging.
     */
    private ListAdapter listAdapter;

    /**
     * Stays null until registerLocationListener runs. unRegisterLocationListener relies on that
     * null check.
     */
    private LocationService locationService;

    /**
     * Time of the previous fastRequest call in milliseconds. Starting at 0 makes the first call
     * count as not fast.
     */
    private long lastTIme = 0;

    /**
     * Returns true when called less than 500 ms after the previous call. The stamp is updated on
     * both paths, so calls at 1000, 1300 and 2000 ms give false, true and false, because 2000 -
     * 1300 = 700.
     */
    public boolean fastRequest() {
        long lastCatchTime = System.currentTimeMillis();
        if (lastCatchTime - lastTIme >= 500) {
            lastTIme = lastCatchTime;
            return false;
        }
        lastTIme = lastCatchTime;
        return true;
    }

    /**
     * Cleared after the first non-null location, so the privacy trace is reported at most once per
     * presenter.
     */
    private boolean canPrivacyTrace = true;

    /**
     * Slides the view from an offset of y back to its resting position over 200 ms.
     */
    public void animationInY(View view, float y) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", y, 0);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Reverse of animationInY: the view ends at an offset of y rather than at rest.
     */
    public void animationOutY(View view, float y) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, y);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * The view must already supply a context here, because the request object is built from it.
     */
    public MapSearchPresenter(SearchView searchView) {
        this.searchView = searchView;
        this.mapSearchRequest = new MapSearchRequest(searchView.getViewContext());
    }

    @Override
    public Object getView() {
        return null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    /**
     * 地图上搜索
     *
     * @param keyword
     * @param cityName
     */
    public void getSearchSuggest(String keyword, String cityName) {
        // Null or empty results become a new empty list, so the view always receives a list.
        mapSearchRequest.getSearchSuggest(keyword, cityName, new NetworkRequestCallBack<List<MapSuggestModel>>() {
            @Override
            public void onSuccess(List<MapSuggestModel> data) {
                if (!ListUtil.isEmpty(data)) {
                    searchView.onSuccessList(data);
                } else {
                    searchView.onSuccessList(new ArrayList<MapSuggestModel>());
                }
            }
        });
    }

    /**
     * 地图上搜索
     *
     * @param keyword
     * @param cityName
     */
    public void getAoiSuggest(String keyword, String cityName) {
        // A failure only reaches super.onFail, so the view gets no notice of it.
        mapSearchRequest.getAoiSuggest(keyword, cityName, new NetworkRequestCallBack<MapAoiSuggestModel>() {
            @Override
            public void onFail(String errorInfo) {
                super.onFail(errorInfo);
            }

            @Override
            public void onSuccess(MapAoiSuggestModel data) {
                // The data is passed through unchanged, null included.
                searchView.onSuccess(data);
            }
        });
    }

    /**
     * 添加到搜索历史
     *
     * @param model
     */
    public void saveHistory(MapSuggestModel model) {
        if (model == null) {
            return;
        }
        // Read, modify, write: this loads the stored history or a fresh one, adds the model, then
        // saves the whole model back.
        LocationSearchHistoryModel historyModel = getSearchHistoryModel();
        historyModel.addData(model);
        DataManger.getInstance().save(historyModel);
    }

    /**
     * 获取搜索历史
     *
     * @return
     */
    public LocationSearchHistoryModel getSearchHistoryModel() {
        LocationSearchHistoryModel model = DataManger.getInstance().get(LocationSearchHistoryModel.class);
        if (model == null) {
            model = new LocationSearchHistoryModel();
        }
        return model;
    }

    /**
     * 初始化定位
     */
    public void registerLocationListener() {
        // The option comes from the service's own default and must be set before start() begins
        // locating.
        locationService = new LocationService(searchView.getViewContext());
        locationService.registerListener(listener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * bd监听
     */
    private BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            searchView.mapLocationSuccess(bdLocation);
            if (canPrivacyTrace) {
                // 个人隐私，定位接口使用上报
                PrivacyManger.getInstance().onTrace("location", 1);
            }
            canPrivacyTrace = false;
        }
    };

    /**
     * 取消订位
     */
    public void unRegisterLocationListener() {
        // Does nothing if registerLocationListener was never called.
        if (locationService != null) {
            locationService.unregisterListener(listener);
            locationService.stop();
        }
    }

    /**
     * 获取附近公司列表
     */
    public void getAroundCompanyList(MapRangeParam param) {
        // A null body is reported as a failure with an empty message, so the view sees either data
        // or an error.
        bridgeRequest = mapSearchRequest.aroundCompanyRequest(param, new NetworkRequestCallBack<MapRangeModel>() {
            @Override
            public void onFail(String errorInfo) {
                super.onFail(errorInfo);
                searchView.onFailed(errorInfo);
            }

            @Override
            public void onSuccess(MapRangeModel data) {
                if (data != null) {
                    searchView.onSuccess(data);
                } else {
                    searchView.onFailed("");
                }
            }
        });
    }

    /**
     * 获取一键翻单数据
     */
    public void getAoiAggData(String searchCondition, String queryRange, boolean subAoi) {
        // Passes a null callback, so the results go to the view.
        getAoiAggData(searchCondition, queryRange, subAoi, null);
    }

    /**
     * 获取一键翻单数据
     */
    public void getAoiAggData(String searchCondition, String queryRange, final boolean isMoveMapToBounds, final NetworkRequestCallBack<List<MapAoiAggDataModel>> callback) {
        // When a callback is given it receives every result and the view is not notified.
        // isMoveMapToBounds only matters on the view path, and there a null or empty result
        // becomes an empty list.
        mapSearchRequest.getAoiAggData(searchCondition, queryRange, new NetworkRequestCallBack<List<MapAoiAggDataModel>>() {
            @Override
            public void onFail(int errorNo, String errorInfo) {
                super.onFail(errorNo, errorInfo);
                if (callback != null) {
                    callback.onFail(errorNo, errorInfo);
                } else {
                    searchView.onFailed(errorInfo);
                }
            }

            @Override
            public void onSuccess(List<MapAoiAggDataModel> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                } else {
                    if (!ListUtil.isEmpty(data)) {
                        searchView.onSuccessList(data, isMoveMapToBounds);
                    } else {
                        searchView.onSuccessList(new ArrayList<MapAoiAggDataModel>(), isMoveMapToBounds);
                    }
                }
            }
        });
    }

    /**
     * 获取范围筛选数据
     */
    public void getAoiFilterData() {
        mapSearchRequest.getAoiFilterData(new NetworkRequestCallBack<MapAoiFilterDataModel>() {
            @Override
            public void onSuccess(MapAoiFilterDataModel data) {
                searchView.onSuccess(data);
            }
        });
    }

    /**
     * The id is stored before start() because requestPageData reads it for every page. If the view
     * has no list, the id is kept but nothing loads.
     */
    public void startSearchAoiEntListRequest(String searchAoiEntListId) {
        this.searchAoiEntListId = searchAoiEntListId;
        PageListView listView = searchView.getListView();
        if (listView == null) {
            return;
        }
        if (listAdapter == null) {
            listAdapter = new ListAdapter();
            listView.setPageListAdapter(listAdapter);
        }
        listView.start();
    }

    /**
     * Connects PageListView to this presenter: the list asks for pages and each one is fetched
     * through getSearchAoiEntList.
     */
    private class ListAdapter implements IPageListAdapter<MapSearchAoiEntListItemModel> {
        @Override
        public BridgeBaseAdapter<MapSearchAoiEntListItemModel> createAdapter(List<MapSearchAoiEntListItemModel> data) {
            return new MapFastSearchListAdapter(searchView.getViewContext(), data);
        }

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            getSearchAoiEntList(page, listener);
        }
    }

    /**
     * 获取关联的AOI列表
     */
    public void getRelatedAoiList(double latMin, double lngMin, String currentAoiId, String range) {
        // A null body is replaced with an empty model, so the view always receives an object.
        mapSearchRequest.getRelatedAoiList(latMin, lngMin, currentAoiId, range, new NetworkRequestCallBack<MapRelatedAoiListModel>() {
            @Override
            public void onFail(String errorInfo) {
                super.onFail(errorInfo);
                searchView.onFailed(errorInfo);
            }

            @Override
            public void onSuccess(MapRelatedAoiListModel data) {
                if (data != null) {
                    searchView.onSuccess(data);
                } else {
                    searchView.onSuccess(new MapRelatedAoiListModel());
                }
            }
        });
    }

    /**
     * 生成一个空对象
     */
    public MapRangeModel createEmptyData(String range) {
        // Builds an empty range result for the given range: page 1, total 0, no charts and an
        // empty list.
        MapRangeModel emptyData = new MapRangeModel();
        emptyData.setRange(range);
        emptyData.setPage(1);
        emptyData.setTotal(0);
        emptyData.setCharts(null);
        emptyData.setList(new ArrayList<>());
        return emptyData;
    }

    /**
     * 获取快捷搜索数据
     */
    private void getSearchAoiEntList(int page, final OnPageDataListener listener) {
        // On success the model is given a callback and then handed to the view. The page listener
        // gets the page only when that callback's onSuccess runs, so whoever holds the model
        // decides when the page is delivered.
        mapSearchRequest.getSearchAoiEntList(searchAoiEntListId, page, new NetworkRequestCallBack<MapSearchAoiEntListModel>() {
            @Override
            public void onFail(int errorNo, String errorInfo) {
                // Errors are reported both to the view and to the page listener, so the list can
                // leave its loading state.
                super.onFail(errorNo, errorInfo);
                searchView.onFailed(errorInfo);
                listener.onFail(errorNo, errorInfo);
            }

            @Override
            public void onSuccess(final MapSearchAoiEntListModel data) {
                if (data != null) {
                    data.setCallback(new NetworkRequestCallBack() {
                        @Override
                        public void onFail(int errorNo, String errorInfo) {
                            super.onFail(errorNo, errorInfo);
                            listener.onFail(errorNo, errorInfo);
                        }

                        @Override
                        public void onSuccess(Object dataWrapper) {
                            listener.onSuccess(data);
                        }
                    });
                    searchView.onSuccess(data);
                } else {
                    // A null body is sent through this callback's own onFail with code -1, so the
                    // view and the listener are told as for any other failure.
                    onFail(-1, "服务异常");
                }
            }
        });
    }

    /**
     * 获取搜索条件id，aoiid，查询半径，范围
     */
    public void getSearchCondition() {
        // A null result is dropped silently.
        mapSearchRequest.getSearchCondition(new NetworkRequestCallBack<SearchConditionModel>() {
            @Override
            public void onSuccess(SearchConditionModel data) {
                if (data != null) {
                    searchView.onSuccess(data);
                }
            }
        });
    }

    /**
     * 获取搜索条件json
     */
    public String getSelectionCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> map) {
        // An empty map yields null rather than an empty JSON object.
        if (ListUtil.isEmpty(map)) {
            return null;
        }
        List<List<ConditionItemModel.ConditionSubItemModel>> conditionList = getConditionList(map);
        Map<String, String> param = new HashMap<>();
        for (List<ConditionItemModel.ConditionSubItemModel> list : conditionList) {
            param.put(list.get(0).getKey(),
                    list.get(0).getValue());
        }
        // The JSON is built from the filtered condition list through SearchUtils.createParam.
        return GsonHelper.toJson(SearchUtils.createParam(conditionList));
    }

    /**
     * Keeps only the first sub-item of each entry. It skips entries whose list is empty and
     * entries whose first item is an "all" choice with an empty value. For example, {a: [all with
     * empty value], b: [y, z]} gives [[y]].
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(
            Map<String, List<ConditionItemModel.ConditionSubItemModel>> checkCondition) {
        List<List<ConditionItemModel.ConditionSubItemModel>> checkList = new ArrayList<>();
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : checkCondition
                .entrySet()) {
            List<ConditionItemModel.ConditionSubItemModel> list = entry.getValue();
            if (ListUtil.isEmpty(list)) {
                continue;
            }
            if (list.get(0).isAll() && TextUtils.isEmpty(list.get(0).getValue())) {
                continue;
            }
            List<ConditionItemModel.ConditionSubItemModel> subCheckList = new ArrayList<>();
            subCheckList.add(list.get(0));
            checkList.add(subCheckList);
        }
        return checkList;
    }

}
