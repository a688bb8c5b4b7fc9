/*
 * Builds the person-detail network requests for one person ID. When the class is initialized, a
 * static block registers each parameter class used here, pairing it with a server path, a response
 * type and high priority. Each instance keeps the person ID given to its constructor. Every method
 * creates a fresh parameter object and fills in the ID and, for paged lists, the page number and
 * often the shared page size. It then passes that object with the caller's callback to
 * buildRequest or executeRequest from the base classes. No method depends on another's result, so
 * they can be called in any order.
 */
package com.baidu.newbridge.boss.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.boss.model.BossCompanyListModel;
import com.baidu.newbridge.boss.model.BossHistoryListModel;
import com.baidu.newbridge.boss.model.BossHomeReModel;
import com.baidu.newbridge.boss.model.BossInfoModel;
import com.baidu.newbridge.boss.model.BossNewsModel;
import com.baidu.newbridge.boss.model.BossRiskFocusModel;
import com.baidu.newbridge.boss.model.PersonHoldListModel;
import com.baidu.newbridge.boss.request.param.BeforeCompanyParam;
import com.baidu.newbridge.boss.request.param.BeforeFinalBenefitParam;
import com.baidu.newbridge.boss.request.param.BeforeHoldEnterpriseParam;
import com.baidu.newbridge.boss.request.param.BeforeLegalPersonParam;
import com.baidu.newbridge.boss.request.param.BeforeManagerParam;
import com.baidu.newbridge.boss.request.param.BeforeStockHolderParam;
import com.baidu.newbridge.boss.request.param.BoseIndirectHoldParam;
import com.baidu.newbridge.boss.request.param.BoseRiskParam;
import com.baidu.newbridge.boss.request.param.BossDynamicEnterParam;
import com.baidu.newbridge.boss.request.param.BossHomeReParam;
import com.baidu.newbridge.boss.request.BossInfoParam;
import com.baidu.newbridge.boss.request.param.BossNewsParam;
import com.baidu.newbridge.boss.request.param.BossResumeParam;
import com.baidu.newbridge.boss.request.param.BossRiskFocusParam;
import com.baidu.newbridge.boss.request.CompanyAllParam;
import com.baidu.newbridge.boss.request.DirectorParam;
import com.baidu.newbridge.boss.request.param.FinalBenefitParam;
import com.baidu.newbridge.boss.request.LegalpersonParam;
import com.baidu.newbridge.boss.request.PersonHoldParam;
import com.baidu.newbridge.boss.request.StockHoldParam;
import com.baidu.newbridge.boss.ui.PersonIdParam;
import com.baidu.newbridge.company.model.BossResumeModel;
import com.baidu.newbridge.company.model.RiskBannerModel;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Boss详情api
 */
public class BossDetailRequest extends AppRequest {

    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int startPage = 0;

    /**
     * The person whose data every method asks for, except buildDynamic, which takes its own ID. It
     * is public and mutable, so reassigning it changes the person used by later calls on the same
     * instance. A null ID is not checked here and is passed along as is.
     */
    public String personId;
    /**
     * Static and non-final, so one value is shared by every instance and a change affects all
     * later paged calls. Only the methods that set a size field send it. The indirect-hold method
     * and all the before* methods send a page but no size.
     */
    public static int pageSize = 5;

    static {
        // Every registration uses the same group label and HIGH priority and differs only in
        // parameter class, path and response type, 20 entries in all. Each parameter class appears
        // once, so a parameter object's class identifies its entry. A new request type needs its
        // own line here before a method below can use its parameter class.
        BaseAppRequest.addProtocol("boss详情", BossInfoParam.class, createB2BUrlModel("/app/personSummaryAjax"), BossInfoModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", CompanyAllParam.class, createB2BUrlModel("/c/allenterprisesAjax"), BossCompanyListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", LegalpersonParam.class, createB2BUrlModel("/c/legalpersonAjax"), BossCompanyListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", StockHoldParam.class, createB2BUrlModel("/c/isstockholderAjax"), BossCompanyListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", DirectorParam.class, createB2BUrlModel("/c/isdirectorsAjax"), BossCompanyListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", FinalBenefitParam.class, createB2BUrlModel("/app/personFinalBenefitAjax"), BossCompanyListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", PersonHoldParam.class, createB2BUrlModel("/person/personHoldsAjax"), PersonHoldListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BossNewsParam.class, createB2BUrlModel("/app/personYuqingListAjax"), BossNewsModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BossHomeReParam.class, createB2BUrlModel("/app/personUnionCompAjax"), BossHomeReModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BoseRiskParam.class, createB2BUrlModel("/app/personrisktotalajax"), RiskModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BoseIndirectHoldParam.class, createB2BUrlModel("/app/personIndirectHoldsAjax"), PersonHoldListModel.class, Request.Priority.HIGH);
        // The response is a JSON list, so the type is captured through an anonymous Gson TypeToken
        // subclass. A plain class literal such as List.class would lose the element type
        // RiskBannerModel to erasure. The same applies to the BossRiskFocusModel list a few lines
        // below.
        BaseAppRequest.addProtocol("boss详情", BossDynamicEnterParam.class, createB2BUrlModel("/app/getTopPersonIntelListAjax"), new TypeToken<List<RiskBannerModel>>(){}.getType(), Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BeforeCompanyParam.class, createB2BUrlModel("/app/beforeAllenterprisesAjax"), BossHistoryListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BeforeLegalPersonParam.class, createB2BUrlModel("/app/beforeLegalpersonAjax"), BossHistoryListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BeforeStockHolderParam.class, createB2BUrlModel("/app/beforeIsstockholderAjax"), BossHistoryListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BeforeManagerParam.class, createB2BUrlModel("/app/beforeIsdirectorsAjax"), BossHistoryListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BeforeFinalBenefitParam.class, createB2BUrlModel("/app/beforefinalbenefitAjax"), BossHistoryListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BossRiskFocusParam.class, createB2BUrlModel("/app/personNavigationListAjax"), new TypeToken<List<BossRiskFocusModel>>(){}.getType(), Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BeforeHoldEnterpriseParam.class, createB2BUrlModel("/app/beforeholdsenterpriseAjax"), BossHistoryListModel.class, Request.Priority.HIGH);
        BaseAppRequest.addProtocol("boss详情", BossResumeParam.class, createB2BUrlModel("/app/personResumeIndexAjax"), BossResumeModel.class, Request.Priority.HIGH);
    }

    /**
     * Calls the base constructor with the context first, as Java requires, then stores the ID. No
     * request is made at construction time.
     */
    public BossDetailRequest(Context context, String personId) {
        super(context);
        this.personId = personId;
    }

    /**
     * 获取个人履历信息
     */
    public void requestResumeInfo(NetworkRequestCallBack<BossResumeModel> callBack) {
        // Unlike the other methods, this one ignores whatever executeRequest returns, so the
        // caller gets no request handle back.
        BossResumeParam param = new BossResumeParam();
        param.personId = personId;
        executeRequest(param, callBack);
    }

    /**
     * 获取个人信息 工商信息
     */
    public BridgeRequest buildBossInfo(NetworkRequestCallBack<BossInfoModel> callBack) {
        BossInfoParam infoParam = new BossInfoParam();
        // The ID is supplied through buildParams with a PersonIdParam wrapper rather than assigned
        // to a field. The same pattern is used for risk, dynamic and home.
        infoParam.buildParams(new PersonIdParam(personId));
        // A null config leaves the request with whatever defaults the base class applies. The
        // built request is returned to the caller.
        return buildRequest(infoParam, null, callBack);
    }

    /**
     * 主页风险信息
     */
    public BridgeRequest buildRisk(NetworkRequestCallBack<RiskModel> callBack) {
        BoseRiskParam riskParam = new BoseRiskParam();
        riskParam.buildParams(new PersonIdParam(personId));
        return buildRequest(riskParam, null, callBack);
    }

    /**
     * 主页风险动态
     */
    public BridgeRequest buildDynamic(String setPersonId, NetworkRequestCallBack<List<RiskBannerModel>> callBack) {
        BossDynamicEnterParam param = new BossDynamicEnterParam();
        // Uses the setPersonId argument instead of the instance field, so this request can target
        // a different person from the one this object was built for.
        param.buildParams(new PersonIdParam(setPersonId));
        // Turns toast display off for this request only, unlike the other build methods here,
        // which pass a null config.
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setShowToast(false);
        return buildRequest(param, requestConfig, callBack);
    }

    /**
     * 主页关联公司
     */
    public BridgeRequest buildHome(NetworkRequestCallBack<BossHomeReModel> callBack) {
        BossHomeReParam homeParam = new BossHomeReParam();
        homeParam.buildParams(new PersonIdParam(personId));
        return buildRequest(homeParam, null, callBack);
    }

    /**
     * 风险分类
     */
    public BridgeRequest buildRiskFocus(NetworkRequestCallBack<List<BossRiskFocusModel>> callBack) {
        BossRiskFocusParam param = new BossRiskFocusParam();
        // BossRiskFocusParam receives the ID through a setter instead of a public field.
        param.setPersonId(personId);
        return buildRequest(param, null, callBack);
    }

    /**
     * 获取全部关联企业
     */
    public BridgeRequest requestCompanyAll(int page, NetworkRequestCallBack<BossCompanyListModel> callBack) {
        CompanyAllParam companyAllParam = new CompanyAllParam();
        // The int page is sent as text, for example page 2 gives "2", and with the default
        // pageSize the size is "5". The page is not range-checked, so 0 or a negative value is
        // sent unchanged.
        companyAllParam.page = String.valueOf(page);
        companyAllParam.size = String.valueOf(pageSize);
        companyAllParam.personId = personId;
        // Uses the executeRequest overload with an extra false argument. requestPersonHold,
        // requestFinalBenefit and requestDirector do the same, while requestLegal, requestStock,
        // requestNews and the before* methods use the two-argument form.
        return executeRequest(companyAllParam, false, callBack);
    }


    /**
     * 获取个人信息 间接持股
     */
    public BridgeRequest requestIndirectHold(int page, NetworkRequestCallBack<PersonHoldListModel> callBack) {
        BoseIndirectHoldParam boseIndirectHoldParam = new BoseIndirectHoldParam();
        // Sets only the ID and page. No size is sent, so this list does not follow pageSize.
        boseIndirectHoldParam.personId = personId;
        boseIndirectHoldParam.page = String.valueOf(page);
        return executeRequest(boseIndirectHoldParam, callBack);
    }

    /**
     * 获取个人信息 直接持股
     */
    public BridgeRequest requestPersonHold(int page, NetworkRequestCallBack<PersonHoldListModel> callBack) {
        PersonHoldParam personHoldParam = new PersonHoldParam();
        // Page and size are filled the same way as in requestCompanyAll, for example page 1 gives
        // page "1" and size "5".
        personHoldParam.page = String.valueOf(page);
        personHoldParam.size = String.valueOf(pageSize);
        personHoldParam.personId = personId;
        return executeRequest(personHoldParam, false, callBack);
    }

    /**
     * 获取个人信息 最终受益人
     */
    public BridgeRequest requestFinalBenefit(int page, NetworkRequestCallBack<BossCompanyListModel> callBack) {
        // The response is the same BossCompanyListModel as the company, legal, stock and director
        // lists, as registered above.
        FinalBenefitParam param = new FinalBenefitParam();
        param.page = String.valueOf(page);
        param.size = String.valueOf(pageSize);
        param.personId = personId;
        return executeRequest(param, false, callBack);
    }

    /**
     * 获取法人信息
     */
    public BridgeRequest requestLegal(int page, NetworkRequestCallBack<BossCompanyListModel> callBack) {
        // Fills the same fields as requestCompanyAll but calls executeRequest without the extra
        // false argument.
        LegalpersonParam legalpersonParam = new LegalpersonParam();
        legalpersonParam.page = String.valueOf(page);
        legalpersonParam.size = String.valueOf(pageSize);
        legalpersonParam.personId = personId;
        return executeRequest(legalpersonParam, callBack);
    }

    /**
     * 获取个人信息 股东信息 直接持股
     */
    public BridgeRequest requestStock(int page, NetworkRequestCallBack<BossCompanyListModel> callBack) {
        // Has the same shape as requestLegal, differing only in parameter class and therefore in
        // the registered path.
        StockHoldParam stockHoldParam = new StockHoldParam();
        stockHoldParam.page = String.valueOf(page);
        stockHoldParam.size = String.valueOf(pageSize);
        stockHoldParam.personId = personId;
        return executeRequest(stockHoldParam, callBack);
    }

    /**
     * 获取个人信息 高管信息
     */
    public BridgeRequest requestDirector(int page, NetworkRequestCallBack<BossCompanyListModel> callBack) {
        // Sends page and size like requestCompanyAll and also passes the extra false argument.
        DirectorParam directorParam = new DirectorParam();
        directorParam.page = String.valueOf(page);
        directorParam.size = String.valueOf(pageSize);
        directorParam.personId = personId;
        return executeRequest(directorParam, false, callBack);
    }

    /**
     * 个人信息 舆情信息
     */
    public BridgeRequest requestNews(int page, NetworkRequestCallBack<BossNewsModel> callBack) {
        // Fills exactly the same fields as buildNews. The two differ only in handing the parameter
        // to executeRequest rather than to buildRequest with a null config.
        BossNewsParam newsParam = new BossNewsParam();
        newsParam.page = String.valueOf(page);
        newsParam.size = String.valueOf(pageSize);
        newsParam.personId = personId;
        return executeRequest(newsParam, callBack);
    }

    /**
     * 个人信息 舆情信息 分页
     */
    public BridgeRequest buildNews(int page, NetworkRequestCallBack<BossNewsModel> callBack) {
        // Returns the result of buildRequest, so the caller holds the request handle.
        BossNewsParam newsParam = new BossNewsParam();
        newsParam.page = String.valueOf(page);
        newsParam.size = String.valueOf(pageSize);
        newsParam.personId = personId;
        return buildRequest(newsParam, null, callBack);
    }

    /**
     * 控股任职公司信息
     */
    public BridgeRequest beforeHoldCompany(final int page, NetworkRequestCallBack<BossHistoryListModel> callBack) {
        // The before* methods set the page and ID through setters and send no size. Each response
        // is parsed as BossHistoryListModel.
        BeforeHoldEnterpriseParam param = new BeforeHoldEnterpriseParam();
        // The final modifier on page only blocks reassignment inside the method and has no effect
        // on what is sent.
        param.setPage(String.valueOf(page));
        param.setPersonId(personId);
        return executeRequest(param, callBack);
    }

    /**
     * 关联的企业列表
     */
    public BridgeRequest beforeCompany(final int page, NetworkRequestCallBack<BossHistoryListModel> callBack) {
        // Has the same fill pattern as beforeHoldCompany. Only the parameter class, and therefore
        // the registered path, differs.
        BeforeCompanyParam companyParam = new BeforeCompanyParam();
        companyParam.setPage(String.valueOf(page));
        companyParam.setPersonId(personId);
        return executeRequest(companyParam, callBack);
    }

    /**
     * 法人信息
     */
    public BridgeRequest beforeLegalPerson(final int page, NetworkRequestCallBack<BossHistoryListModel> callBack) {
        // Has the same pattern as beforeHoldCompany, with BeforeLegalPersonParam selecting its own
        // registered path.
        BeforeLegalPersonParam param = new BeforeLegalPersonParam();
        param.setPage(String.valueOf(page));
        param.setPersonId(personId);
        return executeRequest(param, callBack);
    }

    /**
     * 股东信息
     */
    public BridgeRequest beforeStockHolder(final int page, NetworkRequestCallBack<BossHistoryListModel> callBack) {
        // Has the same pattern as beforeHoldCompany, with BeforeStockHolderParam selecting its own
        // registered path.
        BeforeStockHolderParam stockHolderParam = new BeforeStockHolderParam();
        stockHolderParam.setPage(String.valueOf(page));
        stockHolderParam.setPersonId(personId);
        return executeRequest(stockHolderParam, callBack);
    }

    /**
     * 高管信息
     */
    public BridgeRequest beforeDirector(final int page, NetworkRequestCallBack<BossHistoryListModel> callBack) {
        // BeforeManagerParam is the parameter class registered for this path, despite the method
        // being named beforeDirector.
        BeforeManagerParam managerParam = new BeforeManagerParam();
        managerParam.setPage(String.valueOf(page));
        managerParam.setPersonId(personId);
        return executeRequest(managerParam, callBack);
    }

    /**
     * 最终受益人
     */
    public BridgeRequest beforeFinalBenefit(final int page, NetworkRequestCallBack<BossHistoryListModel> callBack) {
        BeforeFinalBenefitParam param = new BeforeFinalBenefitParam();
        // Unlike the other before* methods, this one assigns page and personId directly as fields
        // rather than through setters. It still sends no size.
        param.page = String.valueOf(page);
        param.personId = personId;
        return executeRequest(param, callBack);
    }

}
