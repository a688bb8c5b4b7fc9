package com.baidu.newbridge.location.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.location.model.MapAoiAggDataModel;
import com.baidu.newbridge.location.model.MapAoiFilterDataModel;
import com.baidu.newbridge.location.model.MapAoiSuggestModel;
import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.location.model.MapRelatedAoiListModel;
import com.baidu.newbridge.location.model.MapSearchAoiEntListModel;
import com.baidu.newbridge.location.model.MapSuggestModel;
import com.baidu.newbridge.location.request.fast.MapAoiAggDataParam;
import com.baidu.newbridge.location.request.fast.MapAoiFilterDataParam;
import com.baidu.newbridge.location.request.fast.MapAoiSuggestParam;
import com.baidu.newbridge.location.request.fast.MapRelatedAoiListParam;
import com.baidu.newbridge.location.request.fast.MapSearchAoiEntListParam;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.senior.model.SearchNumModel;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 地图找企业：地点联想、周边企业、条数、筛选项，以及快搜的 AOI（楼宇、园区）联想、聚合、关联与企业列表
 */
public class MapSearchRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("地图找企业", MapSuggestParam.class,
                createB2BUrlModel("/map/getSuggestAjax"), new TypeToken<List<MapSuggestModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("地图找企业", MapAoiSuggestParam.class,
                createB2BUrlModel("/map/getAoiSuggestAjax"), MapAoiSuggestModel.class);
        BaseAppRequest.addProtocol("地图找企业", MapRangeParam.class,
                createB2BUrlModel("/map/getAroundCompListAjax"), MapRangeModel.class);
        BaseAppRequest.addProtocol("地图找企业", MapSearchNumParam.class,
                createB2BUrlModel("/map/getAroundCompNumAjax"), SearchNumModel.class);
        BaseAppRequest.addProtocol("地图找企业", MapConditionParam.class,
                createB2BUrlModel("/map/getFilterListAjax"), SearchConditionModel.class);
        BaseAppRequest.addProtocol("地图找企业", MapAoiAggDataParam.class,
                createB2BUrlModel("/map/getAoiAggDataAjax"), new TypeToken<List<MapAoiAggDataModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("地图找企业", MapAoiFilterDataParam.class,
                createB2BUrlModel("/map/getAoiFilterAjax"), MapAoiFilterDataModel.class);
        BaseAppRequest.addProtocol("地图找企业", MapRelatedAoiListParam.class,
                createB2BUrlModel("/map/getRelatedAoiListAjax"), MapRelatedAoiListModel.class);
        BaseAppRequest.addProtocol("地图找企业", MapSearchAoiEntListParam.class,
                createB2BUrlModel("/map/getAoiEntListAjax"), MapSearchAoiEntListModel.class);
    }

    public MapSearchRequest(Context context) {
        super(context);
    }

    /**
     * 地点联想（城市内）
     */
    public BridgeRequest getSearchSuggest(String q, String city, NetworkRequestCallBack<List<MapSuggestModel>> callBack) {
        MapSuggestParam param = new MapSuggestParam();
        param.q = q;
        param.city = city;
        return executeRequest(param, false, callBack);
    }

    /**
     * AOI 联想，城市放在 f
     */
    public BridgeRequest getAoiSuggest(String q, String city, NetworkRequestCallBack<MapAoiSuggestModel> callBack) {
        MapAoiSuggestParam param = new MapAoiSuggestParam();
        param.q = q;
        param.f = city;
        return executeRequest(param, false, callBack);
    }

    /**
     * 周边企业（分页）
     */
    public BridgeRequest aroundCompanyRequest(MapRangeParam param, NetworkRequestCallBack<MapRangeModel> callBack) {
        return executeRequest(param, callBack);
    }

    /**
     * 按所选条件的周边企业条数
     */
    public BridgeRequest searchNumber(String distance, Object longitude, Object latitude, List<List<ConditionItemModel.ConditionSubItemModel>> conditions, NetworkRequestCallBack<SearchNumModel> callBack) {
        MapSearchNumParam param = new MapSearchNumParam();
        param.distance = distance;
        param.longitude = longitude;
        param.latitude = latitude;
        param.f = SearchUtils.createParam(conditions);
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest getSearchCondition(NetworkRequestCallBack<SearchConditionModel> callBack) {
        MapConditionParam param = new MapConditionParam();
        return executeRequest(param, callBack);
    }

    /**
     * 一键翻单：按条件聚合的 AOI
     *
     * @param aggType 聚合范围
     */
    public BridgeRequest getAoiAggData(String f, String aggType, NetworkRequestCallBack<List<MapAoiAggDataModel>> callBack) {
        MapAoiAggDataParam param = new MapAoiAggDataParam();
        param.f = f;
        param.aggType = aggType;
        return executeRequest(param, callBack);
    }

    public BridgeRequest getAoiFilterData(NetworkRequestCallBack<MapAoiFilterDataModel> callBack) {
        MapAoiFilterDataParam param = new MapAoiFilterDataParam();
        return executeRequest(param, callBack);
    }

    /**
     * 当前 AOI（放在 f）附近的关联 AOI
     */
    public BridgeRequest getRelatedAoiList(double lat, double lon, String aoiId, String distance, NetworkRequestCallBack<MapRelatedAoiListModel> callBack) {
        MapRelatedAoiListParam param = new MapRelatedAoiListParam();
        param.lat = lat;
        param.lon = lon;
        param.f = aoiId;
        param.distance = distance;
        return executeRequest(param, callBack);
    }

    /**
     * 某 AOI 内的企业（分页）
     */
    public BridgeRequest getSearchAoiEntList(String id, int page, NetworkRequestCallBack<MapSearchAoiEntListModel> callBack) {
        MapSearchAoiEntListParam param = new MapSearchAoiEntListParam();
        param.id = id;
        param.page = page;
        return executeRequest(param, callBack);
    }

    static class MapSuggestParam extends GetParams {
        public String q;
        public String city;
    }

    static class MapSearchNumParam extends GetParams {
        public String distance;
        public Object longitude;
        public Object latitude;
        public String f;
    }

    static class MapConditionParam extends GetParams {
    }
}
