/*
 * Holds the home screen's network calls. A static block runs once, when the class is first loaded,
 * and files every parameter class in the shared BaseAppRequest registry with its endpoint, its
 * response type and usually a priority. Each public method builds one of these parameter objects
 * and fills its fields, converting numbers to strings. It then hands the object to the inherited
 * executeRequest along with a callback whose type matches the response type filed for that class.
 * The registry is static, so any HomeRequest instance can send every request type.
 */
package com.baidu.newbridge.main.home.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.expert.model.ExpertRoomItemModel;
import com.baidu.newbridge.main.home.model.AppListModel;
import com.baidu.newbridge.main.home.model.HomeBottomCompanyModel;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.model.HomeNewSkinModel;
import com.baidu.newbridge.main.home.model.HomeRecommendCompanyModel;
import com.baidu.newbridge.main.home.model.HomeSVIPTipModel;
import com.baidu.newbridge.main.home.model.HomeSearchRecommendModel;
import com.baidu.newbridge.main.home.model.HomeSkinModel;
import com.baidu.newbridge.main.home.model.HotNewsData;
import com.baidu.newbridge.main.home.model.HotNewsModel;
import com.baidu.newbridge.main.home.model.HotTopicModel;
import com.baidu.newbridge.main.home.model.HotWordCacheModel;
import com.baidu.newbridge.main.home.model.JinGangNewsModel;
import com.baidu.newbridge.main.home.model.MarketBannerModel;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.model.NewsPaperModel;
import com.baidu.newbridge.main.home.model.SysMsgCountModel;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2HasNewModel;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2Model;
import com.baidu.newbridge.main.home.view.tab2.param.HomeTab2HasNewParam;
import com.baidu.newbridge.main.home.view.tab2.param.HomeTab2Param;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeRequest extends AppRequest {

    public static final String type_list = "list";

    // Registers the home page request protocols (param class -> url, response type, priority)
    static {
        // Every entry is filed under the same group label. Most use HIGH priority;
        // SysMsgCountParam and JinGangNewsParam use NORMAL, and HomeFlowParam uses IMMEDIATE.
        BaseAppRequest.addProtocol("首页", HotSearchParam.class,
                AppRequest.createB2BUrlModel("/ms/getHotWordList"), HotWordCacheModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HotNewsDataParam.class,
                AppRequest.createB2BUrlModel("/yuqing/latestLyricalAjax"), HotNewsData.class, Request.Priority.HIGH);
        // A TypeToken subclass keeps the full generic type List<MarketJinGangModel> at runtime. A
        // plain Class literal would lose the element type to erasure, and Gson could then not
        // build typed list elements.
        BaseAppRequest.addProtocol("首页", MarketJinGangParam.class,
                AppRequest.createB2BUrlModel("/app/getKingPlaceAjax"),
                new TypeToken<List<MarketJinGangModel>>() {
                }.getType(), Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", MarketBannerParam.class,
                AppRequest.createB2BUrlModel("/app/bannerPicAjax"), MarketBannerModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", SysMsgCountParam.class,
                AppRequest.createB2BUrlModel("/m/userMsgUnreadAjax"), SysMsgCountModel.class, Request.Priority.NORMAL);
        BaseAppRequest.addProtocol("首页", JinGangNewsParam.class,
                AppRequest.createB2BUrlModel("/yuqing/dataSignAjax"), JinGangNewsModel.class, Request.Priority.NORMAL);
        BaseAppRequest.addProtocol("首页", HomeNewsPaperParam.class,
                AppRequest.createB2BUrlModel("/app/getNewsReportAjax"), NewsPaperModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HotTopicParam.class,
                AppRequest.createB2BUrlModel("/app/getHotTopicAjax"), HotTopicModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HomeVideoParam.class,
                AppRequest.createB2BUrlModel("/app/getExpertVideoAjax"),
                new TypeToken<List<ExpertRoomItemModel.ListModel>>() {
                }.getType(), Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", InterestCompanyParam.class,
                AppRequest.createB2BUrlModel("/apps/getInterestCompDataAjax"), HomeRecommendCompanyModel.class,
                Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HomeBottomCompanyParam.class,
                AppRequest.createB2BUrlModel("/app/getHotListAjax"), HomeBottomCompanyModel.class, Request.Priority.HIGH);
        // This is the only registration above HIGH priority. Its ArrayList element type must stay
        // in step with the callback type in requestFlowData.
        BaseAppRequest.addProtocol("首页", HomeFlowParam.class,
                AppRequest.createB2BUrlModel("/apps/getHotRecommendV2Ajax"),
                new TypeToken<ArrayList<HomeFlowItemModel>>() {
                }.getType(), Request.Priority.IMMEDIATE);
        // This is the only entry built with createUrlModel instead of createB2BUrlModel, so its
        // URL comes from a different builder than all the others.
        BaseAppRequest.addProtocol("首页", HomeSkinParam.class,
                AppRequest.createUrlModel("/public/config/get"), HomeSkinModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HomeSearchRecommendParam.class,
                AppRequest.createB2BUrlModel("/apps/searchRecommendAjax"), HomeSearchRecommendModel.class,
                Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HotNewsParam.class,
                AppRequest.createB2BUrlModel("/app/hotsearchNewListAjax"), HotNewsModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HomeTab2Param.class,
                AppRequest.createB2BUrlModel("/apps/getHomeMonitorDataAjax"), HomeTab2Model.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", HomeTab2HasNewParam.class,
                AppRequest.createB2BUrlModel("/apps/homeMonitorHasNewAjax"), HomeTab2HasNewModel.class,
                Request.Priority.HIGH);
        // The response is declared as a bare list of strings rather than a model class, matching
        // the List<String> callback in requestNewReport.
        BaseAppRequest.addProtocol("首页", NewReportParam.class,
                AppRequest.createB2BUrlModel("/apps/getReportConfigAjax"),
                new TypeToken<ArrayList<String>>() {
                }.getType(), Request.Priority.HIGH);
        // Void is declared as the response type, so no model is expected back. This matches
        // postNewReport, which sends no callback.
        BaseAppRequest.addProtocol("首页", CommitNewReportParam.class,
                AppRequest.createB2BUrlModel("/apps/addReportFeedbackAjax"), Void.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", NewSkinParam.class,
                AppRequest.createB2BUrlModel("/apps/getHomePageConfigAjax"), HomeNewSkinModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("首页", SVIPTipParam.class,
                AppRequest.createB2BUrlModel("/app/homeCommonInfoAjax"), HomeSVIPTipModel.class, Request.Priority.HIGH);
        // This and the next three registrations use the overload without a priority argument, so
        // they get whatever default BaseAppRequest applies.
        BaseAppRequest.addProtocol("首页", AppListParam.class,
                AppRequest.createB2BUrlModel("/apps/getMyAppListAjax"), AppListModel.class);
        BaseAppRequest.addProtocol("首页", AddAppParam.class,
                AppRequest.createB2BUrlModel("/apps/addMyAppAjax"), Void.class);
        BaseAppRequest.addProtocol("首页", DelAppParam.class,
                AppRequest.createB2BUrlModel("/apps/removeMyAppAjax"), Void.class);
        BaseAppRequest.addProtocol("首页", TestParam.class,
                AppRequest.createB2BUrlModel("/downreport/getDownNumAjax"), Void.class);
    }

    /**
     * The context goes only to AppRequest; this class keeps no instance fields of its own.
     */
    public HomeRequest(Context context) {
        super(context);
    }


    /**
     * Most methods use the boolean overload of executeRequest with false. Only monitorDynamic
     * computes that flag from its input.
     */
    public BridgeRequest requestHotWord(NetworkRequestCallBack<HotWordCacheModel> callBack) {
        return executeRequest(new HotSearchParam(), false, callBack);
    }

    public BridgeRequest requestFlowData(NetworkRequestCallBack<ArrayList<HomeFlowItemModel>> callback) {
        return executeRequest(new HomeFlowParam(), false, callback);
    }

    public BridgeRequest changeSkin(NetworkRequestCallBack<HomeSkinModel> callback) {
        return executeRequest(new HomeSkinParam(), false, callback);
    }

    public BridgeRequest searchRecommend(NetworkRequestCallBack<HomeSearchRecommendModel> callback) {
        return executeRequest(new HomeSearchRecommendParam(), false, callback);
    }

    /**
     * The type string is passed on unchanged and the page number becomes text. For example, p = 2
     * sends P as "2".
     */
    public BridgeRequest requestHotNewsList(int p, String type, NetworkRequestCallBack<HotNewsData> callback) {
        HotNewsDataParam param = new HotNewsDataParam();
        param.setType(type);
        param.setP(String.valueOf(p));
        return executeRequest(param, false, callback);
    }

    /**
     * 获取行情头图列表
     */
    public BridgeRequest requestMarketBanner(final NetworkRequestCallBack<MarketBannerModel> callBack) {
        return executeRequest(new MarketBannerParam(), false, callBack);
    }

    public BridgeRequest requestHotTopic(final NetworkRequestCallBack<HotTopicModel> callBack) {
        return executeRequest(new HotTopicParam(), false, callBack);
    }

    public BridgeRequest requestVideo(NetworkRequestCallBack<List<ExpertRoomItemModel.ListModel>> callback) {
        return executeRequest(new HomeVideoParam(), false, callback);
    }

    /**
     * 获取消息中心未读消息数量
     */
    public BridgeRequest requestSysMsgCount(final NetworkRequestCallBack<SysMsgCountModel> callBack) {
        return executeRequest(new SysMsgCountParam(), false, callBack);
    }

    /**
     * The result arrives as List<MarketJinGangModel>, as set by the TypeToken in the static block.
     * Every call sends a fresh, empty parameter object.
     */
    public BridgeRequest requestMarketJinGang(boolean isRefresh, final NetworkRequestCallBack<List<MarketJinGangModel>> callBack) {
        return executeRequest(new MarketJinGangParam(), false, callBack);
    }

    /**
     * The page size is fixed at "20" whatever the caller wants. For example, page = 3 sends page
     * "3" and size "20".
     */
    public BridgeRequest requestInterestCompany(int page, final NetworkRequestCallBack<HomeRecommendCompanyModel> callBack) {
        InterestCompanyParam interestCompanyParam = new InterestCompanyParam();
        interestCompanyParam.page = String.valueOf(page);
        interestCompanyParam.size = "20";
        return executeRequest(interestCompanyParam, false, callBack);
    }

    public BridgeRequest requestNewsUnRead(final NetworkRequestCallBack<JinGangNewsModel> callBack) {
        return executeRequest(new JinGangNewsParam(), false, callBack);
    }

    public BridgeRequest requestNewsPaper(NetworkRequestCallBack<NewsPaperModel> callback) {
        return executeRequest(new HomeNewsPaperParam(), false, callback);
    }

    public BridgeRequest requestBottomCompany(NetworkRequestCallBack<HomeBottomCompanyModel> callback) {
        return executeRequest(new HomeBottomCompanyParam(), false, callback);
    }

    /**
     * Both numbers are sent as strings, so pageSize = 10 and p = 1 go out as size "10" and page
     * "1". Unlike most methods here, this one returns nothing to the caller.
     */
    public void requestNewsTalk(int p, int pageSize, NetworkRequestCallBack<HotNewsModel> callback) {
        HotNewsParam newsParam = new HotNewsParam();
        newsParam.size = String.valueOf(pageSize);
        newsParam.page = String.valueOf(p);
        executeRequest(newsParam, false, callback);
    }


    /**
     * This uses the same HotTopicParam endpoint as requestHotTopic, but takes a caller-supplied
     * RequestConfig in place of the boolean flag.
     */
    public BridgeRequest requestHotTopicTest(RequestConfig requestConfig, NetworkRequestCallBack<HotTopicModel> callBack) {
        return executeRequest(new HotTopicParam(), requestConfig, callBack);
    }

    public BridgeRequest monitorDynamic(int page, NetworkRequestCallBack<HomeTab2Model> callback) {
        HomeTab2Param param = new HomeTab2Param();
        param.setPage(page);
        // The flag is false only for the first page and true for every other value. So page 1
        // passes false, while pages 2, 0 or -1 pass true.
        return executeRequest(param, page != 1, callback);
    }

    public BridgeRequest monitorDynamicHasNes(NetworkRequestCallBack<HomeTab2HasNewModel> callback) {
        HomeTab2HasNewParam param = new HomeTab2HasNewParam();
        return executeRequest(param, false, callback);
    }

    /**
     * This call uses the two-argument executeRequest overload, with no boolean flag at all.
     */
    public BridgeRequest requestNewReport(NetworkRequestCallBack<List<String>> callBack) {
        NewReportParam param = new NewReportParam();
        return executeRequest(param, callBack);
    }

    /**
     * All five strings are copied into the parameter object as given, with no checks. Because the
     * callback is null, the caller can only act on the returned BridgeRequest handle.
     */
    public BridgeRequest postNewReport(String dataType, String dataId, String dataLink, String comment, String reason) {
        CommitNewReportParam param = new CommitNewReportParam();
        param.dataType = dataType;
        param.dataId = dataId;
        param.dataLink = dataLink;
        param.comment = comment;
        param.reason = reason;
        return executeRequest(param, false, null);
    }

    /**
     * The config comes from the getHomePageConfigAjax endpoint and arrives as HomeNewSkinModel.
     * This is separate from changeSkin, which uses the other skin endpoint and model.
     */
    public BridgeRequest newChangeSkin(NetworkRequestCallBack<HomeNewSkinModel> callback) {
        NewSkinParam param = new NewSkinParam();
        return executeRequest(param, false, callback);
    }

    public BridgeRequest requestSVIPTip(NetworkRequestCallBack<HomeSVIPTipModel> callback) {
        SVIPTipParam param = new SVIPTipParam();
        return executeRequest(param, false, callback);
    }

    /**
     * The request object is built empty. The result reaches the caller only through the callback,
     * since nothing is returned.
     */
    public void getAppList(NetworkRequestCallBack<AppListModel> callBack) {
        AppListParam appListParam = new AppListParam();
        executeRequest(appListParam, false, callBack);
    }

    /**
     * Pinning to the top always sends position "0" and ignores the position argument. For example,
     * isTop = false with position = 5 sends "5", while isTop = true with position = 5 sends "0".
     */
    public void addAppList(boolean isTop, String id, int position, NetworkRequestCallBack<AppListModel> callBack) {
        AddAppParam addAppParam = new AddAppParam();
        addAppParam.appid = id;
        if (isTop) {
            addAppParam.position = "0";
        } else {
            addAppParam.position = String.valueOf(position);
        }
        executeRequest(addAppParam, false, callBack);
    }

    /**
     * Only the app id is set. The callback is typed AppListModel even though DelAppParam was filed
     * with Void as its response type.
     */
    public void removeAppList(String id, NetworkRequestCallBack<AppListModel> callBack) {
        DelAppParam delAppParam = new DelAppParam();
        delAppParam.appid = id;
        executeRequest(delAppParam, false, callBack);
    }

    /**
     * This uses the two-argument overload with a null callback. TestParam is registered with Void,
     * so the caller gets nothing back.
     */
    public void teset() {
        executeRequest(new TestParam(), null);
    }
}
