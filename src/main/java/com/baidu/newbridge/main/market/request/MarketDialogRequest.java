package com.baidu.newbridge.main.market.request;

import android.content.Context;

import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.newbridge.main.market.model.Business618ShowModel;
import com.baidu.newbridge.main.market.model.ClaimSuccessDialogModel;
import com.baidu.newbridge.main.market.model.HelpInvitationCodeModel;
import com.baidu.newbridge.main.market.model.InvitationCodeModel;
import com.baidu.newbridge.main.market.model.MarketDialogModel;
import com.baidu.newbridge.main.market.model.MonitorDailyModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 触达（营销弹窗、悬浮球、618 活动）相关请求。
 * 代码中没有这些接口路径的出处，这里的路径是按同类接口命名取的（stand-in 服务按此应答）。
 */
public class MarketDialogRequest extends AppRequest {

    public static int type = 0;

    static {
        addProtocol("触达", MarketPopViewParam.class,
                createB2BUrlModel("/app/getPopViewConfigAjax"), MarketDialogModel.class);
        addProtocol("触达", Business618CouponParam.class,
                createB2BUrlModel("/app/receive618CouponAjax"), Boolean.class);
        addProtocol("触达", MarketDialogParam.class,
                createB2BUrlModel("/app/getPopupConfigAjax"),
                new TypeToken<List<MarketDialogConfigModel>>() {}.getType());
        addProtocol("触达", DialogOptionsParam.class,
                createB2BUrlModel("/app/getDialogOptionsAjax"), ClaimSuccessDialogModel.class);
        addProtocol("触达", CommitEditDialogParam.class,
                createB2BUrlModel("/app/commitEditDialogAjax"), Void.class);
        addProtocol("触达", IdentifySuccessParam.class,
                createB2BUrlModel("/app/identifySuccessAjax"), Boolean.class);
        addProtocol("触达", IdentifySuccessAddParam.class,
                createB2BUrlModel("/app/identifySuccessAddAjax"), Void.class);
        addProtocol("触达", IdentifySuccessBackParam.class,
                createB2BUrlModel("/app/identifySuccessBackAjax"), Void.class);
        addProtocol("触达", HelpInvitationCodeParam.class,
                createB2BUrlModel("/app/helpInvitationCodeAjax"), HelpInvitationCodeModel.class);
        addProtocol("触达", InvitationCodeParam.class,
                createB2BUrlModel("/app/invitationCodeAjax"), InvitationCodeModel.class);
        addProtocol("触达", MonitorDailyParam.class,
                createB2BUrlModel("/app/monitorDailyAjax"), MonitorDailyModel.class);
        addProtocol("触达", Business618IsShowParam.class,
                createB2BUrlModel("/app/isShow618Ajax"), Business618ShowModel.class);
        addProtocol("触达", Business618IsShowNoParam.class,
                createB2BUrlModel("/app/isShow618NoLoginAjax"), Business618ShowModel.class);
        addProtocol("触达", Business618CountParam.class,
                createB2BUrlModel("/app/business618CountAjax"), Void.class);
        addProtocol("触达", Business618CountNoParam.class,
                createB2BUrlModel("/app/business618CountNoLoginAjax"), Void.class);
    }

    public MarketDialogRequest(Context context) {
        super(context);
    }

    /**
     * 查询某个页面的悬浮位配置
     */
    public void load(String pageName, NetworkRequestCallBack<MarketDialogModel> callBack) {
        MarketPopViewParam param = new MarketPopViewParam();
        param.pageName = pageName;
        executeRequest(param, false, callBack);
    }

    /**
     * 查询某个页面要弹出的营销弹窗
     */
    public void loadDialog(String pageName, NetworkRequestCallBack<List<MarketDialogConfigModel>> callBack) {
        MarketDialogParam param = new MarketDialogParam();
        param.pageName = pageName;
        param.userId = AccountUtils.getInstance().getUserId();
        executeRequest(param, false, callBack);
    }

    /**
     * 领取 618 优惠券
     */
    public void receive618Coupon(NetworkRequestCallBack<Boolean> callBack) {
        executeRequest(new Business618CouponParam(), true, callBack);
    }

    /**
     * 认领成功弹窗的内容，type 为页面名
     */
    public void claimSuccess(String pageName, NetworkRequestCallBack<ClaimSuccessDialogModel> callBack) {
        DialogOptionsParam param = new DialogOptionsParam();
        param.type = pageName;
        executeRequest(param, false, callBack);
    }

    /**
     * 提交填写弹窗的内容
     */
    public void commit(String content, NetworkRequestCallBack callBack) {
        CommitEditDialogParam param = new CommitEditDialogParam();
        param.content = content;
        executeRequest(param, callBack);
    }

    /**
     * 是否弹出认证成功弹窗
     */
    public void identifySuccess(NetworkRequestCallBack<Boolean> callBack) {
        IdentifySuccessParam param = new IdentifySuccessParam();
        param.param = new IdentifySuccessParam.InnerParam();
        executeRequest(param, false, callBack);
    }

    /**
     * 认证成功弹窗：点了添加
     */
    public void identifySuccessAdd() {
        IdentifySuccessAddParam param = new IdentifySuccessAddParam();
        param.param = new IdentifySuccessAddParam.InnerParam();
        executeRequest(param, false, null);
    }

    /**
     * 认证成功弹窗：关闭返回
     */
    public void identifySuccessBack() {
        IdentifySuccessBackParam param = new IdentifySuccessBackParam();
        param.param = new IdentifySuccessBackParam.InnerParam();
        executeRequest(param, false, null);
    }

    /**
     * 按剪贴板里的助力信息查询助力邀请码
     */
    public void requestHelpInvitationCode(String inviteInfo, NetworkRequestCallBack<HelpInvitationCodeModel> callBack) {
        HelpInvitationCodeParam param = new HelpInvitationCodeParam();
        param.inviteInfo = inviteInfo;
        executeRequest(param, false, callBack);
    }

    /**
     * 查询邀请码对应的邀请人
     */
    public void requestInvitationCode(String code, NetworkRequestCallBack<InvitationCodeModel> callBack) {
        InvitationCodeParam param = new InvitationCodeParam();
        param.code = code;
        executeRequest(param, false, callBack);
    }

    /**
     * 监控日报
     */
    public void requestMonitorDaily(NetworkRequestCallBack<MonitorDailyModel> callBack) {
        executeRequest(new MonitorDailyParam(), false, callBack);
    }

    /**
     * 618 活动是否展示；登录与未登录各用一个接口
     */
    public void isShow618(NetworkRequestCallBack<Business618ShowModel> callBack) {
        Object param = AccountUtils.getInstance().isLogin()
                ? new Business618IsShowParam() : new Business618IsShowNoParam();
        executeRequest(param, false, callBack);
    }

    /**
     * 618 活动弹窗展示计数；登录与未登录各用一个接口
     */
    public void business618Count() {
        Object param = AccountUtils.getInstance().isLogin()
                ? new Business618CountParam() : new Business618CountNoParam();
        executeRequest(param, false, null);
    }
}
