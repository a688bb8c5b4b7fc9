/*
 * Runs a map search of parks at three zoom levels. Below DISTRICT_STREET it draws district count
 * markers, between DISTRICT_STREET and STREET_PARK it draws street count markers, and from
 * STREET_PARK up it draws individual parks around a center point. Startup calls initActivity,
 * which registers a location listener. mapLocationSuccess resolves a city name,
 * requestCityCodeFilterData fetches the city list, and setCityCodeFilterData picks cityCode and
 * requests the first aggregation. Presenter responses come back through onSuccessList, onSuccess
 * and onFailed, and each redraws markers and the bottom panel. Gestures, filter changes, marker
 * clicks and search suggestions all re-enter requestAoiAggData or requestRelatedAoiList. Those
 * calls share the fields aggType, districtCode, showTags, lastZoom, location and buttonMap.
 */
package com.baidu.newbridge.location.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.location.MapSearchPresenter;
import com.baidu.newbridge.location.model.MapAoiAggDataModel;
import com.baidu.newbridge.location.model.MapAoiFilterDataModel;
import com.baidu.newbridge.location.model.MapAoiSuggestModel;
import com.baidu.newbridge.location.model.MapGeomModel;
import com.baidu.newbridge.location.model.MapLocationModel;
import com.baidu.newbridge.location.model.MapRelatedAoiListItemModel;
import com.baidu.newbridge.location.model.MapRelatedAoiListModel;
import com.baidu.newbridge.location.view.MapBottomView;
import com.baidu.newbridge.location.view.MapFastSearchSugView;
import com.baidu.newbridge.location.view.MapFastSearchTypeView;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnSelfConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.presenter.SearchView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图快查
 */
public class MapFastSearchActivity extends LoadingBaseActivity implements SearchView {

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private EditText searchEdt;
    private MapFastSearchSugView sugView;
    private ConditionView conditionView;
    private MapSearchPresenter mapSearchPresenter;
    private MapBottomView bottomView;
    /**
     * Sent as "cityCode" in every condition JSON. It starts at the default and is replaced by the
     * city matched in the filter data or by the user's area selection.
     */
    private String cityCode = DEFAULT_CITY_CODE;
    public static final String DEFAULT_CITY_CODE = "110100";
    public static final String DEFAULT_CITY_NAME = "北京市";
    /**
     * Fallback height in pixels used by getBottomViewHeight when measuring the bottom panel
     * returns 0.
     */
    public static final int DEFAULT_BOTTOM_VIEW_HEIGHT = 700;
    /**
     * Aggregation level passed to the presenter with each aggregation request. It also decides
     * what a click on an aggregation marker does: AGG_TYPE_DISTRICT drills down to streets, and
     * AGG_TYPE_AOI opens the parks around the clicked point.
     */
    private String aggType = AGG_TYPE_DISTRICT;
    public static final String AGG_TYPE_DISTRICT = "districtCode";
    public static final String AGG_TYPE_AOI = "districtCode4";
    public static final String SHOW_TAG = "showTag";
    public static final String RADIUS_ZOOM_14 = "2";
    public static final String RADIUS_ZOOM_15 = "1";
    /**
     * Counts location callbacks that carried no city. The default city is applied on the second
     * such callback, when the count is already 1.
     */
    private int locationFailedCount;
    /**
     * Raised while applySuggestModel writes into searchEdt so that the TextWatcher does not start
     * another suggestion request for text set by code.
     */
    private boolean ignoreSearchTextChange = false;
    /**
     * Reason value saved in onMapStatusChangeStart and reset to -1 after each finish. Only a
     * change that started with MAP_STATUS_CHANGE_REASON_GESTURE triggers a reload.
     */
    private int changeReason = -1;

    private GeoCoder geoCoder;

    /**
     * ZOOM_DISTRICT, ZOOM_STREET and ZOOM_PARK are the levels the code sets itself, and each lands
     * in its own band. 11 is below DISTRICT_STREET, 15 is between 14 and 15.7, and 16 is at or
     * above STREET_PARK.
     */
    public static final float ZOOM_DISTRICT = 11f;
    // 区县与街道层级的分界
    public static final float DISTRICT_STREET = 14f;
    // 街道与园区层级的分界
    public static final float STREET_PARK = 15.7f;
    public static final float ZOOM_STREET = 15f;
    public static final float ZOOM_PARK = 16f;

    /**
     * Compared with the reason argument the map passes to onMapStatusChangeStart.
     */
    public static final int MAP_STATUS_CHANGE_REASON_GESTURE = 1;
    /**
     * Zoom at the start of the latest map change. handleGestureStatusChangeFinish compares it with
     * the final zoom to tell a zoom from a pure pan.
     */
    private double startZoom = 14f;
    /**
     * Polyline and polygon of the selected park. They are tracked here so that clearLastOverlays
     * can remove only them while the markers stay.
     */
    private List<Overlay> lastOverLays = new ArrayList<>();
    // 上一次缩放等级
    private float lastZoom;
    /**
     * Selected type tags. Null means all types, and the list is only added to condition JSON when
     * it is non-empty.
     */
    private List<String> showTags;
    /**
     * Narrows aggregation requests to one district. It is set from the reverse-geocode adcode or
     * from a clicked district marker, and cleared when the view returns to district level or is
     * reset.
     */
    private String districtCode;

    /**
     * Center of the last related-park request. It is reused when the type filter changes while the
     * map is at park zoom.
     */
    private MapLocationModel location;

    /**
     * Radius string sent with related-park requests. It is reset to "2" whenever a request
     * recenters the map.
     */
    private String radius = "2";
    /**
     * Maps a park data id to the TextView its marker icon was drawn from. The map lets
     * drawRelatedAoiListInMap skip parks already drawn, and lets marker clicks redraw icons with a
     * selected or normal background.
     */
    private Map<String, TextView> buttonMap = new HashMap<>();

    /**
     * Enterprise count of the selected park, passed to the export page.
     */
    private int count;
    /**
     * Bottom panel title. An empty title hides the panel. The value is also the search word sent
     * to the list and export pages.
     */
    private String bottomTitle;
    /**
     * Data id of the selected park. The enterprise list page is never opened while it is empty.
     */
    private String aoiEntListId;
    /**
     * City entry matched to the located city name. After the area filter is filled, it is selected
     * there.
     */
    private ConditionItemModel.ConditionSubItemModel defaultSelectedModel;
    private String cityName;
    private ConditionListView areaView;
    /**
     * Set once the user picks a city. After that, location callbacks only unregister the listener,
     * so a late location fix cannot replace the user's choice.
     */
    private boolean isUserSelectCity = false;
    /**
     * Marker currently shown with the selected background. It is kept so its icon can be redrawn
     * unselected when another park marker is clicked.
     */
    private Marker selectedMarker;
    private String selectedMarkerId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_fast_search;
    }

    @Override
    public PageListView getListView() {
        return null;
    }

    @Override
    public String getUBCPageName() {
        return "map_fast_search";
    }

    /**
     * initView must run first because the filter and listener setup use the views it finds.
     * initLocation runs last; it shows the loading dialog and starts the location updates that
     * drive the first data load.
     */
    @Override
    public void initActivity() {
        mapSearchPresenter = new MapSearchPresenter(this);
        setTitleText("地图快查");
        initView();
        // 加载筛选条件
        initConditionView();
        initListener();
        initLocation();
    }

    @Override
    public void initData() {
    }

    private void initConditionView() {
        initIndustryCondition();
        initDistanceCondition();
    }

    /**
     * 筛选：类型
     */
    private void initDistanceCondition() {
        // The "showTag" key must match the map key read in onSelect and the one reset by
        // conditionView.resetConditionView after a city change.
        ConditionKey key = new ConditionKey("showTag");
        MapFastSearchTypeView typeView = new MapFastSearchTypeView(this);
        conditionView.addConditionView(key, "全部类型", typeView, false, new OnSelfConditionSelectListener() {
            @Override
            public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> data) {
                // Copies the selected values into showTags. An empty or missing selection sets it
                // back to null, which means all types.
                List<ConditionItemModel.ConditionSubItemModel> list = null;
                if (!ListUtil.isEmpty(data)) {
                    list = data.get("showTag");
                }
                if (!ListUtil.isEmpty(list)) {
                    showTags = new ArrayList<>();
                    for (ConditionItemModel.ConditionSubItemModel model : list) {
                        showTags.add(model.getValue());
                    }
                } else {
                    showTags = null;
                }
                // Reloads at the level of the last known zoom. For example, 16 reloads parks
                // around location and recenters, 14.5 reloads street counts, and 12 or a reset
                // value of 0 reloads district counts. If location is null at park zoom,
                // requestRelatedAoiList makes no request.
                float zoom = lastZoom;
                if (zoom >= STREET_PARK) {
                    requestRelatedAoiList(location, true);
                } else if (zoom < STREET_PARK && zoom >= DISTRICT_STREET) {
                    aggType = AGG_TYPE_AOI;
                    requestAoiAggData(true);
                } else if (zoom < DISTRICT_STREET) {
                    aggType = AGG_TYPE_DISTRICT;
                    requestAoiAggData(true);
                }
            }
        });
    }

    /**
     * 筛选：地区
     */
    private void initIndustryCondition() {
        ConditionKey key = new ConditionKey("cityCode");
        areaView = new ConditionListView(this);
        areaView.setAllText("所有地区");
        areaView.setListViewWeight(1f, 1f);
        areaView.showBottomLayout(true);
        areaView.setAddAllItemData(false);
        conditionView.addConditionView(key, "所有地区", areaView, false, new OnSelfConditionSelectListener() {
            @Override
            public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> data) {
                List<ConditionItemModel.ConditionSubItemModel> list = null;
                if (!ListUtil.isEmpty(data)) {
                    list = data.get("cityCode");
                }
                // An empty selection leaves the city and map unchanged. Otherwise only the first
                // selected item is used.
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                ConditionItemModel.ConditionSubItemModel item = list.get(0);
                if (item != null) {
                    cityCode = item.getValue();
                }
                // resetData returns to district zoom and clears old tags, district and center. The
                // type filter is cleared because its tags belong to the previous city. District
                // counts are then refetched with the camera fitted to them, and the tag options
                // are reloaded for the new city.
                resetData();
                conditionView.resetConditionView("showTag");
                requestAoiAggData(true);
                getShowTagFromFilterData();
                isUserSelectCity = true;
            }
        });
    }


    private void initListener() {
        // Every edit asks for suggestions, except edits made by applySuggestModel while
        // ignoreSearchTextChange is set.
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ignoreSearchTextChange) {
                    return;
                }
                String keyword = editable == null ? "" : editable.toString();
                handleSugInputChanged(keyword);
            }
        });
        // The search button and the keyboard search action follow the same path: hide the
        // keyboard, then request suggestions for the current text.
        findViewById(R.id.map_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideSoftInput(searchEdt);
                String keyword = searchEdt.getText() == null ? "" : searchEdt.getText().toString();
                handleSugInputChanged(keyword);
            }
        });
        searchEdt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideSoftInput(searchEdt);
                handleSugInputChanged(searchEdt.getText() == null ? "" : searchEdt.getText().toString());
                // Returning true consumes the search action. Any other editor action is left to
                // the default handling.
                return true;
            }
            return false;
        });
        // Choosing a suggestion closes the list and the keyboard before the map moves to the
        // chosen park.
        sugView.setOnSugItemClickListener(model -> {
            if (model == null) {
                return;
            }
            sugView.hide();
            ViewUtils.hideSoftInput(searchEdt);
            applySuggestModel(model);
        });
        // Only pullOut and resultViewTouchListener react. The other callbacks of the bottom panel
        // are left empty.
        bottomView.setBottomViewListener(new MapBottomView.BottomViewListener() {
            @Override
            public void defaultLocation(View view) {

            }

            @Override
            public void selectionLocation(String attr) {

            }

            @Override
            public void companyLayoutGone(View view) {

            }

            @Override
            public void pullOut(View view) {
                pullOutData();
                UBCTrackUtils.traceClick(MapFastSearchActivity.this, "bottom_export_click");
            }

            @Override
            public void resultViewTouchListener(View view) {
                openSearchAoiEntList();
                UBCTrackUtils.traceClick(MapFastSearchActivity.this, "bottom_drawer_click");
            }
        });
    }

    /**
     * Empty text only hides the suggestion list. A trimmed length of exactly 1 shows a toast and
     * sends nothing; for example " a " trims to "a". Otherwise the keyword goes out with the
     * current cityCode and, if any, the selected tags. handleMapAoiSuggestModel later drops
     * replies whose query no longer matches the box.
     */
    private void handleSugInputChanged(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            if (sugView != null) {
                sugView.hide();
            }
            return;
        }
        if (keyword.trim().length() == 1) {
            ToastUtil.showToastCenter("请输入2个字及以上");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        if (!ListUtil.isEmpty(showTags)) {
            map.put("showTag", showTags);
        }
        mapSearchPresenter.getAoiSuggest(keyword, GsonUtils.toJson(map));
    }

    /**
     * 跳转企业列表
     */
    private void openSearchAoiEntList() {
        // Runs after the login check. Without a selected park id it does nothing. Otherwise it
        // routes to the list page with bottomTitle, or "地图快查" when the title is empty, as the
        // search word.
        LoginCheck.check(new ICheckLoginCallBack() {
            @Override
            public void onSuccess(boolean isLogin) {
                if (TextUtils.isEmpty(aoiEntListId)) {
                    return;
                }
                BARouterModel model = new BARouterModel("searchMap");
                model.setPage("fastSearchList");
                model.addParams("searchWord", TextUtils.isEmpty(bottomTitle) ? "地图快查" : bottomTitle);
                model.addParams("id", aoiEntListId);
                BARouter.start(MapFastSearchActivity.this, model);
            }
        });
    }

    /**
     * The map opens at district zoom with the loading dialog shown. Aggregation data, another
     * success reply or a failure dismisses the dialog. The geocoder is created here and destroyed
     * in onDestroy.
     */
    private void initLocation() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        geoCoder = GeoCoder.newInstance();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(ZOOM_DISTRICT));
        showLoadDialog();
        mapSearchPresenter.registerLocationListener();
        mBaiduMap.setOnMapStatusChangeListener(statusChangeListener);
        geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
        // Each marker stores its model in its extra-info Bundle under "aoi_model". The model type
        // decides the action: an aggregation marker drills down, and a park marker becomes the
        // selected one.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    Serializable serializable = bundle.getSerializable("aoi_model");
                    if (serializable instanceof MapAoiAggDataModel) {
                        MapAoiAggDataModel aggModel = (MapAoiAggDataModel) serializable;
                        handleAoiAggClick(aggModel, aggModel.getLocation());
                    } else if (serializable instanceof MapRelatedAoiListItemModel) {
                        MapRelatedAoiListItemModel model = (MapRelatedAoiListItemModel) serializable;
                        // Marker icons are bitmaps made from the TextViews, so changing a
                        // background has no effect until setIcon is called again. The clicked
                        // park's view gets the selected background and its icon is rebuilt. The
                        // previously selected marker, if it is a different marker, is rebuilt from
                        // its now unselected view.
                        for (String id : buttonMap.keySet()) {
                            TextView textView = buttonMap.get(id);
                            if (textView != null) {
                                if (TextUtils.equals(id, model.getDataId())) {
                                    textView.setBackgroundResource(R.drawable.bg_map_aoi_select);
                                    marker.setIcon(BitmapDescriptorFactory.fromView(textView));
                                } else {
                                    textView.setBackgroundResource(R.drawable.bg_map_aoi);
                                    if (selectedMarker != null && selectedMarker != marker
                                            && TextUtils.equals(id, selectedMarkerId)) {
                                        selectedMarker.setIcon(BitmapDescriptorFactory.fromView(textView));
                                    }
                                }
                            }
                        }
                        selectedMarker = marker;
                        selectedMarkerId = model.getDataId();
                        handleRelatedAoiClick(model);
                        UBCTrackUtils.traceClick(MapFastSearchActivity.this, "pop_click", "type", "park");
                    }
                }
                // Returning true marks the click as handled for every marker, including ones
                // without a Bundle.
                return true;
            }
        });
    }

    private void initView() {
        mMapView = (MapView) findViewById(R.id.map_view);
        searchEdt = (EditText) findViewById(R.id.map_search_tv);
        sugView = (MapFastSearchSugView) findViewById(R.id.map_search_sug_view);
        conditionView = (ConditionView) findViewById(R.id.map_condition_view);
        bottomView = (MapBottomView) findViewById(R.id.map_bottom_view);
        bottomView.setFastSearch(true);
        // The bottom panel stays hidden until setBottomViewData receives a non-empty title.
        bottomView.setVisibility(View.GONE);
    }

    /**
     * Reply for an aggregation request. The panel title is cleared first, so setBottomViewData
     * hides the panel. The second flag is forwarded as moveToLatLng.
     */
    @Override
    public void onSuccessList(List list, boolean isLoadingMore) {
        bottomTitle = null;
        setBottomViewData(0, "0", false);
        handleAoiAggData(list, isLoadingMore);
    }

    /**
     * Only lists whose first element is an aggregation model are drawn. Elements of other types
     * are skipped. The loading dialog is dismissed only on this path.
     */
    private void handleAoiAggData(List list, boolean moveToLatLng) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        Object obj = list.get(0);
        if (obj instanceof MapAoiAggDataModel) {
            List<MapAoiAggDataModel> aggDataList = new ArrayList<>();
            for (Object dataObj : list) {
                if (dataObj instanceof MapAoiAggDataModel) {
                    aggDataList.add((MapAoiAggDataModel) dataObj);
                }
            }
            drawAoiAggDataInMap(aggDataList, moveToLatLng);
            dismissDialog();
        }
    }

    /**
     * 在地图上绘制聚合后的图层
     */
    private void drawAoiAggDataInMap(List<MapAoiAggDataModel> list, boolean moveToLatLng) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        List<OverlayOptions> options = new ArrayList<>();
        List<LatLng> boundLatLngList = new ArrayList<>();
        for (MapAoiAggDataModel model : list) {
            // Skips entries that have no location, no name, or a latitude of exactly 0.
            if (model.getLocation() == null || TextUtils.isEmpty(model.getName()) || model.getLocation().getLat() == 0) {
                continue;
            }
            String name = model.getName();
            MapLocationModel aggLocationModel = model.getLocation();
            LatLng latLng = new LatLng(aggLocationModel.getLat(), aggLocationModel.getLon());
            boundLatLngList.add(latLng);
            TextView button = createMapInfoButton();
            button.setText(createAoiAggWindowText(name, model.getNum()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("aoi_model", model);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).extraInfo(bundle).icon(BitmapDescriptorFactory.fromView(button));
            options.add(markerOptions);
        }
        // Markers are added on top of whatever is on the map, so callers clear it before
        // requesting. At district level the camera always fits all drawn points. At street level
        // it fits them only when moveToLatLng is set, so a reverse-geocode reload after a pan
        // leaves the camera where the user put it.
        if (mBaiduMap != null) {
            mBaiduMap.addOverlays(options);
            if (AGG_TYPE_DISTRICT.equals(aggType) || moveToLatLng) {
                moveMapToBounds(boundLatLngList);
            }
        }
    }

    /**
     * Builds the view that every marker icon is rendered from: white 12sp centered text on the
     * normal marker background, with a larger bottom padding than top padding.
     */
    private TextView createMapInfoButton() {
        TextView button = new TextView(this);
        button.setBackgroundResource(R.drawable.bg_map_aoi);
        button.setTextSize(12f);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setPadding(ScreenUtil.dip2px(12f), ScreenUtil.dip2px(7f),
                ScreenUtil.dip2px(12f), ScreenUtil.dip2px(14f));
        return button;
    }

    /**
     * Yields the bold park name, then the count. For example, name "A" and num "12" give "A | 12
     * 家企业".
     */
    private SpannableStringBuilder createRelatedAoiWindowText(String name, String num) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanStringUtils.getStyleString(name, Typeface.BOLD));
        builder.append(" | ");
        builder.append(num);
        builder.append(" 家企业");
        return builder;
    }

    /**
     * Puts the name, the count and the unit on three lines. For example, "A" and 5 give
     * "A\n5\n个园区".
     */
    private String createAoiAggWindowText(String areaName, int num) {
        return areaName + "\n" + num + "\n个园区";
    }

    /**
     * cityCode is always present. districtCode and showTag are added only when set, so a
     * district-level request with no type filter carries just the city.
     */
    private String createAoiAggCondition() {
        Map<String, Object> conditionMap = new HashMap<>();
        conditionMap.put("cityCode", cityCode);
        if (!TextUtils.isEmpty(districtCode)) {
            conditionMap.put("districtCode", districtCode);
        }
        if (!ListUtil.isEmpty(showTags)) {
            conditionMap.put("showTag", showTags);
        }
        return GsonUtils.toJson(conditionMap);
    }

    private OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }

        // On success the adcode of the viewed center becomes districtCode and street counts are
        // requested without moving the camera. Any other result sends no request and leaves the
        // map as it was.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult revResult) {
            if (revResult != null && revResult.error == SearchResult.ERRORNO.NO_ERROR) {
                districtCode = revResult.getAdcode() + "";
                requestAoiAggData(false);
            }
        }
    };

    private BaiduMap.OnMapStatusChangeListener statusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            // The reason and start zoom are saved for onMapStatusChangeFinish. A gesture slides a
            // visible bottom panel out of the way.
            changeReason = i;
            startZoom = mapStatus.zoom;
            if (i == MAP_STATUS_CHANGE_REASON_GESTURE && bottomView.getVisibility() == View.VISIBLE) {
                mapSearchPresenter.animationOutY(bottomView, getBottomViewHeight());
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Only gesture-driven changes reload data. Changes the code makes with setMapStatus
            // only refresh lastZoom. lastZoom is updated after the handler runs, so the handler
            // still sees the previous level.
            if (changeReason == MAP_STATUS_CHANGE_REASON_GESTURE) {
                handleGestureStatusChangeFinish(mapStatus);
            }
            changeReason = -1;
            if (mapStatus != null) {
                lastZoom = mapStatus.zoom;
            }
        }
    };

    /**
     * Pans leave the zoom equal, and the float comparison tells them from zooms. The final zoom
     * picks the band: below 14 is districts, below 15.7 is streets, and otherwise parks around the
     * map target.
     */
    private void handleGestureStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus == null) {
            showBottomViewIfNeeded();
            return;
        }
        float zoom = mapStatus.zoom;
        boolean isZoomChanged = startZoom != zoom;
        if (zoom < DISTRICT_STREET) {
            requestDistrictAggDataIfNeeded(isZoomChanged);
        } else if (zoom < STREET_PARK) {
            requestAoiAggDataIfNeeded(mapStatus, isZoomChanged);
        } else {
            if (mapStatus.target != null) {
                requestRelatedAoiListIfNeeded(mapStatus, isZoomChanged);
            } else {
                showBottomViewIfNeeded();
            }
        }
    }

    /**
     * 底部视图可见时重新展示
     */
    private void showBottomViewIfNeeded() {
        // Slides back in a panel that is still visible, after it was moved out at gesture start.
        if (bottomView.getVisibility() == View.VISIBLE) {
            mapSearchPresenter.animationInY(bottomView, getBottomViewHeight());
        }
    }

    /**
     * 请求当前位置附近的园区列表，并显示在地图上
     */
    private void requestRelatedAoiListIfNeeded(MapStatus mapStatus, boolean isZoomChanged) {
        // Zooming within the park band does not reload. A pan always reloads around the new center
        // without clearing, so new parks are added. For example, start 15, end 16 and lastZoom 15
        // leads to a request that recenters and clears, while start 16, end 17 and lastZoom 16
        // returns early.
        if (isZoomChanged && lastZoom >= STREET_PARK) {
            // 已处于园区层级，无需重新请求
            return;
        }
        radius = getRadiusByZoom(mapStatus.zoom);
        MapLocationModel locationModel = new MapLocationModel();
        locationModel.setLon(mapStatus.target.longitude);
        locationModel.setLat(mapStatus.target.latitude);
        requestRelatedAoiList(locationModel, isZoomChanged);
    }

    /**
     * At 17.7 or above the radius is "1", otherwise "2". For example, zoom 18 gives "1" and zoom
     * 16 gives "2".
     */
    private String getRadiusByZoom(float zoom) {
        if (zoom >= 17.7f) {
            return "1";
        }
        return "2";
    }

    private void requestDistrictAggDataIfNeeded(boolean isZoomChanged) {
        // Reloads only when the zoom changed and the previous level was not already district. A
        // lastZoom of 0, set by resetData, counts as no level. For example, going from 15 to 13
        // reloads, while going from 12 to 13 returns. districtCode is cleared so that all
        // districts of the city come back.
        if (!isZoomChanged || (lastZoom != 0 && lastZoom < DISTRICT_STREET)) {
            return;
        }
        aggType = AGG_TYPE_DISTRICT;
        districtCode = null;
        requestAoiAggData(false);
    }

    private void requestAoiAggDataIfNeeded(MapStatus mapStatus, boolean isZoomChanged) {
        // As with districts, a zoom ending in the street band reloads only when coming from
        // another band or from 0. The district code needed for the request comes from reverse
        // geocoding the view center with a radius of 1000. The actual request is sent from
        // getGeoCoderResultListener.
        boolean isSameLevel = lastZoom != 0 && lastZoom >= DISTRICT_STREET && lastZoom < STREET_PARK;
        if (!isZoomChanged || isSameLevel) {
            return;
        }
        aggType = AGG_TYPE_AOI;
        LatLngBounds bounds = mapStatus.bound;
        if (bounds == null || bounds.getCenter() == null) {
            return;
        }
        LatLng latLng = bounds.getCenter();
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1).radius(1000));
    }

    /**
     * Clears every overlay first, both markers and polygon. The reply then draws a complete fresh
     * set for the current aggType, districtCode and showTags.
     */
    private void requestAoiAggData(boolean moveToLatLng) {
        clearMapOverlays();
        mapSearchPresenter.getAoiAggData(createAoiAggCondition(), aggType, moveToLatLng);
    }

    /**
     * 点击聚合点：
     * 区县聚合点下钻至街道聚合，
     * 街道聚合点展示附近的园区列表
     */
    private void handleAoiAggClick(MapAoiAggDataModel aggData, MapLocationModel model) {
        // On a street marker, the map zooms into the park band and parks around the marker are
        // loaded with recentering. On a district marker, the map zooms into the street band and
        // the view is limited to that district's street counts. lastZoom is set at once so later
        // gestures compare against the new band.
        if (AGG_TYPE_AOI.equals(aggType)) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(ZOOM_PARK));
            if (mBaiduMap.getMapStatus() != null) {
                lastZoom = mBaiduMap.getMapStatus().zoom;
            }
            requestRelatedAoiList(model, true);
            UBCTrackUtils.traceClick(MapFastSearchActivity.this, "pop_click", "type", "street");
        } else {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(ZOOM_STREET));
            if (mBaiduMap.getMapStatus() != null) {
                lastZoom = mBaiduMap.getMapStatus().zoom;
            }
            districtCode = aggData.getCode();
            aggType = AGG_TYPE_AOI;
            requestAoiAggData(true);
            UBCTrackUtils.traceClick(MapFastSearchActivity.this, "pop_click", "type", "district");
        }
    }

    /**
     * 请求关联到的园区列表，并显示在地图上
     */
    private void requestRelatedAoiList(MapLocationModel locationModel, boolean moveToLatLng) {
        // With moveToLatLng set, the radius goes back to "2", the map centers on the point, and
        // both the overlays and buttonMap are cleared. buttonMap must be cleared together with the
        // overlays, or drawRelatedAoiListInMap would treat the removed parks as still drawn. The
        // reply arrives in onSuccess as a MapRelatedAoiListModel.
        if (locationModel == null) {
            return;
        }
        if (moveToLatLng) {
            radius = "2";
            moveMapToBounds(locationModel);
            buttonMap.clear();
            clearMapOverlays();
        }
        this.location = locationModel;
        mapSearchPresenter.getRelatedAoiList(locationModel.getLon(), locationModel.getLat(), createAoiAggCondition(), radius);
    }

    /**
     * Fits the camera to include every point and records the resulting zoom in lastZoom.
     */
    private void moveMapToBounds(List<LatLng> latLngList) {
        if (ListUtil.isEmpty(latLngList)) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        if (mBaiduMap.getMapStatus() != null) {
            lastZoom = mBaiduMap.getMapStatus().zoom;
        }
    }

    /**
     * Only recenters on the point. The zoom stays as it is and is recorded in lastZoom.
     */
    private void moveMapToBounds(MapLocationModel locationModel) {
        if (locationModel != null) {
            LatLng latLng = new LatLng(locationModel.getLat(), locationModel.getLon());
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            if (mBaiduMap.getMapStatus() != null) {
                lastZoom = mBaiduMap.getMapStatus().zoom;
            }
        }
    }

    /**
     * 默认城市定位失败后设置到北京市
     */
    @Override
    public void mapLocationSuccess(BDLocation bdLocation) {
        // Exits if onDestroy has already nulled the map view, and stops listening once the user
        // has chosen a city.
        if (mMapView == null) {
            return;
        }
        if (isUserSelectCity) {
            mapSearchPresenter.unRegisterLocationListener();
            return;
        }
        Address address = bdLocation.getAddress();
        // Without a city, the first callback only increments the counter. The second falls back to
        // the default city and loads the filter data. Later ones only keep counting, and the
        // listener stays registered.
        if (address == null || TextUtils.isEmpty(address.city)) {
            if (locationFailedCount == 1) {
                // 设置默认
                cityCode = DEFAULT_CITY_CODE;
                cityName = DEFAULT_CITY_NAME;
                // 重置数据
                resetData();
                requestCityCodeFilterData();
            }
            locationFailedCount++;
            return;
        }
        // With a city, updates stop. The city name is matched against the filter data later in
        // getCityCodeFromFilterData, and the device position is shown as the my-location marker.
        mapSearchPresenter.unRegisterLocationListener();
        cityName = address.city;
        resetData();
        requestCityCodeFilterData();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 重置地图相关数据
     */
    private void resetData() {
        // lastZoom 0 marks that no level has been seen yet. The requestDistrictAggDataIfNeeded and
        // requestAoiAggDataIfNeeded checks treat 0 as different from any band.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(ZOOM_DISTRICT));
        lastZoom = 0;
        aggType = AGG_TYPE_DISTRICT;
        showTags = null;
        districtCode = null;
        location = null;
    }

    /**
     * 把原搜索内容显示在输入框中，并把地图关联到对应位置
     */
    private void applySuggestModel(MapRelatedAoiListItemModel model) {
        // Puts the cleaned name in the box with the cursor at its end while the watcher is muted.
        // If the park has no location, only the text and title change. Otherwise the map is
        // cleared to show this one marker, and that marker is selected as if it had been clicked.
        if (model == null) {
            return;
        }
        ignoreSearchTextChange = true;
        String name = null;
        if (!TextUtils.isEmpty(model.getName())) {
            name = StringUtil.replaceEmTagByEmpty(model.getName());
            model.setName(name);
        }
        searchEdt.setText(name);
        if (!TextUtils.isEmpty(name)) {
            try {
                searchEdt.setSelection(name.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ignoreSearchTextChange = false;
        bottomTitle = name;
        MapLocationModel aoiLocation = model.getAoiLocation();
        location = aoiLocation;
        if (aoiLocation != null) {
            moveMapToBounds(location);
            List<MapRelatedAoiListItemModel> list = new ArrayList<>();
            list.add(model);
            buttonMap.clear();
            clearMapOverlays();
            drawRelatedAoiListInMap(list);
            // 自动选中该点位
            handleRelatedAoiClick(model);
        }
    }

    /**
     * 绘制关联的园区列表在地图上
     */
    private void drawRelatedAoiListInMap(List<MapRelatedAoiListItemModel> list) {
        // Parks without a location are skipped, and so are ids already in buttonMap. For example,
        // if parks A and B are drawn and a pan returns A, B and C, only C is added. Each new
        // TextView is stored by id so that clicks can restyle it later.
        if (!ListUtil.isEmpty(list) && mBaiduMap != null) {
            List<OverlayOptions> options = new ArrayList<>();
            for (MapRelatedAoiListItemModel model : list) {
                MapLocationModel locationModel = model.getAoiLocation();
                if (locationModel == null) {
                    continue;
                }
                TextView textView = buttonMap.get(model.getDataId());
                if (textView != null) {
                    continue;
                }
                String name = model.getName();
                LatLng latLng = new LatLng(locationModel.getLat(), locationModel.getLon());
                textView = createMapInfoButton();
                buttonMap.put(model.getDataId(), textView);
                textView.setText(createRelatedAoiWindowText(name, model.getEntCountStr()));
                Bundle bundle = new Bundle();
                bundle.putSerializable("aoi_model", model);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).extraInfo(bundle).icon(BitmapDescriptorFactory.fromView(textView));
                options.add(markerOptions);
            }
            mBaiduMap.addOverlays(options);
        }
    }

    /**
     * 清空上一次加载的所有图层
     */
    private void clearMapOverlays() {
        // BaiduMap.clear removes every overlay, the park polygon included. buttonMap is not
        // touched here; callers that need it empty clear it themselves.
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
    }

    /**
     * 点击某一个关联搜索词，会定位到关联位置，并把位置画到地图上
     */
    private void handleRelatedAoiClick(MapRelatedAoiListItemModel model) {
        // The park outline is drawn when geometry exists. The map then centers on the park and
        // zooms to 19, which lies in the park band, and lastZoom is updated. The park id is stored
        // for the list and export pages, and the bottom panel shows the park's enterprise count.
        if (!TextUtils.isEmpty(model.getName())) {
            bottomTitle = StringUtil.replaceEmTagByEmpty(model.getName());
        }
        List<LatLng> polyLatLngList = getGeomPolyLines(model.getGeom());
        if (!ListUtil.isEmpty(polyLatLngList)) {
            // 画出多边形和阴影
            drawRelatedAoiListItemInMap(polyLatLngList);
        }
        moveMapToBounds(model.getAoiLocation());
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(19));
        if (mBaiduMap.getMapStatus() != null) {
            lastZoom = mBaiduMap.getMapStatus().zoom;
        }
        aoiEntListId = model.getDataId();
        setBottomViewData(model.getEntCount(), model.getEntCountStr(), true);
    }

    /**
     * 绘制底部视图
     */
    private void setBottomViewData(int count, String num, boolean isHaveBody) {
        // The count is stored for export. An empty bottomTitle hides the panel; callers pass 0 or
        // -1 after nulling the title. Otherwise the panel shows "根据当前区域 " plus the title and
        // slides in. The last argument is true when the search box is empty.
        this.count = count;
        if (TextUtils.isEmpty(bottomTitle)) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setResultData("根据当前区域 " + bottomTitle, "", num, isHaveBody,
                    TextUtils.isEmpty(searchEdt.getText().toString()));
            bottomView.setVisibility(View.VISIBLE);
            mapSearchPresenter.animationInY(bottomView, getBottomViewHeight());
        }
    }

    private int getBottomViewHeight() {
        // Returns the measured panel height, or DEFAULT_BOTTOM_VIEW_HEIGHT when measuring gives 0.
        int height = ViewUtils.measureHeight(bottomView);
        if (height == 0) {
            height = DEFAULT_BOTTOM_VIEW_HEIGHT;
        }
        return height;
    }

    /**
     * 绘制关联园区为多边形，并加阴影
     */
    private void drawRelatedAoiListItemInMap(List<LatLng> polyLatLngList) {
        // Only one park outline is shown at a time. The previous one is removed first, then a
        // dotted border and a filled polygon are added and tracked.
        clearLastOverlays();
        // 画虚线边框
        PolylineOptions mShadowLineOptions = new PolylineOptions().width(5f)
                .points(polyLatLngList).dottedLine(true).color(Color.parseColor("#881C5BFF"));
        lastOverLays.add(mBaiduMap.addOverlay(mShadowLineOptions));
        // 画多边形
        PolygonOptions polygonOptions = new PolygonOptions().points(polyLatLngList)
                .stroke(new Stroke(5, 0x1F1C5BFF))
                .fillColor(0x1F1C5BFF);
        lastOverLays.add(mBaiduMap.addOverlay(polygonOptions));
    }

    private void clearLastOverlays() {
        // Removes only the tracked outline overlays, so the markers stay.
        if (!ListUtil.isEmpty(lastOverLays)) {
            mBaiduMap.removeOverLays(lastOverLays);
            lastOverLays.clear();
        }
    }

    /**
     * Only the first coordinate ring is read. Each point is taken as longitude then latitude, and
     * points with fewer than two values are skipped. For example, [120.1, 30.2] becomes
     * LatLng(30.2, 120.1). Missing or empty geometry gives an empty list, so no outline is drawn.
     */
    private List<LatLng> getGeomPolyLines(MapGeomModel geomPolyLine) {
        List<LatLng> result = new ArrayList<>();
        if (geomPolyLine != null && !ListUtil.isEmpty(geomPolyLine.getCoordinates())) {
            List<List<List<Double>>> coordinates = geomPolyLine.getCoordinates();
            if (ListUtil.isEmpty(coordinates)) {
                return result;
            }
            List<List<Double>> item = coordinates.get(0);
            if (ListUtil.isEmpty(item)) {
                return result;
            }
            for (List<Double> latlng : item) {
                if (latlng != null && latlng.size() >= 2) {
                    LatLng point = new LatLng(latlng.get(1), latlng.get(0));
                    result.add(point);
                }
            }
        }
        return result;
    }

    private void requestCityCodeFilterData() {
        mapSearchPresenter.getAoiFilterData();
    }

    @Override
    public void onSuccess(Object data) {
        // Replies are told apart by type. A park list hides the panel and adds markers, a
        // suggestion reply fills the list, and filter data sets up the city. Any other value only
        // dismisses the loading dialog.
        if (data instanceof MapRelatedAoiListModel) {
            bottomTitle = null;
            setBottomViewData(0, "0", false);
            drawRelatedAoiListInMap(((MapRelatedAoiListModel) data).getList());
        } else if (data instanceof MapAoiSuggestModel) {
            handleMapAoiSuggestModel((MapAoiSuggestModel) data);
        } else if (data instanceof MapAoiFilterDataModel) {
            setCityCodeFilterData((MapAoiFilterDataModel) data);
        } else {
            dismissLoadDialog();
        }
    }

    private void handleMapAoiSuggestModel(MapAoiSuggestModel model) {
        // Replies are dropped when the box text no longer equals the query they answer, so a slow
        // reply cannot overwrite suggestions for newer input.
        if (model == null || sugView == null || searchEdt == null) {
            return;
        }
        String keyword = searchEdt.getText() == null ? "" : searchEdt.getText().toString();
        if (!TextUtils.equals(keyword, model.getQ())) {
            return;
        }
        boolean click = !TextUtils.isEmpty(searchEdt.getText());
        sugView.setData(model.getList(), click);
    }

    private void setCityCodeFilterData(MapAoiFilterDataModel model) {
        // The city code is resolved from the located or default name before the area filter is
        // filled. District counts are then requested with the camera fitted, and the tag options
        // for that city are loaded. The preselection is posted so that it runs after setData has
        // returned.
        cityCode = getCityCodeFromFilterData(model);
        Map<String, ConditionItemModel> map = new HashMap<>();
        map.put("cityCode", model.getCityCode());
        conditionView.setData(map, null);
        requestAoiAggData(true);
        getShowTagFromFilterData();
        if (defaultSelectedModel != null && areaView != null) {
            conditionView.post(new Runnable() {
                @Override
                public void run() {
                    areaView.changeSelectedItem(defaultSelectedModel);
                }
            });
        }
    }

    /**
     * 获取园区标签
     */
    private void getShowTagFromFilterData() {
        // Uses the same aggregation request with the type "showTag" and only cityCode. Each
        // returned item becomes one option labelled with the tag and its count; for example, tag
        // "T" with 3 gives "T（3）". An empty reply leaves the type filter as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        mapSearchPresenter.getAoiAggData(GsonUtils.toJson(map), "showTag", false, new NetworkRequestCallBack<List<MapAoiAggDataModel>>() {
            @Override
            public void onSuccess(List<MapAoiAggDataModel> mapAoiAggDataModels) {
                if (!ListUtil.isEmpty(mapAoiAggDataModels)) {
                    ConditionItemModel model = new ConditionItemModel();
                    model.setKey("showTag");
                    model.setName("全部类型");
                    List<ConditionItemModel.ConditionSubItemModel> itemSubList = new ArrayList<>();
                    for (MapAoiAggDataModel data : mapAoiAggDataModels) {
                        ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel.ConditionSubItemModel();
                        subItemModel.setName(data.getShowTag() + "（" + data.getNum() + "）");
                        subItemModel.setValue(data.getShowTag());
                        itemSubList.add(subItemModel);
                    }
                    model.setOptions(itemSubList);
                    Map<String, ConditionItemModel> conditionItemModelMap = new HashMap<>();
                    conditionItemModelMap.put("showTag", model);
                    conditionView.setData(conditionItemModelMap, null);
                }
            }
        });
    }

    /**
     * 从返回的城市列表数据获取当前城市的索引
     */
    private String getCityCodeFromFilterData(MapAoiFilterDataModel model) {
        // Each top-level city is checked first and then its nested options. The first name match
        // is marked checked, along with its parent for a nested match. It is stored as
        // defaultSelectedModel and its value is returned. A missing model, an empty list or no
        // match returns DEFAULT_CITY_CODE.
        String cityCode = DEFAULT_CITY_CODE;
        if (model == null) {
            return cityCode;
        }
        ConditionItemModel item = model.getCityCode();
        if (item == null || ListUtil.isEmpty(item.getValues())) {
            return cityCode;
        }
        List<ConditionItemModel.ConditionSubItemModel> list = item.getValues();
        for (ConditionItemModel.ConditionSubItemModel child : list) {
            if (TextUtils.equals(cityName, child.getText())) {
                child.setChecked(true);
                defaultSelectedModel = child;
                return child.getValue();
            }
            if (!ListUtil.isEmpty(child.getOptions())) {
                for (ConditionItemModel.ConditionSubItemModel subChild : child.getOptions()) {
                    if (TextUtils.equals(cityName, subChild.getText())) {
                        subChild.setChecked(true);
                        child.setChecked(true);
                        defaultSelectedModel = subChild;
                        return subChild.getValue();
                    }
                }
            }
        }
        return cityCode;
    }

    @Override
    public void onFailed(String msg) {
        // Nulling the title makes setBottomViewData hide the panel, and -1 is stored as the count.
        dismissLoadDialog();
        bottomTitle = null;
        setBottomViewData(-1, "-1", false);
    }

    @Override
    public void onDestroy() {
        // Location updates and map callbacks are detached before the map view is destroyed.
        // mMapView is then nulled so that a late location callback returns early.
        mapSearchPresenter.unRegisterLocationListener();
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setOnMapStatusChangeListener(null);
        mMapView.onDestroy();
        mMapView = null;
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts outside the visible suggestion list closes the list. The event is
        // still dispatched normally.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (shouldHideSugView(ev) && sugView != null) {
                sugView.hide();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldHideSugView(MotionEvent ev) {
        if (sugView != null && sugView.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            sugView.getGlobalVisibleRect(rect);
            // Compares the raw touch coordinates with the global visible rectangle of the
            // suggestion list. The method returns false when the list is not shown.
            return !rect.contains((int) ev.getRawX(), (int) ev.getRawY());
        }
        return false;
    }

    private void pullOutData() {
        // After the login check, the user state for PayType.MAP_FAST_SEARCH is checked. When the
        // check passes, the export page gets the count and a JSON search key holding the title and
        // park id. Otherwise the enterprise list page opens instead.
        LoginCheck.check(new ICheckLoginCallBack() {
            @Override
            public void onSuccess(boolean b) {
                SVIPManager.getInstance().checkUserState(PayType.MAP_FAST_SEARCH.getType(), new ICheckUserStateCallBack() {
                    @Override
                    public void onSuccess(int i, boolean b) {
                        if (b) {
                            Map<String, String> searchKey = new HashMap<>();
                            searchKey.put("q", TextUtils.isEmpty(bottomTitle) ? "地图快查" : bottomTitle);
                            searchKey.put("id", aoiEntListId);
                            BARouterModel model = new BARouterModel("export");
                            model.addParams("count", String.valueOf(count));
                            model.addParams("exportFrom", "地图快查");
                            model.addParams("payEntry", Integer.valueOf(2606301));
                            model.addParams("type", ExportType.MAP_FAST_SEARCH.getType());
                            model.addParams("searchKey", GsonUtils.toJson(searchKey));
                            BARouter.start(MapFastSearchActivity.this, model);
                        } else {
                            openSearchAoiEntList();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        // The map view has to receive the activity's pause and resume calls. Resume also reaches
        // the filter view.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        if (conditionView != null) {
            conditionView.onResume();
        }
        super.onResume();
    }
}
