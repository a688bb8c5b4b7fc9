/*
 * Shows companies around a map point and lets the user filter, list and export them. A position
 * comes from a device fix, a map drag, a place search or the saved default point. It is written
 * into the shared param object, and listView.startRequestData() pulls pages back through
 * getDataFromService and getData. The presenter answers in onSuccess or onFailed, which redraw the
 * markers and search circle, fill the bottom panel and feed the list. The radius string, param and
 * mCondition are shared by every request path, so each path must update them before it asks the
 * list to request data.
 */
package com.baidu.newbridge.location.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.location.MapSearchPresenter;
import com.baidu.newbridge.location.model.MapLocationModel;
import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.location.model.MapSuggestModel;
import com.baidu.newbridge.location.request.DefaultMapRangeParam;
import com.baidu.newbridge.location.request.MapRangeParam;
import com.baidu.newbridge.location.request.MapSearchRequest;
import com.baidu.newbridge.location.view.MapBottomView;
import com.baidu.newbridge.location.view.MapCompanyListView;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionAdvanceModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.presenter.SearchView;
import com.baidu.newbridge.search.senior.model.SearchNumModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's SearchView and as the listener for the bottom panel and the company
 * list. Callbacks from the map SDK, the geocoder, the presenter and the router all meet here and
 * change the same mutable fields.
 */
public class MapViewActivity extends LoadingBaseActivity implements SearchView, MapBottomView.BottomViewListener, MapCompanyListView.GetDataFromServiceListener, MapCompanyListView.PullOutListener {
    /**
     * Default search radius in kilometres, kept as a string because radius and the request
     * distance are strings. changeZoom treats an exact match with it as the base zoom of 14.5.
     */
    public static final String DEFAULT_CIRCLE_RADIUS = "2";
    public static final String SEARCH_KEY = "search_key";
    /**
     * Screen height, read once in initActivity, used as the slide distance when the list layout
     * animates in and out.
     */
    public int displayHeight;

    public MapView mMapView;
    public MapBottomView bottomView;
    public MapCompanyListView listView;
    public RelativeLayout listLayout;
    public RelativeLayout topLayout;
    public ConditionView conditionView;

    public BaiduMap mBaiduMap;
    public RelativeLayout companyBarView;
    public TextView totalCount, pullOut;
    public TextView rightTextView;
    public TextView titleTv;
    public TextView searchTv;
    public GeoCoder geoCoder;
    public MapSuggestModel suggestModel;
    public MapSearchPresenter mapSearchPresenter;
    public MapRangeParam param = new MapRangeParam();
    public DefaultMapRangeParam defaultParam = new DefaultMapRangeParam();

    /**
     * Label for the current centre point, shown in the bottom panel and in the list title. It is
     * replaced by location fixes, reverse geocoding, the default point and search results; while
     * it is null, getData sends no request.
     */
    public String address = "天安门";
    /**
     * True while the company list covers the map. It lets showListView run only once per switch,
     * and getData skips the loading dialog while it is true.
     */
    public boolean showListView = false;
    /**
     * Top visible row of the list, updated by onScrolling. A downward swipe closes the list only
     * when this is 0.
     */
    public int mFirstVisibleItem = -1;
    /**
     * Search radius in km as a string. It feeds the request distance, the circle size and the zoom
     * level, so it must parse as a number.
     */
    public String radius = DEFAULT_CIRCLE_RADIUS;
    //地图点标记添加到list中，用于移除其他点的图片，实现点击显示不同图标功能
    public List<Marker> markerList = new ArrayList<>();
    //默认标记图地址
    public BitmapDescriptor defaultIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_openmap_focuse_mark);
    //企业标志图地址
    public BitmapDescriptor companyIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_openmap_company_mark);
    /**
     * Keys of points already given a marker on the current page, used to drop duplicates. It is
     * cleared on each first-page redraw.
     */
    public List<String> locationList = new ArrayList<>();
    /**
     * Page id returned by getTraceExtPageId. It is "location" until the first list load finishes
     * and "list" after that.
     */
    public String type = "location";
    /**
     * Makes setEndPageLoad switch type and end page loading only once, on the first successful
     * list result.
     */
    public boolean isFirst = true;
    /**
     * Set when a drag slides the bottom panel out, so setBottomViewData slides it back in once the
     * next result arrives.
     */
    public boolean isHideBottomView = false;
    public int failCount = 0; //定位失败计数
    public boolean stopLocation = false; //是否定位停止
    /**
     * Reason code of the current map move. It is REASON_GESTURE only between the start and the
     * finish of a user drag, and -1 otherwise.
     */
    public int changeReason = -1;
    /**
     * Last non-empty distance picked in the distance tab. onSelect uses it to tell whether an
     * empty choice should reset to the default radius.
     */
    public String lastDistance; //保存距离的最后一项

    /**
     * Turns a finished user drag into a new search around the new map centre. Moves made by code,
     * such as setMapStatus in drawLocationCircle or changeZoom, are ignored. Without that filter,
     * every redraw would start another request.
     */
    public BaiduMap.OnMapStatusChangeListener statusChangeListener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            // A drag that starts while the presenter reports a fast request is ignored, so
            // changeReason stays -1 and the finish handler does nothing.
            boolean isFast = mapSearchPresenter.fastRequest();
            if (i != REASON_GESTURE || isFast) {
                return;
            }
            // Records the gesture so onMapStatusChangeFinish knows this move came from the user.
            changeReason = i;
            // Clears markers and circle at once, because they belong to the old centre. The bottom
            // panel slides out by its measured height.
            mBaiduMap.clear();
            isHideBottomView = true;
            mapSearchPresenter.animationOutY(bottomView.getContentViewLayout(), getBottomViewHeight());
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            if (changeReason != REASON_GESTURE) {
                return;
            }
            // Reset first, so the recentring done by the next redraw is not taken as a new
            // gesture.
            changeReason = -1;
            if (mapStatus == null || mapStatus.bound == null || mapStatus.bound.getCenter() == null) {
                return;
            }
            LatLng la = mapStatus.bound.getCenter();
            //根据经纬度反向获得地址
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(la)
                    .newVersion(1)
                    // POI召回半径
                    .radius(1000));
            // Moves the shared param to the new centre and resets its distance to the current
            // radius. The page is left as it is; the list request supplies it through
            // getDataFromService.
            param = getMapParam(la.latitude, la.longitude);
            // Marks that a position has been chosen, so later failed location fixes stop the
            // listener instead of loading the fallback point.
            stopLocation = true;
            listView.startRequestData();
            // An empty search box makes setBottomViewData report the result as the default kind.
            searchTv.setText("");
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_view;
    }

    @Override
    public PageListView getListView() {
        return null;
    }

    @Override
    public String getUBCPageName() {
        return "map_search";
    }

    @Override
    public void initActivity() {
        mapSearchPresenter = new MapSearchPresenter(this);
        displayHeight = ScreenUtil.getDisplayHeight(this);
        initBar();
        initView();
        initConditionView();
        initListener();
        initLocation();
    }

    @Override
    public void initData() {
    }

    /**
     * 修改聚焦及范围，根据距离筛选
     */
    private void changeZoom() {
        // Shrinks zoom by 0.2 per km. For example, radius "5" gives 14.5 - 1.0 = 13.5 and "10"
        // gives 12.5. The default "2" skips the formula and stays at 14.5 rather than 14.1.
        float zoom = DEFAULT_CIRCLE_RADIUS.equals(radius) ? 14.5f :
                14.5f - (float) (Float.parseFloat(radius) * 0.2);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    /**
     * 画选中位置的圆和标注
     */
    private void drawCompanyLocationFlagInMap(MapRangeModel model) {
        // Pages after the first add rows to the list only; the map keeps the markers and circle
        // drawn for page 1.
        if (model.getPage() != 1) { //判断是第一页，是则清楚之前地图点标记
            return;
        }
        // The circle is centred on the request point, not on a company.
        double lat = NumberUtils.parserDouble(param.getLatitude());
        double lon = NumberUtils.parserDouble(param.getLongitude());
        mBaiduMap.clear();
        // Clicked markers become invalid once the map is cleared, so they are dropped before new
        // ones are added.
        markerList.clear();
        List<MapRangeModel.ListBean> list = model.getList();
        if (ListUtil.isEmpty(list)) {
            return;
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        locationList.clear();
        for (MapRangeModel.ListBean item : list) {
            // The key is the string of latitude plus longitude. Items whose sum matches an earlier
            // item on this page get no marker of their own.
            if (!locationList.contains(String.valueOf(item.getLat() + item.getLon()))) {
                Bundle bundle = new Bundle();
                // The whole row is stored on the marker so the click listener can show it in the
                // bottom panel without another lookup.
                bundle.putSerializable("list_bean", item);
                LatLng la = new LatLng(item.getLat(), item.getLon());
                OverlayOptions option = new MarkerOptions()
                        .position(la)
                        .extraInfo(bundle)
                        .icon(defaultIcon);
                optionsList.add(option);
                locationList.add(String.valueOf(item.getLat() + item.getLon()));
            }
        }
        //画搜索的圆
        drawLocationCircle(lat, lon);
        //添加marker到地图上
        mBaiduMap.addOverlays(optionsList);
    }

    /**
     * The radius string is in km and CircleOptions takes metres. For example, "2" becomes 2000 and
     * "0.5" becomes 500. The map is then recentred on the point; this is not a gesture, so the
     * status listener ignores it.
     */
    private void drawLocationCircle(double lat, double lon) {
        LatLng la = new LatLng(lat, lon);
        OverlayOptions option = new CircleOptions()
                .center(la)
                .radius((int) (NumberUtils.parserDouble(radius) * 1000))
                .fillColor(0x222972FA);
        mBaiduMap.addOverlay(option);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(la));
    }

    /**
     * 测量bottomViewHeight高度，若获取值为0，则设置默认高度为700
     */
    private int getBottomViewHeight() {
        // When the view has not been laid out, measuring gives 0 and the animations would not
        // move. 700 px is used instead.
        int height = ViewUtils.measureHeight(bottomView);
        return height == 0 ? 700 : height;
    }

    /**
     * Last step before the network call for every request path. The seek bar is synced to the
     * request distance, so the panel matches what is being asked for.
     */
    private void getData(MapRangeParam param) {
        if (address == null) {
            return;
        }
        if (!showListView) {
            // The list view shows its own paging state, so the blocking dialog is used only over
            // the map.
            showDialog("", true);
        }
        bottomView.setSeekBarData(NumberUtils.parserDouble(param.getDistance()));
        mapSearchPresenter.getAroundCompanyList(param);
    }

    /**
     * Called from the bottom panel with a new distance. It sets radius, the request distance and
     * the zoom, then fetches again at the current page and centre.
     */
    @Override
    public void selectionLocation(String dist) {
        this.radius = dist;
        param.setDistance(dist);
        changeZoom();
        getData(param);
    }

    @Override
    public void defaultLocation(View v) {
        searchTv.setText("");
        radius = DEFAULT_CIRCLE_RADIUS;
        address = defaultParam.getAddress();
        param = getMapParam(defaultParam.getLatitude(), defaultParam.getLongitude());
        param.setPage("1");
        // Unlike the other paths, stopLocation is not set here.
        listView.startRequestData();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.5f));
        singleListViewResetData();
    }

    /**
     * 监听列表隐藏显示的跳转
     */
    @Override
    public void resultViewTouchListener(View v) {
        showListView();
    }

    /**
     * Paging entry called by the list. It keeps the current centre, rewrites the distance from
     * radius and sets the page, so a changed radius also applies to later pages.
     */
    @Override
    public void getDataFromService(int page) {
        param = getMapParam(param.getLatitude(), param.getLongitude());
        param.setPage(String.valueOf(page));
        getData(param);
    }

    /**
     * Mutates the single shared param and returns that same object. Assigning its result back to
     * param never creates a new instance, and any filter or page already set stays unless the
     * caller overwrites it.
     */
    private MapRangeParam getMapParam(Object latitude, Object lon) {
        param.setLongitude(lon);
        param.setLatitude(latitude);
        param.setDistance(radius);
        return param;
    }

    @Override
    public void onSuccess(Object model) {
        // Two result types arrive here: the company page, and the filter definitions asked for in
        // initConditionView. Anything else only closes the dialog.
        if (model instanceof MapRangeModel) {
            dismissLoadDialog();
            MapRangeModel rangeModel = (MapRangeModel) model;
            //圆点地址
            setBottomViewData(address, rangeModel.getRange(), String.valueOf(rangeModel.getTotal()), true);
            drawCompanyLocationFlagInMap(rangeModel);
            listView.setPageListSuccess(rangeModel);
            // The header count is refreshed only while the list footer is hidden.
            if (!listView.isFootViewVisible()) {
                setTotalCompanySize(rangeModel);
            }
            setSearchCountText(String.valueOf(rangeModel.getTotal()));
            companyBarView.setVisibility(View.VISIBLE);
            // The company bar is hidden only when the first page is empty. An empty later page
            // keeps the bar from page 1.
            if ("1".equals(param.getPage()) && ListUtil.isEmpty(rangeModel.getList())) {
                companyBarView.setVisibility(View.GONE);
            }
            setEndPageLoad();
        } else if (model instanceof SearchConditionModel) {
            setConditionViewData((SearchConditionModel) model);
        } else {
            dismissLoadDialog();
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        dismissLoadDialog();
        companyBarView.setVisibility(View.GONE);
        listView.setPageListFail(errorMessage);
        // A distance of "-1" and visible=false put the panel into its failed state under a generic
        // label. The map is cleared so no stale markers stay behind.
        setBottomViewData("当前位置", radius, "-1", false);
        mBaiduMap.clear();
    }

    @Override
    public void onDestroy() {
        // The location listener is removed before the map view is destroyed. mMapView is then set
        // to null, and mapLocationSuccess checks for null to ignore late fixes.
        mapSearchPresenter.unRegisterLocationListener();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        geoCoder.destroy();
        listView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        if (conditionView != null) {
            conditionView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Gives the tracking layer "location" before the first list load and "list" after it.
     */
    @Override
    public String getTraceExtPageId() {
        return type;
    }

    /**
     * Must run after initView, because mMapView comes from the layout. geoCoder and mBaiduMap are
     * created here, and the status listener and onDestroy use them.
     */
    private void initLocation() {
        mMapView.showZoomControls(false);
        geoCoder = GeoCoder.newInstance();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.5f));
        // Location fixes arrive through mapLocationSuccess, which keeps or replaces the current
        // point.
        mapSearchPresenter.registerLocationListener();
        geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
        mBaiduMap.setOnMapStatusChangeListener(statusChangeListener);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    MapRangeModel.ListBean bean = (MapRangeModel.ListBean) extraInfo.getSerializable("list_bean");
                    if (bean != null) {
                        bottomView.setCompanyInfo(bean);
                        for (Marker m : markerList) {
                            m.setIcon(defaultIcon);
                        }
                        marker.setIcon(companyIcon);
                        if (!markerList.contains(marker)) {
                            markerList.add(marker);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Only reverse geocoding is used, started after a drag. A failed or null result leaves address
     * at its previous value.
     */
    public OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        //逆地理编码结果返回
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                address = result.getAddress();
            }
        }
    };

    @Override
    public void mapLocationSuccess(BDLocation location) {
        if (mMapView == null) {
            return;
        }
        Address addr = location.getAddress();
        if (addr == null || TextUtils.isEmpty(addr.address)) {
            // failCount is checked before it is increased. Fixes one to five only count; the sixth
            // sees 5 and gives up.
            if (failCount >= 5) {
                mapSearchPresenter.unRegisterLocationListener();
                if (!stopLocation) {
                    // Fixed fallback coordinates, used only when no place has been set by search,
                    // drag or an earlier fix.
                    BDLocation bdLocation = new BDLocation();
                    bdLocation.setLatitude(39.914682);
                    bdLocation.setLongitude(116.403898);
                    initParam(bdLocation);
                    stopLocation = true;
                    listView.startRequestData();
                }
            } else if (stopLocation) {
                mapSearchPresenter.unRegisterLocationListener();
            }
            failCount++;
            return;
        }
        // The label is built from city, district and street. Comparing it with address avoids
        // reloading when a repeated fix lands in the same place.
        String adStr = addr.city + addr.district + addr.street;
        if (TextUtils.equals(adStr, address)) {
            mapSearchPresenter.unRegisterLocationListener();
            return;
        }
        address = adStr;
        // Ends the location page phase and starts the list phase before the first request.
        mapEndPageLoad();
        initParam(location);
        stopLocation = true;
        listView.startRequestData();
    }

    /**
     * Saves the located point as the default that defaultLocation returns to, and also makes it
     * the current request centre.
     */
    private void initParam(BDLocation location) {
        defaultParam.setDistance(radius);
        defaultParam.setLatitude(location.getLatitude());
        defaultParam.setLongitude(location.getLongitude());
        defaultParam.setAddress(address);
        param.setLongitude(location.getLongitude());
        param.setLatitude(location.getLatitude());
        param.setDistance(radius);
    }

    /**
     * Builds three tabs: industry with a second level, distance and more filters. It then asks the
     * presenter for their data, which comes back through onSuccess as a SearchConditionModel. Each
     * selection rebuilds the filter string and restarts paging at page 1.
     */
    private void initConditionView() {
        ConditionKey hangyei = new ConditionKey("industryCode1");
        ConditionKey hangyei2 = new ConditionKey("industryCode2");
        hangyei.setSubKey(hangyei2);
        ConditionListView trade = new ConditionListView(this);
        trade.setAllText("全部行业");
        // Only the second-level industry entry is used as a selection.
        trade.setOnlySelectSub(true);
        conditionView.addConditionView(hangyei, "全部行业", trade);

        ConditionKey distKey = new ConditionKey("distance");
        SingleListView singleListView = new SingleListView(this);
        conditionView.addConditionView(distKey, "默认距离", singleListView);

        mConditionMoreView = new ConditionMoreView(this);
        mConditionMoreView.setAllText("不限");
        // Clicks and resets in the more-filter panel only refresh the preview count; they do not
        // run a search.
        mConditionMoreView.setOnConditionClickListener(new OnConditionClickListener() {
            @Override
            public void onClick(ConditionKey conditionKey, String conditionName) {
                searchCount();
            }
        });
        mConditionMoreView.setOnResetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCount();
            }
        });
        conditionView.addConditionView("key_other", "更多筛选", mConditionMoreView);

        mapSearchPresenter.getSearchCondition();

        conditionView.setOnConditionSelectListener(new OnConditionSelectListener() {
            @Override
            public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap) {
                // No selection clears the filter and restores the default radius without changing
                // zoom.
                if (ListUtil.isEmpty(selectMap)) {
                    mCondition = "";
                    radius = DEFAULT_CIRCLE_RADIUS;
                    lastDistance = null;
                } else {
                    // Distance is removed from the map so it becomes the radius and is not added
                    // to the filter string f.
                    List<ConditionItemModel.ConditionSubItemModel> list = selectMap.remove("distance");
                    if (!ListUtil.isEmpty(list)) {
                        ConditionItemModel.ConditionSubItemModel sub = list.get(0);
                        // An empty distance entry behaves as a toggle. Suppose the user picked "5"
                        // earlier: radius and lastDistance are "5". Picking the empty entry then
                        // clears lastDistance and sets radius to "2". Picking it again, with
                        // lastDistance empty, takes the distance currently shown in the bottom
                        // panel.
                        if (sub == null || TextUtils.isEmpty(sub.getValue())) {
                            if (!TextUtils.isEmpty(lastDistance)) {
                                lastDistance = null;
                                radius = DEFAULT_CIRCLE_RADIUS;
                            } else {
                                radius = bottomView.getDisString();
                            }
                        } else {
                            radius = sub.getValue();
                            lastDistance = sub.getValue();
                        }
                    }
                    changeZoom();
                    mCondition = mapSearchPresenter.getSelectionCondition(selectMap);
                }
                // The current centre is kept, but radius, filter and page 1 are applied before the
                // list reloads.
                param = getMapParam(param.getLatitude(), param.getLongitude());
                param.setF(mCondition);
                param.setPage("1");
                stopLocation = true;
                listView.startRequestData();
            }
        });
        conditionView.setConditionTabClickListener(id -> onConditionTabTraced(id));
    }

    /**
     * The two export buttons pass different entry codes. getActEntry maps the code before it goes
     * to the export route.
     */
    @Override
    public void onPullOutListener(View view) {
        pullOutData("2");
    }

    @Override
    public void pullOut(View v) {
        pullOutData("1102");
    }

    /**
     * Starts the export screen with the same centre, distance and filter the list used, plus the
     * last total count. The condition JSON is sent whenever mCondition is non-null; an empty
     * filter becomes an empty map.
     */
    private void pullOutData(String payEntry) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("latitude", param.getLatitude());
        paramMap.put("longitude", param.getLongitude());
        paramMap.put("distance", param.getDistance());
        BARouterModel routerModel = new BARouterModel("export");
        // count is set only by setTotalCompanySize, so it is null until a result has updated the
        // header.
        routerModel.addParams("count", count);
        routerModel.addParams("exportFrom", "地图查询");
        if (mCondition != null) {
            Map<String, String> conditionMap = new HashMap<>();
            if (!TextUtils.isEmpty(mCondition)) {
                conditionMap.put("f", mCondition);
            }
            routerModel.addParams("condition", GsonHelper.toJson(conditionMap));
        }
        routerModel.addParams("payEntry", getActEntry(payEntry));
        routerModel.addParams("type", ExportType.MAP.getType());
        routerModel.addParams("searchKey", new Gson().toJson(paramMap));
        BARouter.start(context, routerModel);
    }

    @Override
    public void onTitleCenterTvClick() {
        super.onTitleCenterTvClick();
        toLocationSearchActivity();
    }

    /**
     * The right button's label tells which view is open. The two labels match the text set in
     * showListView and hideListView.
     */
    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();
        if ("返回地图".equals(getRightCtv().getText())) {
            hideListView();
        } else if ("企业列表".equals(getRightCtv().getText())) {
            showListView();
        }
        UBCTrackUtils.traceClick(this, "switch_btn");
    }

    /**
     * Sets up the title bar: the centre title is "地图查询" and the right button is a small underlined
     * link in the theme colour.
     */
    private void initBar() {
        rightTextView = getRightCtv();
        titleTv = getTitleCtv();
        titleTv.setText("地图查询");
        titleTv.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextSize(11f);
        rightTextView.setText("企业列表");
        rightTextView.setTextColor(getResources().getColor(
                com.baidu.crm.splash.R.color.customer_theme_color));
        rightTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rightTextView.getPaint().setAntiAlias(true);
    }

    /**
     * 查询框部分
     */
    private void initView() {
        companyBarView = findViewById(R.id.company_list_bar_view);
        totalCount = findViewById(R.id.company_list_count);
        pullOut = findViewById(R.id.export_excels);
        // The layout's empty view is shown from the start.
        findViewById(com.baidu.crm.splash.R.id.empty_view).setVisibility(View.VISIBLE);
        pullOut.setVisibility(View.VISIBLE);
        mMapView = findViewById(R.id.map_view);
        searchTv = findViewById(R.id.map_search_tv);
        listLayout = findViewById(R.id.map_list_layout);
        topLayout = findViewById(R.id.map_top_Layout);
        conditionView = findViewById(R.id.map_condition_view);
        searchTv.setHint("输入地点即可查询周围的企业");

        //点击的marker对应的信息显示
        bottomView = findViewById(R.id.map_bottom_view);
        bottomView.setBottomViewListener(this);
        listView = findViewById(R.id.map_page_list_view);
        listView.setServiceListener(this);
        listView.setPullOutListener(this);
    }

    private void initListener() {
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLocationSearchActivity();
                UBCTrackUtils.traceClick(MapViewActivity.this, "searchbox");
            }
        });
        listView.getPageListView().setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int p) {
                super.onScrolling(p);
                mFirstVisibleItem = p;
            }
        });
        pullOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pullOutData("2");
                UBCTrackUtils.traceClick(MapViewActivity.this, "export_data");
            }
        });
        companyBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //no op
            }
        });
        // A downward scroll of more than 100 while the list is at its top row closes the list. y >
        // 0 already makes Math.abs(y) equal to y.
        listView.setScrollListener(y -> {
            if (y > 0 && Math.abs(y) > 100) {
                if (mFirstVisibleItem == 0) {
                    hideListView();
                }
            }
        });
    }

    /**
     * 地图列表
     */
    private void showListView() {
        // Switches to list mode: the right label and title change, an arrow is added to the title,
        // the list slides in, and the bottom panel and top bar slide away. The list jumps to its
        // first row.
        if (showListView) {
            return;
        }
        showListView = true;
        rightTextView.setText("返回地图");
        Drawable drawable = getResources().getDrawable(R.drawable.title_right_arrow);
        drawable.setBounds(0, 0, ScreenUtil.dip2px(16f), ScreenUtil.dip2px(16f));
        titleTv.setCompoundDrawables(null, null, drawable, null);
        titleTv.setText(address + "附近");
        mapSearchPresenter.animationInY(listLayout, displayHeight);
        mapSearchPresenter.animationOutY(bottomView, getBottomViewHeight());
        // The top layout is moved up by 52 dp, and hideListView moves it back by the same amount.
        mapSearchPresenter.animationOutY(topLayout, -ScreenUtil.dip2px(52f));
        conditionView.hideView();
        listLayout.setVisibility(View.VISIBLE);
        listView.getPageListView().getListView().setSelection(0);
    }

    @Override
    public void onBackPressed() {
        if (showListView) {
            hideListView();
            UBCTrackUtils.traceClick(this, "back_map");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unlike showListView, this has no guard, so it runs on every call. It restores the labels,
     * removes the title arrow, slides the list out and brings the panel and top bar back.
     */
    private void hideListView() {
        showListView = false;
        rightTextView.setText("企业列表");
        titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        ;
        titleTv.setText("地图查询");
        mapSearchPresenter.animationOutY(listLayout, displayHeight);
        mapSearchPresenter.animationInY(bottomView, getBottomViewHeight());
        mapSearchPresenter.animationInY(topLayout, -ScreenUtil.dip2px(52f));
        conditionView.hideView();
    }

    /**
     * Called when the company panel closes. Any tapped marker goes back to the default icon.
     */
    @Override
    public void companyLayoutGone(View view) {
        for (Marker m : markerList) {
            m.setIcon(defaultIcon);
        }
    }

    public String count;
    /**
     * Filter string built from the non-distance selections. It is null before any selection and ""
     * after a cleared one. pullOutData treats these two cases differently.
     */
    public String mCondition; //查询条件
    public ConditionMoreView mConditionMoreView;

    private void setTotalCompanySize(MapRangeModel list) {
        count = String.valueOf(list.getTotal());
        // count is kept in a field for export, and the same string is placed into the formatted
        // header text.
        SpannableStringBuilder builder = StringUtil.createSpan(StringUtil.formatString(getString(R.string.find_company_num), count),
                8, String.valueOf(count).length());
        totalCount.setText(builder);
    }

    private void toLocationSearchActivity() {
        // The location listener is stopped first, so a late fix cannot replace the place the user
        // is about to pick.
        mapSearchPresenter.unRegisterLocationListener();
        BARouterModel routerModel = new BARouterModel("searchMap");
        routerModel.setPage("search");
        BARouter.start(this, routerModel,
                new ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        if (data == null) {
                            return;
                        }
                        suggestModel = (MapSuggestModel) data
                                .getSerializableExtra("search_key");
                        if (suggestModel == null) {
                            return;
                        }
                        searchTv.setText(suggestModel.getName());
                        // The place name is used as the label, with the city address as a fallback
                        // when the name is empty.
                        address = TextUtils.isEmpty(suggestModel.getName()) ? suggestModel.getCityAddr() : suggestModel.getName();
                        MapLocationModel locationModel = suggestModel.getMapLocation();
                        if (locationModel != null) {
                            // A picked place resets the radius to the default and starts a new
                            // first-page search there.
                            radius = DEFAULT_CIRCLE_RADIUS;
                            param = getMapParam(locationModel.getLat(), locationModel.getLon());
                            param.setPage("1");
                            stopLocation = true;
                            listView.startRequestData();
                        } else {
                            // With no coordinates, an empty model built for the current radius is
                            // passed through onSuccess, which handles it by its runtime type.
                            onSuccess(mapSearchPresenter.createEmptyData(radius));
                        }
                        RatingManager.getInstance().onAction(MapViewActivity.this, RuleAction.SEARCH_MAP);
                    }
                });
    }

    /**
     * Preview count for the more-filter panel. It uses the tabs' current click state and the
     * current centre and distance, without changing param or mCondition. A null result or a
     * failure clears the count.
     */
    private void searchCount() {
        mConditionMoreView.showLoadingView();
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditionMap = conditionView.getClick();
        new MapSearchRequest(this).searchNumber(param.getDistance(), param.getLongitude(), param.getLatitude(),
                getConditionList(conditionMap), new NetworkRequestCallBack<SearchNumModel>() {

                    @Override
                    public void onSuccess(SearchNumModel searchNum) {
                        if (searchNum != null) {
                            setSearchCountText(searchNum.getCount());
                        } else {
                            setSearchCountText(null);
                        }
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        setSearchCountText(null);
                    }
                });
    }

    /**
     * Turns the selection map into the request's list shape. Empty entries are skipped, as are
     * "all" entries with no value and the distance key, and only the first item of each key is
     * kept.
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditionMap) {
        List<List<ConditionItemModel.ConditionSubItemModel>> conditionList = new ArrayList<>();
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : conditionMap.entrySet()) {
            List<ConditionItemModel.ConditionSubItemModel> list = entry.getValue();
            if (ListUtil.isEmpty(list)) {
                continue;
            }
            ConditionItemModel.ConditionSubItemModel sub = list.get(0);
            if (sub.isAll() && TextUtils.isEmpty(sub.getValue())) {
                continue;
            }
            if ("distance".equals(entry.getKey())) {
                continue;
            }
            List<ConditionItemModel.ConditionSubItemModel> model = new ArrayList<>();
            model.add(list.get(0));
            conditionList.add(model);
        }
        return conditionList;
    }

    /**
     * 列表存在情况下，列表上放展示
     */
    private void setBottomViewData(String cont, String range, String distance, boolean visible) {
        // For example, address "X" with range "2" gives "X附近2KM".
        String companyAddrStr = cont + "附近" + range + "KM";
        // An empty search box marks the result as belonging to the located or default point, not
        // to a searched place.
        boolean isDefault = TextUtils.isEmpty(searchTv.getText().toString());
        bottomView.setResultData(companyAddrStr, range, distance, visible, isDefault);
        bottomView.setVisibility(View.VISIBLE);
        // Brings back the panel content that a drag slid out, and only once per drag.
        if (isHideBottomView) {
            mapSearchPresenter.animationInY(bottomView.getContentViewLayout(), getBottomViewHeight());
            isHideBottomView = false;
        }
    }

    private void singleListViewResetData() {
        conditionView.resetTabView("distance");
    }

    private void setConditionViewData(SearchConditionModel model) {
        // Adds the local distance options to the basic filters and removes province, then hands
        // both groups to the condition view. When basic is null it is passed on unchanged.
        LinkedHashMap basic = model.getBasic();
        ConditionAdvanceModel advanceData = model.getAdvance();
        if (basic != null) {
            basic.put("distance", ConditionItemModel.createDisSubItemModel());
            basic.remove("provinceCode");
        }
        conditionView.setData(basic, advanceData);
    }

    private void onConditionTabTraced(String id) {
        // Maps tab ids to tracking names. Any id other than distance or key_other counts as the
        // industry tab.
        String type = "distance".equals(id) ? "default_distance" :
                "key_other".equals(id) ? "more_filter" : "all_industry";
        UBCTrackUtils.traceClick(this, type);
    }

    /**
     * Ends page loading under the "location" id, then starts it again for the list phase.
     * setEndPageLoad closes that second phase later.
     */
    private void mapEndPageLoad() {
        //结束定位页
        type = "location";
        endPageLoad();
        //开启列表
        startPageLoad();
    }

    /**
     * Runs on each company result, but only the first one ends page loading, under the "list" id.
     */
    private void setEndPageLoad() {
        if (isFirst) {
            type = "list";
            endPageLoad();
            isFirst = false;
        }
    }

    /**
     * @param searchCount 需要显示的条数
     */
    private void setSearchCountText(String searchCount) {
        // The count lives in the more-filter panel, so this does nothing until initConditionView
        // has created it. An empty string is passed on as null.
        if (mConditionMoreView == null) {
            return;
        }
        if (!TextUtils.isEmpty(searchCount)) {
            mConditionMoreView.setCountText(searchCount);
        } else {
            mConditionMoreView.setCountText(null);
        }
    }
}
