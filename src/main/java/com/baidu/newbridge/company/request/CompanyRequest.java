/*
 * Builds and sends the company-detail network calls for one company, identified by the pid given
 * at construction. A static block registers each param class with a group label, an endpoint path,
 * the type its response is read as and, for most entries, a request priority. Because of this,
 * each method only fills a param object and hands it to the inherited buildRequest or
 * executeRequest. Many calls come in pairs: a build form that returns the BridgeRequest from
 * buildRequest with an explicit or null RequestConfig, and a request form that goes through
 * executeRequest. Methods without a pid argument read the shared pid field, while those with one
 * send the argument instead.
 */
package com.baidu.newbridge.company.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.comment.model.CommentListModel;
import com.baidu.newbridge.comment.request.param.CommentListParam;
import com.baidu.newbridge.company.hk.model.HKStockCompanyInfoModel;
import com.baidu.newbridge.company.hk.model.HKStockDetailInfoModel;
import com.baidu.newbridge.company.hk.param.HKCompanyDetailHeadInfoParam;
import com.baidu.newbridge.company.hk.param.HKStockCompanyInfoParam;
import com.baidu.newbridge.company.hk.param.HKStockDetailInfoParam;
import com.baidu.newbridge.company.hk.param.HKStockJiuGongGeParam;
import com.baidu.newbridge.company.model.AgentInfoModel;
import com.baidu.newbridge.company.model.AiBotTipModel;
import com.baidu.newbridge.company.model.BranchInsuranceNumModel;
import com.baidu.newbridge.company.model.CompanyCommentModel;
import com.baidu.newbridge.company.model.CompanyDynamicCountModel;
import com.baidu.newbridge.company.model.CompanyGongXuTipModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.CompanyNewsModel;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.model.CompanyStockInfoModel;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.newbridge.company.model.FocusTipModel;
import com.baidu.newbridge.company.model.GuessUWantBean;
import com.baidu.newbridge.company.model.InsuranceNumModel;
import com.baidu.newbridge.company.model.InvoiceHeadCountModel;
import com.baidu.newbridge.company.model.InvoiceHeadModel;
import com.baidu.newbridge.company.model.MonitorCountModel;
import com.baidu.newbridge.company.model.NewThreeBoardMode;
import com.baidu.newbridge.company.model.RiskBannerModel;
import com.baidu.newbridge.company.model.RiskCountModel;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.request.param.AgentInfoParam;
import com.baidu.newbridge.company.request.param.BranchInsuranceNumParam;
import com.baidu.newbridge.company.request.param.CompanyAiBotTipParam;
import com.baidu.newbridge.company.request.param.CompanyDynamicCountParam;
import com.baidu.newbridge.company.request.param.CompanyGongXuTipParam;
import com.baidu.newbridge.company.request.param.CompanyNewsListParam;
import com.baidu.newbridge.company.request.param.CompanyNewsParam;
import com.baidu.newbridge.company.request.param.GuessParam;
import com.baidu.newbridge.company.request.param.InsuranceNumListParam;
import com.baidu.newbridge.company.request.param.InvoiceHeadCountParam;
import com.baidu.newbridge.company.request.param.InvoiceHeadParam;
import com.baidu.newbridge.company.request.param.InvoiceHeadUnlockParam;
import com.baidu.newbridge.company.request.param.MonitorCountParam;
import com.baidu.newbridge.company.request.param.PayNotableDescParams;
import com.baidu.newbridge.company.request.param.RefreshCompanyInfoParam;
import com.baidu.newbridge.company.request.param.RiskCountParam;
import com.baidu.newbridge.company.request.param.SaveInvoiceParam;
import com.baidu.newbridge.company.request.param.UserCountParam;
import com.baidu.newbridge.company.ui.PidParams;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayNotableItemModel;
import com.baidu.newbridge.order.pay.model.PayNotableModel;
import com.baidu.newbridge.order.pay.request.CompPayRightParams;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 公司详情请求
 */
public class CompanyRequest extends AppRequest {

    /**
     * Base for the counts below. Every use is DEFAULT_VALUE + 1, so the retry count set on
     * RequestConfig and the int handed to executeRequest both come out as 1.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Company id set by the constructor and read by each method that fills a pid without taking
     * one as an argument. It is public, so a caller can change it between calls, and later
     * requests will carry the new value.
     */
    public String pid;

    static {
        // Each entry pairs a param class with a group label, a path from createB2BUrlModel, a
        // response type and usually a priority. The methods below pick an endpoint only through
        // the param class they create.
        addProtocol("公司详情", CompanyInfoParam.class, createB2BUrlModel("/appcompdata/headInfoV2Ajax"), CompanyInfoModel.class, Request.Priority.HIGH);
        addProtocol("公司详情", CompanySummaryParam.class, createB2BUrlModel("/app/compHeadSummaryAjax"), CompanySummaryModel.class, Request.Priority.HIGH);
        // List responses are given as a TypeToken so the element type CompanyServiceModel is kept;
        // a plain class literal could only name List.
        addProtocol("公司详情", CompanyServiceParam.class, createB2BUrlModel("/detail/getCompTabsAjax"),
                new TypeToken<List<CompanyServiceModel>>() {
                }.getType(), Request.Priority.HIGH);
        addProtocol("公司详情", CompanyStockInfoParam.class, createB2BUrlModel("/c/stockbasicinfoAjax"), CompanyStockInfoModel.class, Request.Priority.HIGH);
        // Follow, unfollow and the two SMS calls use IMMEDIATE priority. Adding a follow is read
        // as Object, while removing one is read as Void.
        addProtocol("公司详情", AddFollowParam.class, createB2BUrlModel("/my/addCollectAjax"), Object.class, Request.Priority.IMMEDIATE);
        addProtocol("公司详情", DelFollowParam.class, createB2BUrlModel("/my/delCollectAjax"), Void.class, Request.Priority.IMMEDIATE);
        addProtocol("公司详情", RiskParam.class, createB2BUrlModel("/apps/compRiskTotalAjax"), RiskModel.class, Request.Priority.HIGH);
        addProtocol("公司详情", RiskBannerParam.class, createB2BUrlModel("/app/compIntelAjax"),
                new TypeToken<List<RiskBannerModel>>() {
                }.getType(), Request.Priority.HIGH);
        addProtocol("公司详情", SendSmsParam.class, createB2BUrlModel("/m/getCaptchaHideAjax"), Void.class, Request.Priority.IMMEDIATE);
        addProtocol("公司详情", CommitSmsParam.class, createB2BUrlModel("/m/addPhoneHideAjax"), Void.class, Request.Priority.IMMEDIATE);
        addProtocol("公司详情", FocusTipParam.class, createB2BUrlModel("/m/tipShowAjax"), FocusTipModel.class, Request.Priority.HIGH);
        addProtocol("公司详情", FocusTipHideParam.class, createB2BUrlModel("/m/tipHideAjax"), Void.class, Request.Priority.NORMAL);
        addProtocol("公司详情", CompanyNewThreeBoardInfoParam.class, createB2BUrlModel("/m/getNewOTCBasicInfoAjax"), NewThreeBoardMode.class, Request.Priority.HIGH);
        addProtocol("公司详情", CompanyCommentParam.class, createB2BUrlModel("/app/getQAOnlyOneByBidAjax"), CompanyCommentModel.class, Request.Priority.NORMAL);
        addProtocol("公司详情", RiskCountParam.class, createB2BUrlModel("/app/riskIndexAjax"), RiskCountModel.class, Request.Priority.NORMAL);
        addProtocol("公司详情", MonitorCountParam.class, createB2BUrlModel("/zxcenter/getMonitorNumAjax"), MonitorCountModel.class, Request.Priority.NORMAL);
        // UserCountParam shares RiskCountModel with RiskCountParam, which is why
        // requestUserCount's callback is typed on RiskCountModel.
        addProtocol("公司详情", UserCountParam.class, createB2BUrlModel("/detail/checkUseCountAjax"), RiskCountModel.class, Request.Priority.NORMAL);
        addProtocol("公司详情", CompanyNewsParam.class, createB2BUrlModel("/app/getNewsInfoAjax"), CompanyNewsModel.class, Request.Priority.HIGH);
        addProtocol("公司详情", CompanyNewsListParam.class, createB2BUrlModel("/app/getNewsListAjax"), CompanyNewsModel.class, Request.Priority.HIGH);
        addProtocol("公司详情", RefreshCompanyInfoParam.class, createB2BUrlModel("/app/pidRefreshAjax"), Void.class, Request.Priority.HIGH);
        addProtocol("公司详情", HKStockDetailInfoParam.class, createB2BUrlModel("/c/hkstockstockinforajax"), HKStockDetailInfoModel.class, Request.Priority.HIGH);
        // The Hong Kong head info reuses CompanyInfoModel, the same type as the mainland head.
        // This entry and several later ones pass no priority, so they go through the shorter
        // addProtocol overload.
        addProtocol("公司详情", HKCompanyDetailHeadInfoParam.class, createB2BUrlModel("/app/hkCompHeadAjax"), CompanyInfoModel.class);
        addProtocol("公司详情", HKStockJiuGongGeParam.class, createB2BUrlModel("/app/hstockNavigationListAjax"), new TypeToken<List<CompanyServiceModel>>() {
        }.getType());
        addProtocol("公司详情", HKStockCompanyInfoParam.class, createB2BUrlModel("/hkstock/hkStockInfoAjax"), HKStockCompanyInfoModel.class);
        addProtocol("问答", CommentListParam.class, createB2BUrlModel("/app/getHomeQuestionListAjax"), CommentListModel.class, Request.Priority.HIGH);
        // The only entry built with createB2BCrmUrlModel rather than createB2BUrlModel, so this
        // call uses a different URL model from the rest.
        addProtocol("问答", CompanyGongXuTipParam.class, createB2BCrmUrlModel("/business/center/promote/na/queryInteractionInfo"), CompanyGongXuTipModel.class,
                Request.Priority.HIGH);
        addProtocol("问答", CompanyAiBotTipParam.class, createB2BUrlModel("/apps/aiTip"), AiBotTipModel.class, Request.Priority.HIGH);
        addProtocol("公司详情", CompanyDynamicCountParam.class, createB2BUrlModel("/m/selfIntelAjax"), CompanyDynamicCountModel.class,
                Request.Priority.HIGH);
        addProtocol("公司详情", GuessParam.class, createB2BUrlModel("/apps/getRecommendServiceAjax"), new TypeToken<List<GuessUWantBean>>() {
        }.getType(), Request.Priority.HIGH);
        addProtocol("公司详情", PayNotableDescParams.class, createB2BUrlModel("/apps/goodsWindowCompInfoAjax"), new TypeToken<List<PayNotableItemModel>>() {
        }.getType());
        addProtocol("公司详情", AgentInfoParam.class, createB2BUrlModel("/agent/agentInfoAjax"), AgentInfoModel.class);
        addProtocol("公司详情", CompPayRightParams.class, createB2BUrlModel("/apps/goodsWindowCompInfoNewAjax"), PayNotableModel.class);
        addProtocol("公司详情", InvoiceHeadParam.class, createB2BUrlModel("/apps/getInvoiceHeadAjax"), InvoiceHeadModel.class);
        addProtocol("公司详情", InvoiceHeadCountParam.class, createB2BUrlModel("/apps/getUnlockInvoiceNumAjax"), InvoiceHeadCountModel.class);
        addProtocol("公司详情", InvoiceHeadUnlockParam.class, createB2BUrlModel("/apps/unlockInvoiceBankAjax"), Void.class);
        addProtocol("公司详情", BranchInsuranceNumParam.class, createB2BUrlModel("/app/getBranchInsuranceNumAjax"),
                new TypeToken<List<BranchInsuranceNumModel>>() {
                }.getType());
        addProtocol("公司详情", InsuranceNumListParam.class, createB2BUrlModel("/app/insuranceNumListAjax"), new TypeToken<List<InsuranceNumModel>>() {
        }.getType());
        addProtocol("公司详情", SaveInvoiceParam.class, createB2BUrlModel("/apps/saveInvoiceHeadAjax"), Void.class);
    }

    /**
     * Stores the pid that later calls read; the context goes to the base class.
     */
    public CompanyRequest(Context context, String pid) {
        super(context);
        this.pid = pid;
    }

    /**
     * 企业问答
     */
    public BridgeRequest buildCompanyComment(NetworkRequestCallBack<CompanyCommentModel> callBack) {
        // Build form of requestCompanyComment. It uses the same param, but with a RequestConfig
        // that turns the toast off.
        CompanyCommentParam companyParam = new CompanyCommentParam();
        companyParam.pid = pid;
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(companyParam, config, callBack);
    }

    /**
     * 企业头部信息
     */
    public BridgeRequest buildCompanyInfo(NetworkRequestCallBack<CompanyInfoModel> callBack) {
        CompanyInfoParam param = new CompanyInfoParam();
        // The pid travels through PidParams and buildParams here, not a direct field as in
        // buildCompanyNews.
        param.buildParams(new PidParams(pid));
        RequestConfig config = new RequestConfig();
        // DEFAULT_VALUE + 1 gives a retry count of 1, and the toast is turned off as well.
        config.setRetryCount(DEFAULT_VALUE + 1);
        config.setShowToast(false);
        return buildRequest(param, config, callBack);
    }

    /**
     * Build form of requestCompanyNews with the toast off; it sends the pid field.
     */
    public BridgeRequest buildCompanyNews(NetworkRequestCallBack<CompanyNewsModel> callBack) {
        CompanyNewsParam param = new CompanyNewsParam();
        param.pid = pid;
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(param, config, callBack);
    }

    /**
     * Sends the pid argument, not the field, so the recommendations can be for a company other
     * than the one this instance was created with.
     */
    public BridgeRequest buildGuess(String pid, NetworkRequestCallBack<List<GuessUWantBean>> callBack) {
        GuessParam param = new GuessParam();
        param.pid = pid;
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(param, config, callBack);
    }

    /**
     * Builds the Hong Kong head request keyed by hkid with a null RequestConfig, so no toast or
     * retry setting is applied here. Compare buildCompanyInfo, which sets both.
     */
    public BridgeRequest buildHKCompanyDetailHeadInfo(String hkid, NetworkRequestCallBack<CompanyInfoModel> callback) {
        HKCompanyDetailHeadInfoParam param = new HKCompanyDetailHeadInfoParam();
        param.setHkid(hkid);
        return buildRequest(param, null, callback);
    }

    /**
     * 问答列表
     */
    public BridgeRequest buildHotTalk(int page, int size, String type, NetworkRequestCallBack<CommentListModel> callBack) {
        CommentListParam param = new CommentListParam();
        // Page and size are sent as strings: for page 2 and size 10 the param carries "2" and
        // "10". type is passed through unchanged, and the pid field is not used.
        param.size = String.valueOf(size);
        param.page = String.valueOf(page);
        param.type = type;
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(param, config, callBack);
    }

    /**
     * Build forms for risk and risk banner pass a null config, unlike the company-info builders,
     * which set retries and the toast.
     */
    public BridgeRequest buildRisk(NetworkRequestCallBack<RiskModel> callBack) {
        RiskParam riskParam = new RiskParam();
        riskParam.buildParams(new PidParams(pid));
        return buildRequest(riskParam, null, callBack);
    }

    public BridgeRequest buildRiskBanner(NetworkRequestCallBack<List<RiskBannerModel>> callBack) {
        RiskBannerParam param = new RiskBannerParam();
        param.buildParams(new PidParams(pid));
        return buildRequest(param, null, callBack);
    }

    /**
     * 服务
     */
    public BridgeRequest buildService(NetworkRequestCallBack<List<CompanyServiceModel>> callBack) {
        CompanyServiceParam param = new CompanyServiceParam();
        param.pid = pid;
        RequestConfig config = new RequestConfig();
        // Only the retry count of 1 is set; the toast stays at RequestConfig's default, unlike
        // buildCompanyInfo.
        config.setRetryCount(DEFAULT_VALUE + 1);
        return buildRequest(param, config, callBack);
    }

    /**
     * 企业概况
     */
    public BridgeRequest buildSummaryInfo(NetworkRequestCallBack<CompanySummaryModel> callBack) {
        // Same PidParams route as buildCompanyInfo, but again only the retry count is set on the
        // config.
        CompanySummaryParam param = new CompanySummaryParam();
        param.buildParams(new PidParams(pid));
        RequestConfig config = new RequestConfig();
        config.setRetryCount(DEFAULT_VALUE + 1);
        return buildRequest(param, config, callBack);
    }

    /**
     * Chooses the goods-window source from pid. A null or empty pid leaves windowSource "2" and
     * sets no pid on the param, while a pid such as "abc" is copied over and switches windowSource
     * to "1". Nothing is returned, so results arrive only through callBack.
     */
    public void comPayRightInfo(String pid, NetworkRequestCallBack<PayNotableModel> callBack) {
        CompPayRightParams params = new CompPayRightParams();
        params.windowSource = "2";
        if (!TextUtils.isEmpty(pid)) {
            params.pid = pid;
            params.windowSource = "1";
        }
        executeRequest(params, false, callBack);

    }

    public String getPid() {
        return pid;
    }

    /**
     * 企业互动信息提示
     */
    public BridgeRequest gongXuTip(String pid, NetworkRequestCallBack<CompanyGongXuTipModel> callBack) {
        // The pid argument is nested in InnerParam and attached as param.param, so it sits one
        // level down in the param object rather than as a top-level field like the other params.
        CompanyGongXuTipParam param = new CompanyGongXuTipParam();
        CompanyGongXuTipParam.InnerParam innerParam = new CompanyGongXuTipParam.InnerParam();
        innerParam.pid = pid;
        param.param = innerParam;
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(param, config, callBack);
    }

    /**
     * Goes through the two-argument executeRequest. hkStockCompanyInfoBuild below builds the same
     * param with a null config.
     */
    public BridgeRequest hkStockCompanyInfo(String hkid, NetworkRequestCallBack<HKStockCompanyInfoModel> callback) {
        HKStockCompanyInfoParam param = new HKStockCompanyInfoParam();
        param.hkid = hkid;
        return executeRequest(param, callback);
    }


    public BridgeRequest hkStockCompanyInfoBuild(String hkid, NetworkRequestCallBack<HKStockCompanyInfoModel> callback) {
        HKStockCompanyInfoParam param = new HKStockCompanyInfoParam();
        param.hkid = hkid;
        return buildRequest(param, null, callback);
    }

    /**
     * Only an execute form exists for the Hong Kong stock detail; hkid goes in through setHkid.
     */
    public BridgeRequest hkStockDetailInfo(String hkid, NetworkRequestCallBack<HKStockDetailInfoModel> callback) {
        HKStockDetailInfoParam param = new HKStockDetailInfoParam();
        param.setHkid(hkid);
        return executeRequest(param, callback);
    }

    /**
     * Returns a list of CompanyServiceModel, the same element type the mainland service tabs use.
     * hkStockJiuGongGeInfoBuild is its build form with a null config.
     */
    public BridgeRequest hkStockJiuGongGeInfo(String hkid, NetworkRequestCallBack<List<CompanyServiceModel>> callback) {
        HKStockJiuGongGeParam param = new HKStockJiuGongGeParam();
        param.hkid = hkid;
        return executeRequest(param, callback);
    }

    public BridgeRequest hkStockJiuGongGeInfoBuild(String hkid, NetworkRequestCallBack<List<CompanyServiceModel>> callback) {
        HKStockJiuGongGeParam param = new HKStockJiuGongGeParam();
        param.hkid = hkid;
        return buildRequest(param, null, callback);
    }


    /**
     * Sends an empty MonitorCountParam with no pid or other field set, so the result does not
     * depend on this instance's company.
     */
    public BridgeRequest monitorCount(final NetworkRequestCallBack<MonitorCountModel> callBack) {
        return executeRequest(new MonitorCountParam(), false, callBack);
    }

    /**
     * The isRefresh argument is what goes into the param's pid through setPid; the pid field is
     * not used.
     */
    public BridgeRequest refreshCompanyInfo(String isRefresh, NetworkRequestCallBack<Void> callback) {
        RefreshCompanyInfoParam refreshCompanyInfoParam = new RefreshCompanyInfoParam();
        refreshCompanyInfoParam.setPid(isRefresh);
        return executeRequest(refreshCompanyInfoParam, callback);
    }

    /**
     * Uses the pid argument with the false flag. The method returns nothing, so results reach the
     * caller only through callBack.
     */
    public void requestAgentInfo(String pid, NetworkRequestCallBack<AgentInfoModel> callBack) {
        AgentInfoParam param = new AgentInfoParam();
        param.pid = pid;
        executeRequest(param, false, callBack);
    }

    public void requestAiTip(NetworkRequestCallBack<AiBotTipModel> callBack) {
        CompanyAiBotTipParam param = new CompanyAiBotTipParam();
        param.pid = pid;
        // The page URL is the B2B host, then "/company_detail_", then the pid field appended as
        // is. For a pid of 123, it ends in "/company_detail_123".
        String url = BridgeGatewayApi.getB2BHost() + "/company_detail_" + pid;
        param.currentPageURL = url;
        executeRequest(param, false, callBack);
    }

    /**
     * Uses the pid argument and the two-argument executeRequest, unlike the false-flag calls
     * around it.
     */
    public void requestBranchInsuranceNum(String pid, NetworkRequestCallBack<List<BranchInsuranceNumModel>> callBack) {
        BranchInsuranceNumParam param = new BranchInsuranceNumParam();
        param.pid = pid;
        executeRequest(param, callBack);
    }

    /**
     * The callback is raw, and the endpoint is registered with Void. Of the two SMS calls, only
     * this one carries the pid field, alongside the phone and captcha.
     */
    public void requestCommitSms(String cellphone, String captcha, NetworkRequestCallBack callBack) {
        CommitSmsParam param = new CommitSmsParam();
        param.cellphone = cellphone;
        param.captcha = captcha;
        param.pid = pid;
        executeRequest(param, callBack);
    }

    public BridgeRequest requestCompanyComment(NetworkRequestCallBack<CompanyCommentModel> callBack) {
        CompanyCommentParam companyParam = new CompanyCommentParam();
        companyParam.pid = pid;
        // Execute form of buildCompanyComment, using the false flag in place of a toast-off
        // config.
        return executeRequest(companyParam, false, callBack);
    }

    public BridgeRequest requestCompanyInfo(NetworkRequestCallBack<CompanyInfoModel> callBack) {
        CompanyInfoParam param = new CompanyInfoParam();
        param.buildParams(new PidParams(pid));
        // The literal 1 matches DEFAULT_VALUE + 1, which buildCompanyInfo sets as its retry count.
        return executeRequest(param, false, 1, callBack);
    }

    public BridgeRequest requestCompanyNews(NetworkRequestCallBack<CompanyNewsModel> callBack) {
        CompanyNewsParam param = new CompanyNewsParam();
        param.pid = pid;
        return executeRequest(param, false, callBack);
    }

    /**
     * page is converted to a string. Both news calls share CompanyNewsModel as the response type.
     */
    public BridgeRequest requestCompanyNewsList(int page, NetworkRequestCallBack<CompanyNewsModel> callBack) {
        CompanyNewsListParam param = new CompanyNewsListParam();
        param.pid = pid;
        param.page = String.valueOf(page);
        return executeRequest(param, false, callBack);
    }

    /**
     * Tag, date and level are fixed to "all" and page to "1", so every caller gets the first page
     * with those same filters; only the pid argument varies.
     */
    public void requestDynamicCount(String pid, NetworkRequestCallBack<CompanyDynamicCountModel> callBack) {
        CompanyDynamicCountParam param = new CompanyDynamicCountParam();
        param.pid = pid;
        param.tag = "all";
        param.date = "all";
        param.level = "all";
        param.page = "1";
        executeRequest(param, false, callBack);
    }

    /**
     * Sends an empty FocusTipParam; requestHideFocusTip sends the matching hide call.
     */
    public void requestFocusTip(NetworkRequestCallBack<FocusTipModel> callBack) {
        FocusTipParam param = new FocusTipParam();
        executeRequest(param, callBack);
    }

    /**
     * When isFollow is true, the pid field is sent through AddFollowParam; when false, through
     * DelFollowParam. The callback is raw, and the two registered result types differ: Object for
     * adding and Void for removing.
     */
    public void requestFollow(boolean isFollow, NetworkRequestCallBack callBack) {
        if (isFollow) {
            AddFollowParam param = new AddFollowParam();
            param.pid = pid;
            executeRequest(param, callBack);
        } else {
            DelFollowParam param = new DelFollowParam();
            param.pid = pid;
            executeRequest(param, callBack);
        }
    }


    /**
     * Uses the pid argument through setPid. This endpoint yields a list of PayNotableItemModel,
     * while comPayRightInfo yields a single PayNotableModel.
     */
    public void requestGoodsWindowCompInfo(String pid, NetworkRequestCallBack<List<PayNotableItemModel>> callBack) {
        PayNotableDescParams params = new PayNotableDescParams();
        params.setPid(pid);
        executeRequest(params, false, callBack);
    }

    public BridgeRequest requestHKCompanyDetailHeadInfo(String hkid, NetworkRequestCallBack<CompanyInfoModel> callBack) {
        HKCompanyDetailHeadInfoParam param = new HKCompanyDetailHeadInfoParam();
        param.setHkid(hkid);
        // Execute form of buildHKCompanyDetailHeadInfo, keyed by hkid rather than pid.
        return executeRequest(param, callBack);
    }

    public void requestHideFocusTip() {
        FocusTipHideParam param = new FocusTipHideParam();
        // Passes a null callback, so the caller gets no result or failure from this call.
        executeRequest(param, null);
    }

    public void requestInsuranceNum(String pid, NetworkRequestCallBack<List<InsuranceNumModel>> callBack) {
        InsuranceNumListParam param = new InsuranceNumListParam();
        param.pid = pid;
        // Uses the pid argument; compare requestBranchInsuranceNum, which sends its own list param
        // the same way.
        executeRequest(param, callBack);
    }

    public BridgeRequest requestInvoiceHead() {
        InvoiceHeadParam param = new InvoiceHeadParam();
        param.pid = pid;
        // Returns a built request with a fresh default RequestConfig and a null callback, so no
        // handler for the InvoiceHeadModel result is attached here.
        return buildRequest(param, new RequestConfig(), null);
    }

    public BridgeRequest requestInvoiceHeadCount() {
        InvoiceHeadCountParam param = new InvoiceHeadCountParam();
        // Takes no pid, so the count is requested without any company id and with no callback
        // attached.
        return buildRequest(param, new RequestConfig(), null);
    }

    public BridgeRequest requestNewThreeBoardInfo(String pid, NetworkRequestCallBack<NewThreeBoardMode> callBack) {
        CompanyNewThreeBoardInfoParam param = new CompanyNewThreeBoardInfoParam();
        param.pid = pid;
        // Uses the pid argument, with the same false flag and count of 1 as requestCompanyInfo.
        return executeRequest(param, false, 1, callBack);
    }

    public BridgeRequest requestRisk(NetworkRequestCallBack<RiskModel> callBack) {
        RiskParam riskParam = new RiskParam();
        riskParam.buildParams(new PidParams(pid));
        // Execute form of buildRisk; the pid field goes through PidParams.
        return executeRequest(riskParam, callBack);
    }

    public BridgeRequest requestRiskBanner(NetworkRequestCallBack<List<RiskBannerModel>> callBack) {
        RiskBannerParam param = new RiskBannerParam();
        param.buildParams(new PidParams(pid));
        // Execute form of buildRiskBanner, using the same PidParams route.
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestRiskCount(NetworkRequestCallBack<RiskCountModel> callBack) {
        RiskCountParam param = new RiskCountParam();
        // Unlike RiskParam, RiskCountParam takes the pid as a plain field.
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public void requestSendSms(String cellphone, NetworkRequestCallBack callBack) {
        SendSmsParam param = new SendSmsParam();
        param.cellphone = cellphone;
        // Sends only the phone number; the pid is not sent until requestCommitSms.
        executeRequest(param, callBack);
    }

    public BridgeRequest requestService(NetworkRequestCallBack<List<CompanyServiceModel>> callBack) {
        CompanyServiceParam param = new CompanyServiceParam();
        param.pid = pid;
        // The 1 is DEFAULT_VALUE + 1, matching the retry count that buildService sets.
        return executeRequest(param, DEFAULT_VALUE + 1, callBack);
    }

    public BridgeRequest requestStockInfo(String pid, NetworkRequestCallBack<CompanyStockInfoModel> callBack) {
        CompanyStockInfoParam param = new CompanyStockInfoParam();
        // Uses the pid argument rather than the field.
        param.pid = pid;
        return executeRequest(param, false, DEFAULT_VALUE + 1, callBack);
    }

    public BridgeRequest requestSummaryInfo(NetworkRequestCallBack<CompanySummaryModel> callBack) {
        CompanySummaryParam param = new CompanySummaryParam();
        param.buildParams(new PidParams(pid));
        // Execute form of buildSummaryInfo, passing the same count of 1.
        return executeRequest(param, DEFAULT_VALUE + 1, callBack);
    }

    public BridgeRequest requestUserCount(PayType type, NetworkRequestCallBack<RiskCountModel> callBack) {
        UserCountParam param = new UserCountParam();
        param.pid = pid;
        // type must be non-null, since getSType is called on it directly. Its result is sent with
        // the pid field.
        param.type = type.getSType();
        return executeRequest(param, callBack);
    }

    public void saveInvoiceHead(NetworkRequestCallBack<Void> callBack) {
        SaveInvoiceParam param = new SaveInvoiceParam();
        // Sends only the pid field and reports through a Void callback.
        param.pid = pid;
        executeRequest(param, callBack);
    }

    public void unlockInvoiceHead(final NetworkRequestCallBack<Void> callBack) {
        InvoiceHeadUnlockParam param = new InvoiceHeadUnlockParam();
        // Unlock also sends only the pid field. It is a separate endpoint from
        // requestInvoiceHeadCount, which sends no pid.
        param.pid = pid;
        executeRequest(param, callBack);
    }
}
