/*
 * Holds the search-screen protocols: a static block registers thirteen parameter classes, each
 * with a URL model, a response type and, for all but advanced search, a priority. The request
 * methods below each build or take a parameter of one of those classes and pass it to an inherited
 * executeRequest overload with the callback. The overload is chosen per call: a boolean flag, a
 * RequestConfig that sets toast or retry behaviour, or neither. Several methods return the
 * BridgeRequest that executeRequest gives back, so the caller can keep a handle to the request in
 * flight.
 */
package com.baidu.newbridge.search.normal.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.company.model.CallStatusModel;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.activity.SearchKeyParam;
import com.baidu.newbridge.search.normal.model.BossListModel;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.main.home.model.HotWordModel;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.search.normal.model.boss.BossConditionModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.request.param.search.AddPhoneStatusContentParam;
import com.baidu.newbridge.search.normal.request.BossConditionParam;
import com.baidu.newbridge.search.normal.request.BrandAndPersonParam;
import com.baidu.newbridge.search.normal.request.CompanyBigCardParam;
import com.baidu.newbridge.search.normal.request.HotSearchGuideParam;
import com.baidu.newbridge.search.normal.request.param.search.PhoneParam;
import com.baidu.newbridge.search.normal.request.PhoneStatusContentParam;
import com.baidu.newbridge.search.normal.request.SearchBossParam;
import com.baidu.newbridge.search.normal.request.SearchCompanyParam;
import com.baidu.newbridge.search.normal.request.SearchConditionParam;
import com.baidu.newbridge.search.normal.request.SearchHotWordParam;
import com.baidu.newbridge.search.normal.request.SearchSuggestParam;
import com.baidu.newbridge.search.normal.request.url.BigCardUrl;
import com.baidu.newbridge.search.normal.request.url.CompanyListUrl;
import com.baidu.newbridge.search.senior.request.SeniorSearchParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 搜索
 */
public class SearchRequest extends AppRequest {

    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int DEFAULT_FLAG = 0;

    /**
     * The Context goes to AppRequest; the static registrations are class-wide and are not repeated
     * for each instance.
     */
    public SearchRequest(Context mContext) {
        super(mContext);
    }

    static {
        // A TypeToken subclass is needed because the hot-word response is a List<HotWordModel>,
        // and a class literal cannot carry that type argument.
        addProtocol("搜索",
                SearchHotWordParam.class,
                createB2BUrlModel("/m/popularSearcheAjax"),
                new TypeToken<List<HotWordModel>>() {
                }.getType(),
                Request.Priority.HIGH
        );
        // 公司列表信息
        addProtocol("搜索",
                SearchCompanyParam.class,
                createDoubleB2BUrlModel(new CompanyListUrl()),
                SearchCompanyInfoModel.class,
                Request.Priority.HIGH
        );
        // 大名片信息
        addProtocol("搜索",
                CompanyBigCardParam.class,
                createDoubleB2BUrlModel(new BigCardUrl()),
                BigCardModel.class,
                Request.Priority.HIGH
        );
        // 顶部品牌和老板入口
        addProtocol("搜索",
                BrandAndPersonParam.class,
                createB2BUrlModel("/app/getHeadBrandAndPersonAjax"),
                SearchCompanyInfoModel.class,
                Request.Priority.HIGH
        );
        // 高级搜索
        addProtocol("高级搜索",
                SeniorSearchParam.class,
                createB2BUrlModel("/search/advanceSearchAjax"),
                SearchCompanyInfoModel.class
        );
        // 搜索条件
        addProtocol("搜索",
                SearchConditionParam.class,
                createB2BUrlModel("/search/getadfilterlistAjax"),
                SearchConditionModel.class,
                Request.Priority.HIGH
        );
        // 相关企业的老板
        addProtocol("搜索",
                SearchBossParam.class,
                createB2BUrlModel("/app/relevantPersonalAjax"),
                BossListModel.class,
                Request.Priority.HIGH
        );
        // 搜索联想词
        addProtocol("搜索",
                SearchSuggestParam.class,
                createB2BUrlModel("/index/suggest"),
                SuggestModel.class,
                Request.Priority.IMMEDIATE
        );
        // 新手引导热词
        addProtocol("搜索",
                HotSearchGuideParam.class,
                createUrlModel("/public/config/get"),
                HotSearchGuideModel.class,
                Request.Priority.HIGH
        );
        // 企业电话信息
        addProtocol("搜索",
                PhoneParam.class,
                createB2BUrlModel("/app/getPhoneInfoNewV2Ajax"),
                CompanyPhoneInfoModel.class,
                Request.Priority.HIGH
        );
        // 老板条件筛选
        addProtocol("搜索",
                BossConditionParam.class,
                createB2BUrlModel("/app/getPersonFilterListAjax"),
                BossConditionModel.class,
                Request.Priority.HIGH
        );
        // 拨打电话状态获取
        addProtocol("搜索",
                PhoneStatusContentParam.class,
                createB2BUrlModel("/apps/getPhoneStatusContentAjax"),
                CallStatusModel.class,
                Request.Priority.HIGH
        );
        // Object.class as the response type means the reply is not mapped to a specific model;
        // addCallStatusModel's callback is typed to match.
        addProtocol("搜索",
                AddPhoneStatusContentParam.class,
                createB2BUrlModel("/apps/addCompanyPhoneStatusAjax"),
                Object.class,
                Request.Priority.HIGH
        );
    }

    /**
     * 热搜词
     */
    public void requestCompanyHotWord(NetworkRequestCallBack<List<HotWordModel>> callBack) {
        // Uses the overload with no flag or config, and builds an empty parameter on each call.
        executeRequest(new SearchHotWordParam(), callBack);
    }

    /**
     * 搜索公司
     */
    public BridgeRequest requestCompanyList(SearchCompanyParam param, NetworkRequestCallBack<SearchCompanyInfoModel> callBack) {
        // A fresh default RequestConfig is passed, with no toast or retry setting changed, so the
        // caller's prepared parameter is sent as given.
        return executeRequest(param, new RequestConfig(), callBack);
    }

    /**
     * 搜索老板列表信息
     */
    public BridgeRequest requestBossList(int page, String companyName, String title, String area, NetworkRequestCallBack<BossListModel> callBack) {
        // setData takes page, company name, title and area in that order, so the arguments must be
        // passed in the same positions as this method's signature.
        SearchBossParam param = new SearchBossParam();
        param.setData(page, companyName, title, area);
        return executeRequest(param, false, callBack);
    }

    /**
     * 获取搜索条件
     */
    public void requestSearchCondition(NetworkRequestCallBack<SearchConditionModel> callBack) {
        SearchConditionParam param = new SearchConditionParam();
        // This is the only method here that sets a retry count, which is 1, and it also shows a
        // toast.
        RequestConfig config = new RequestConfig();
        config.setShowToast(true);
        config.setRetryCount(1);
        executeRequest(param, config, callBack);
    }

    /**
     * 根据keyword获取大卡信息
     */
    public BridgeRequest requestBigCard(String keyword, NetworkRequestCallBack<BigCardModel> callBack) {
        CompanyBigCardParam param = new CompanyBigCardParam();
        // The keyword is wrapped in a SearchKeyParam before buildParams, the same pattern
        // requestBrand uses.
        param.buildParams(new SearchKeyParam(keyword));
        return executeRequest(param, false, callBack);
    }

    /**
     * 获取品牌名称
     */
    public BridgeRequest requestBrand(String area, NetworkRequestCallBack<SearchCompanyInfoModel> callBack) {
        BrandAndPersonParam param = new BrandAndPersonParam();
        // The area argument, not a keyword, is what gets wrapped in SearchKeyParam here.
        param.buildParams(new SearchKeyParam(area));
        return executeRequest(param, callBack);
    }

    /**
     * 高级搜索
     */
    public void requestCompanyListSenior(SeniorSearchParam param, NetworkRequestCallBack<SearchCompanyInfoModel> callBack) {
        // The caller's SeniorSearchParam is sent as given; only a toast-enabled config is added.
        // Its protocol was registered without an explicit priority.
        RequestConfig config = new RequestConfig();
        config.setShowToast(true);
        executeRequest(param, config, callBack);
    }

    /**
     * 获取联想词
     */
    public void requestSuggestList(String keyword, NetworkRequestCallBack<SuggestModel> callBack) {
        SearchSuggestParam param = new SearchSuggestParam().create(keyword);
        // hkFilter is set to the fixed value "0" on every suggestion request, after create has
        // filled in the keyword.
        param.setHkFilter("0");
        RequestConfig config = new RequestConfig();
        // Toast is turned off here, the opposite of requestSearchCondition and
        // requestCompanyListSenior.
        config.setShowToast(false);
        executeRequest(param, config, callBack);
    }

    /**
     * 获取热门关键词
     */
    public void requestHotSearchGuide(NetworkRequestCallBack<HotSearchGuideModel> callBack) {
        HotSearchGuideParam param = new HotSearchGuideParam();
        // This protocol's URL was built with createUrlModel, unlike the B2B builders used by the
        // other protocols here.
        executeRequest(param, true, callBack);
    }

    /**
     * 获取电话信息
     */
    public void requestPhone(String pid, NetworkRequestCallBack<CompanyPhoneInfoModel> callBack) {
        // Only pid is sent; the reply is parsed as CompanyPhoneInfoModel, the type registered for
        // PhoneParam.
        PhoneParam param = new PhoneParam();
        param.setPid(pid);
        executeRequest(param, true, callBack);
    }

    /**
     * 获取拨打电话状态列表
     */
    public void requestCallStatusModel(NetworkRequestCallBack<CallStatusModel> callback) {
        // The parameter carries no fields, so every call asks for the same status list.
        PhoneStatusContentParam param = new PhoneStatusContentParam();
        executeRequest(param, false, callback);
    }

    /**
     * 添加已处理电话结果
     */
    public void addCallStatusModel(String phone, String corpId, String pid, String statusCode, NetworkRequestCallBack<Object> callback) {
        AddPhoneStatusContentParam param = new AddPhoneStatusContentParam();
        param.setPhone(phone);
        // The corpId argument fills the parameter's user id field; the other three arguments map
        // to setters with matching names.
        param.setUserId(corpId);
        param.setPid(pid);
        param.setStatus(statusCode);
        executeRequest(param, true, callback);
    }

    /**
     * 获取老板身份排序列表
     */
    public void requestBossCondition(NetworkRequestCallBack<BossConditionModel> callback) {
        // Sends an empty BossConditionParam with the false flag, the same shape as
        // requestCallStatusModel.
        BossConditionParam param = new BossConditionParam();
        executeRequest(param, false, callback);
    }
}
