package com.baidu.newbridge.config.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.config.model.AppNotActiveModel;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.config.model.HotFixDialogModel;
import com.baidu.newbridge.config.model.LaChengPathModel;
import com.baidu.newbridge.config.model.ScoreModel;
import com.baidu.newbridge.config.model.ScreenModel;
import com.baidu.newbridge.config.model.ShiYanModel1;
import com.baidu.newbridge.config.model.SvipBarModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.launcher.LauncherIconManager;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 应用配置相关请求：公共配置、开屏、实验分组、拉承归因、评分、图标、黑名单与启动上报。
 * The settings kept in the public config store are read by config key from /public/config/get.
 */
public class ConfigRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("配置", ConfigParam.class,
                createUrlModel("/public/config/get"), CommentConfigModel.class);
        BaseAppRequest.addProtocol("配置", ScreenParam.class,
                createUrlModel("/public/config/get"), ScreenModel.class);
        BaseAppRequest.addProtocol("配置", SvipBarParam.class,
                createUrlModel("/public/config/get"), SvipBarModel.class);
        BaseAppRequest.addProtocol("配置", HotFixParam.class,
                createUrlModel("/public/config/get"), HotFixDialogModel.class);
        BaseAppRequest.addProtocol("配置", ScoreParam.class,
                createUrlModel("/public/config/get"), ScoreModel.class);
        BaseAppRequest.addProtocol("配置", ShiYanParam.class,
                createB2BUrlModel("/app/getAppSidAjax"), ShiYanModel1.class);
        BaseAppRequest.addProtocol("配置", LaChengParam.class,
                createB2BUrlModel("/app/getLaChengPathAjax"), LaChengPathModel.class);
        BaseAppRequest.addProtocol("配置", AppNotActiveParam.class,
                createB2BUrlModel("/app/getAppNotActiveAjax"), AppNotActiveModel.class);
        BaseAppRequest.addProtocol("配置", OpenAppParam.class,
                createB2BUrlModel("/app/openAppAjax"), Void.class);
        BaseAppRequest.addProtocol("配置", BlackListParam.class,
                createB2BUrlModel("/app/checkBlackListAjax"), Void.class);
        BaseAppRequest.addProtocol("配置", SaveAppIconParam.class,
                createB2BUrlModel("/app/saveAppIconAjax"), Void.class);
        BaseAppRequest.addProtocol("配置", ScoreCommitParam.class,
                createB2BUrlModel("/app/addAppScoreAjax"), Void.class);
    }

    public ConfigRequest(Context context) {
        super(context);
    }

    /**
     * 公共配置
     */
    public BridgeRequest config(NetworkRequestCallBack<CommentConfigModel> callBack) {
        return executeRequest(new ConfigParam(), false, callBack);
    }

    /**
     * 开屏配置
     */
    public BridgeRequest getScreenConfig(NetworkRequestCallBack<ScreenModel> callBack) {
        return executeRequest(new ScreenParam(), false, callBack);
    }

    public BridgeRequest getSvipBarConfig(NetworkRequestCallBack<SvipBarModel> callBack) {
        return executeRequest(new SvipBarParam(), false, callBack);
    }

    public BridgeRequest getHotFixConfig(NetworkRequestCallBack<HotFixDialogModel> callBack) {
        return executeRequest(new HotFixParam(), false, callBack);
    }

    /**
     * 评分弹窗配置
     */
    public BridgeRequest getScore(NetworkRequestCallBack<ScoreModel> callBack) {
        return executeRequest(new ScoreParam(), false, callBack);
    }

    /**
     * 小流量实验分组
     */
    public BridgeRequest shiYan(NetworkRequestCallBack<ShiYanModel1> callBack) {
        return executeRequest(new ShiYanParam(), false, callBack);
    }

    /**
     * 拉承：按设备与调起信息查询投放归因
     */
    public BridgeRequest laCheng(String osType, String osVersion, String path, String referrer,
                                 NetworkRequestCallBack<LaChengPathModel> callBack) {
        LaChengParam param = new LaChengParam();
        param.osType = osType;
        param.osVersion = osVersion;
        param.path = path;
        param.referrer = referrer;
        return executeRequest(param, false, callBack);
    }

    /**
     * 广告用户未激活时的跳转地址
     */
    public BridgeRequest getAppNotActive(String sid, NetworkRequestCallBack<AppNotActiveModel> callBack) {
        AppNotActiveParam param = new AppNotActiveParam();
        param.sid = sid;
        return executeRequest(param, false, callBack);
    }

    /**
     * 启动上报，不关心结果
     */
    public BridgeRequest openApp() {
        return executeRequest(new OpenAppParam(), false, null);
    }

    /**
     * 黑名单申诉后重新校验；成功表示已解除
     */
    public BridgeRequest blackList(NetworkRequestCallBack callBack) {
        return executeRequest(new BlackListParam(), false, callBack);
    }

    public BridgeRequest saveAppIcon(LauncherIconManager.IconType iconType, NetworkRequestCallBack callBack) {
        SaveAppIconParam param = new SaveAppIconParam();
        param.iconType = iconType == null ? null : iconType.name();
        return executeRequest(param, false, callBack);
    }

    /**
     * 提交评分；content 与 items 可为空（只选了分数时）
     */
    public BridgeRequest scoreCommit(String content, String score, String items) {
        ScoreCommitParam param = new ScoreCommitParam();
        param.content = content;
        param.score = score;
        param.items = items;
        return executeRequest(param, false, null);
    }

    static class ConfigParam implements KeepAttr {
        public String configKey = "aiqichaAppConfig";
    }

    static class ScreenParam implements KeepAttr {
        public String configKey = "aiqichaScreenShowSetting";
    }

    static class SvipBarParam implements KeepAttr {
        public String configKey = "aiqichaSvipBarConfig";
    }

    static class HotFixParam implements KeepAttr {
        public String configKey = "aiqichaHotFixDialog";
    }

    static class ScoreParam implements KeepAttr {
        public String configKey = "aiqichaScoreConfig";
    }

    static class ShiYanParam implements KeepAttr {
    }

    static class LaChengParam implements KeepAttr {
        public String osType;
        public String osVersion;
        public String path;
        public String referrer;
    }

    static class AppNotActiveParam implements KeepAttr {
        public String sid;
    }

    static class OpenAppParam implements KeepAttr {
    }

    static class BlackListParam implements KeepAttr {
    }

    static class SaveAppIconParam implements KeepAttr {
        public String iconType;
    }

    static class ScoreCommitParam implements KeepAttr {
        public String content;
        public String score;
        public String items;
    }
}
