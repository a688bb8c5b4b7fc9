/*
 * Maps each request parameter class of the mine page to an endpoint path, a response type and, for
 * most, a Volley priority. It then offers one method per call, which builds the matching parameter
 * object, fills it from the caller's arguments and hands it to the inherited executeRequest. The
 * registrations sit in the static initializer, so they run once when the class is initialised,
 * before any constructor or method here can run. The methods differ in which executeRequest
 * overload they use (a boolean flag, a RequestConfig, or neither) and in whether they return the
 * BridgeRequest.
 */
package com.baidu.newbridge.main.mine.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.main.mine.model.ContactModel;
import com.baidu.newbridge.main.mine.model.DeletePullDataRecordModel;
import com.baidu.newbridge.main.mine.model.InviteCodeModel;
import com.baidu.newbridge.main.mine.model.LuckyWordModel;
import com.baidu.newbridge.main.mine.model.MemberCardModel;
import com.baidu.newbridge.main.mine.model.MineBannerModel;
import com.baidu.newbridge.main.mine.model.MineHuoDongCardModel;
import com.baidu.newbridge.main.mine.model.MineLabelModel1;
import com.baidu.newbridge.main.mine.model.MineUserCenterInfoModel;
import com.baidu.newbridge.main.mine.model.MyCollectCountModel;
import com.baidu.newbridge.main.mine.model.PullDataRecordAgainModel;
import com.baidu.newbridge.main.mine.model.RQCodeModel;
import com.baidu.newbridge.main.mine.model.SignInfoModel;
import com.baidu.newbridge.main.mine.model.SignModel;
import com.baidu.newbridge.main.mine.model.StatisticalModel;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.main.mine.request.param.CloseReadPointParam;
import com.baidu.newbridge.main.mine.request.param.ContactParam;
import com.baidu.newbridge.main.mine.request.param.DataSendEmailParam;
import com.baidu.newbridge.main.mine.request.param.DeletePullDataRecordParam;
import com.baidu.newbridge.main.mine.request.param.HuoDongCardParam;
import com.baidu.newbridge.main.mine.request.param.InviteCodeParam;
import com.baidu.newbridge.main.mine.request.param.LuckyWordParam;
import com.baidu.newbridge.main.mine.request.param.MemberCardParam;
import com.baidu.newbridge.main.mine.request.param.MineBannerParam;
import com.baidu.newbridge.main.mine.request.param.MineLabelParam;
import com.baidu.newbridge.main.mine.request.param.MineUserCenterInfoParam;
import com.baidu.newbridge.main.mine.request.param.MyCollectParam;
import com.baidu.newbridge.main.mine.request.param.PullDataRecordAgainParam;
import com.baidu.newbridge.main.mine.request.param.RQCodeParam;
import com.baidu.newbridge.main.mine.request.param.SearchPullDataRecordModel;
import com.baidu.newbridge.main.mine.request.param.SearchPullDataRecordParam;
import com.baidu.newbridge.main.mine.request.param.SignInfoParam;
import com.baidu.newbridge.main.mine.request.param.SignParam;
import com.baidu.newbridge.main.mine.request.param.StatisticalParam;
import com.baidu.newbridge.main.mine.request.param.VipParam;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MineRequest extends AppRequest {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant. Other classes read it at run time, and that first read initialises this class and
     * runs every registration below. The two constants after it are inlined into callers instead
     * and do not trigger initialisation.
     */
    public static final String TYPE_USERINFO;
    public static final String TYPE_INVITE_CODE = "TYPE_INVITE_CODE";
    public static final String TYPE_USERINFO_LOCAL = "TYPE_USERINFO_LOCAL";

    static {
        TYPE_USERINFO = "TYPE_USERINFO";
        // Group label for every registration after the first, which passes the same text as a
        // literal.
        String str = "我的";
        // Each addProtocol call ties a parameter class to a path, the model class the response is
        // read into, and a Volley priority. With HIGH, these reads are taken from the queue ahead
        // of NORMAL and LOW requests.
        addProtocol("我的", MyCollectParam.class,
                createB2BUrlModel("/m/focusListAjax"),
                MyCollectCountModel.class,
                Request.Priority.HIGH);
        // Built with createUrlModel. Every other entry uses createB2BUrlModel, except the label
        // entry, which uses createB2BCrmUrlModel.
        addProtocol(str, ContactParam.class,
                createUrlModel("/public/config/get"),
                ContactModel.class,
                Request.Priority.HIGH);
        addProtocol(str, MineBannerParam.class,
                createB2BUrlModel("/app/getUcBannerInfoAjax"),
                MineBannerModel.class,
                Request.Priority.HIGH);
        addProtocol(str, VipParam.class,
                createB2BUrlModel("/usercenter/getvipinfoajax"),
                VipModel.class,
                Request.Priority.HIGH);
        // IMMEDIATE is Volley's top priority. SignParam, SignInfoParam, InviteCodeParam, the
        // delete and re-export params, HuoDongCardParam and the last three entries all use it, so
        // they leave the queue before the HIGH reads.
        addProtocol(str, SignParam.class,
                createB2BUrlModel("/usercenter/userSignAjax"),
                SignModel.class,
                Request.Priority.IMMEDIATE);
        addProtocol(str, SignInfoParam.class,
                createB2BUrlModel("/zxcenter/cumulativeSignInAjax"),
                SignInfoModel.class,
                Request.Priority.IMMEDIATE);
        addProtocol(str, InviteCodeParam.class,
                createB2BUrlModel("/usercenter/submitInviteCodeAjax"),
                InviteCodeModel.class, Request.Priority.IMMEDIATE);
        addProtocol(str, StatisticalParam.class,
                createB2BUrlModel("/zxcenter/userCountsAjax"),
                StatisticalModel.class,
                Request.Priority.HIGH);
        addProtocol(str, SearchPullDataRecordParam.class,
                createB2BUrlModel("/export/exportlistAjax"),
                SearchPullDataRecordModel.class, Request.Priority.HIGH);
        addProtocol(str, DeletePullDataRecordParam.class,
                createB2BUrlModel("/export/exportDelAjax"),
                DeletePullDataRecordModel.class, Request.Priority.IMMEDIATE);
        addProtocol(str, PullDataRecordAgainParam.class,
                createB2BUrlModel("/export/reExportAjax"),
                PullDataRecordAgainModel.class, Request.Priority.IMMEDIATE);
        // A class literal cannot carry a generic type, so an anonymous Gson TypeToken subclass
        // captures List<MineHuoDongCardModel>. The response is then read as a list of cards rather
        // than one object.
        addProtocol(str, HuoDongCardParam.class,
                createB2BUrlModel("/app/getBannerCenterInfoAjax"),
                new TypeToken<List<MineHuoDongCardModel>>() {
                }.getType(), Request.Priority.IMMEDIATE);
        // Void.class as the response type and no priority argument. This entry uses the shorter
        // overload, as do the email, label and user-center entries below.
        addProtocol(str, CloseReadPointParam.class,
                createB2BUrlModel("/app/closeRedPointAjax"), Void.class);
        addProtocol(str, DataSendEmailParam.class,
                createB2BUrlModel("/export/addExportEmailAjax"),
                Void.class);
        addProtocol(str, MineLabelParam.class,
                createB2BCrmUrlModel("/business/center/auth/queryCustOptLabel"),
                MineLabelModel1.class);
        addProtocol(str, MineUserCenterInfoParam.class,
                createB2BUrlModel("/apps/getUserCenterInfoAjax"),
                MineUserCenterInfoModel.class);
        // 赠送好友会员：体验卡信息、随机祝福语、分享链接转短链（二维码内容）
        addProtocol(str, MemberCardParam.class,
                createB2BUrlModel("/usercenter/getMemberCardInfoAjax"),
                MemberCardModel.class, Request.Priority.IMMEDIATE);
        addProtocol(str, LuckyWordParam.class,
                createB2BUrlModel("/usercenter/getLuckyWordAjax"),
                LuckyWordModel.class, Request.Priority.IMMEDIATE);
        addProtocol(str, RQCodeParam.class,
                createB2BUrlModel("/usercenter/getShortUrlAjax"),
                RQCodeModel.class, Request.Priority.IMMEDIATE);
    }

    /**
     * The class declares no instance fields; the Context goes to AppRequest unchanged.
     */
    public MineRequest(Context context) {
        super(context);
    }

    /**
     * 关闭红点
     */
    public void closeReadPoint(String type) {
        CloseReadPointParam param = new CloseReadPointParam();
        param.setType(type);
        // No callback is given, so the caller gets no result back. The param carries only the type
        // string the caller passed.
        executeRequest(param, false, null);
    }

    /**
     * 获取联系信息
     */
    public void requestContactData(NetworkRequestCallBack<ContactModel> netWorkRequestCallBack) {
        executeRequest(new ContactParam(), false, netWorkRequestCallBack);
    }

    /**
     * 我的营销banner
     */
    public BridgeRequest requestMarketBanner(NetworkRequestCallBack<MineBannerModel> netWorkRequestCallBack) {
        // Uses the overload without the boolean flag and returns the BridgeRequest to the caller.
        // requestMineCollectCount and mineLabel also return it but pass false, and
        // requestPullDataRecord passes true.
        return executeRequest(new MineBannerParam(), netWorkRequestCallBack);
    }


    /**
     * 获取收藏数据统计
     */
    public BridgeRequest requestMineCollectCount(NetworkRequestCallBack<MyCollectCountModel> netWorkRequestCallBack) {
        return executeRequest(new MyCollectParam(), false, netWorkRequestCallBack);
    }

    /**
     * 获取vip标识
     */
    public void requestVip(boolean showToast, NetworkRequestCallBack<VipModel> netWorkRequestCallBack) {
        VipParam param = new VipParam();
        // A RequestConfig replaces the boolean flag here. It allows one retry and takes the
        // caller's showToast instead of a fixed value.
        RequestConfig config = new RequestConfig();
        config.setRetryCount(1);
        config.setShowToast(showToast);
        executeRequest(param, config, netWorkRequestCallBack);
    }

    /**
     * 获取用户中心信息
     */
    public void userCenterInfo(NetworkRequestCallBack<MineUserCenterInfoModel> netWorkRequestCallBack) {
        executeRequest(new MineUserCenterInfoParam(), false, netWorkRequestCallBack);
    }

    /**
     * 用户签到
     */
    public void requestSign(NetworkRequestCallBack<SignModel> netWorkRequestCallBack) {
        executeRequest(new SignParam(), false, netWorkRequestCallBack);
    }

    /**
     * 用户签到信息
     */
    public void requestSignInfo(NetworkRequestCallBack<SignInfoModel> netWorkRequestCallBack) {
        // Passes true where the neighbouring sign call passes false. The same true flag is used by
        // verifyInviteCode and the three export-record methods.
        executeRequest(new SignInfoParam(), true, netWorkRequestCallBack);
    }

    /**
     * 我的统计
     */
    public void requestStatistical(int isMonitorClick, NetworkRequestCallBack<StatisticalModel> netWorkRequestCallBack) {
        StatisticalParam param = new StatisticalParam();
        // isMonitorClick is copied as given, with no range check.
        param.setIsMonitorClick(isMonitorClick);
        executeRequest(param, false, netWorkRequestCallBack);
    }

    /**
     * 邀请码验证以及绑定
     */
    public void verifyInviteCode(InviteCodeParam inviteCodeParam, NetworkRequestCallBack<InviteCodeModel> netWorkRequestCallBack) {
        // The caller builds and fills the InviteCodeParam; this method adds nothing to it.
        executeRequest(inviteCodeParam, true, netWorkRequestCallBack);
    }

    /**
     * 导出数据历史记录列表
     */
    public BridgeRequest requestPullDataRecord(String page, String size, String recordId, NetworkRequestCallBack<SearchPullDataRecordModel> netWorkRequestCallBack) {
        SearchPullDataRecordParam param = new SearchPullDataRecordParam();
        param.setPage(page);
        param.setType(size);
        // The record id is set only when it is non-null and non-empty. For example,
        // requestPullDataRecord("1", "20", "", cb) leaves the param's recordid untouched, and so
        // does a null id.
        if (recordId != null && !recordId.isEmpty()) {
            param.setRecordid(recordId);
        }
        // Returns the BridgeRequest, unlike the delete and re-export calls below, which return
        // nothing.
        return executeRequest(param, true, netWorkRequestCallBack);
    }

    /**
     * 删除历史导出记录
     */
    public void deletePullDataRecord(String recordid, NetworkRequestCallBack<DeletePullDataRecordModel> netWorkRequestCallBack) {
        DeletePullDataRecordParam param = new DeletePullDataRecordParam();
        // The record id is passed through unchecked. Null or empty values are not filtered here as
        // they are in requestPullDataRecord.
        param.setRecordid(recordid);
        executeRequest(param, true, netWorkRequestCallBack);
    }


    /**
     * 再次导出历史导出记录
     */
    public void requestPullDataRecordAgain(String recordid, NetworkRequestCallBack<PullDataRecordAgainModel> netWorkRequestCallBack) {
        PullDataRecordAgainParam param = new PullDataRecordAgainParam();
        param.setRecordid(recordid);
        executeRequest(param, true, netWorkRequestCallBack);
    }

    /**
     * 获取活动卡片
     */
    public void requestTaskCard(final NetworkRequestCallBack<List<MineHuoDongCardModel>> netWorkRequestCallBack) {
        // No flag and no param fields. The callback's List type matches the TypeToken registered
        // for HuoDongCardParam.
        executeRequest(new HuoDongCardParam(), netWorkRequestCallBack);
    }

    /**
     * 发送数据到邮箱
     */
    public void dataSendEmail(int type, String recordId, String modelId, int operationType, NetworkRequestCallBack<Void> netWorkRequestCallBack) {
        // Each of the four caller values goes into its own field of the param. The callback is
        // typed Void, matching this entry's Void registration.
        DataSendEmailParam param = new DataSendEmailParam();
        param.setEmail(modelId);
        param.setRecordId(recordId);
        param.setType(type);
        param.setEntry(operationType);
        executeRequest(param, false, netWorkRequestCallBack);
    }

    /**
     * 获取个人标签
     */
    public BridgeRequest mineLabel(NetworkRequestCallBack<MineLabelModel1> netWorkRequestCallBack) {
        return executeRequest(new MineLabelParam(), false, netWorkRequestCallBack);
    }


    /**
     * 会员体验卡信息
     */
    public void getMemberCardInfo(String cardId, NetworkRequestCallBack<MemberCardModel> callBack) {
        // The card id is stored as given. This call and the next two use the two-argument overload
        // and return nothing.
        MemberCardParam param = new MemberCardParam();
        param.setCardId(cardId);
        executeRequest(param, callBack);
    }

    /**
     * 随机祝福语
     */
    public void getLuckyWord(NetworkRequestCallBack<LuckyWordModel> callBack) {
        executeRequest(new LuckyWordParam(), callBack);
    }

    /**
     * 分享链接转短链
     */
    public void getRQCodeContent(String url, NetworkRequestCallBack<RQCodeModel> callBack) {
        RQCodeParam param = new RQCodeParam();
        // The url goes into the param unchanged, and the response is read into RQCodeModel.
        param.setUrl(url);
        executeRequest(param, callBack);
    }
}
