package com.baidu.newbridge.monitor.request;

import android.content.Context;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.monitor.model.AllDynamicListModel;
import com.baidu.newbridge.monitor.model.AllMonitorModel;
import com.baidu.newbridge.monitor.model.CheckEmailModel;
import com.baidu.newbridge.monitor.model.CheckMonitorModel;
import com.baidu.newbridge.monitor.model.DailyDetailModel;
import com.baidu.newbridge.monitor.model.DailyListModel;
import com.baidu.newbridge.monitor.model.DynamicConditionModel;
import com.baidu.newbridge.monitor.model.MonitorTuiJianModel;
import com.baidu.newbridge.monitor.model.SearchResultModel;
import com.baidu.newbridge.monitor.model.WechatFollowStatusModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控：加/取消/一键监控、我的监控与动态、日报、推送与邮件/微信提醒设置、添加监控页的搜索与推荐
 */
public class MonitorRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("监控", AddMonitorParam.class,
                createB2BUrlModel("/zxcenter/addMonitorAjax"), Integer.class);
        BaseAppRequest.addProtocol("监控", OneKeyMonitorParam.class,
                createB2BUrlModel("/zxcenter/oneKeyMonitorAjax"), Integer.class);
        BaseAppRequest.addProtocol("监控", CancelMonitorParam.class,
                createB2BUrlModel("/zxcenter/cancelMonitorAjax"), Void.class);
        BaseAppRequest.addProtocol("监控", AllMonitorParam.class,
                createB2BUrlModel("/zxcenter/getMonitorListAjax"), AllMonitorModel.class);
        BaseAppRequest.addProtocol("监控", DynamicConditionParam.class,
                createB2BUrlModel("/zxcenter/getMonitorDynamicFilterAjax"), DynamicConditionModel.class);
        BaseAppRequest.addProtocol("监控", AllDynamicParam.class,
                createB2BUrlModel("/zxcenter/getMonitorDynamicListAjax"), AllDynamicListModel.class);
        BaseAppRequest.addProtocol("监控", DailyListParam.class,
                createB2BUrlModel("/zxcenter/getMonitorDailyListAjax"), DailyListModel.class);
        BaseAppRequest.addProtocol("监控", ReadDailyParam.class,
                createB2BUrlModel("/zxcenter/readMonitorDailyAjax"), Void.class);
        BaseAppRequest.addProtocol("监控", DailyDetailParam.class,
                createB2BUrlModel("/zxcenter/getMonitorDailyDetailAjax"), DailyDetailModel.class);
        BaseAppRequest.addProtocol("监控", MonitorSearchParam.class,
                createB2BUrlModel("/zxcenter/searchMonitorAjax"), new TypeToken<List<SearchResultModel.SearchResultItemModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("监控", PopularMonitorParam.class,
                createB2BUrlModel("/zxcenter/getPopularMonitorAjax"), new TypeToken<List<SearchResultModel.SearchResultItemModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("监控", TuiJianMonitorParam.class,
                createB2BUrlModel("/zxcenter/getRecommendMonitorAjax"), MonitorTuiJianModel.class);
        BaseAppRequest.addProtocol("监控", MonitorOpenStateParam.class,
                createB2BUrlModel("/zxcenter/getMonitorNoticeStatusAjax"), CheckMonitorModel.class);
        BaseAppRequest.addProtocol("监控", OpenMonitorParam.class,
                createB2BUrlModel("/zxcenter/saveMonitorNoticeStatusAjax"), Void.class);
        BaseAppRequest.addProtocol("监控", CheckEmailParam.class,
                createB2BUrlModel("/zxcenter/getMonitorEmailAjax"), CheckEmailModel.class);
        BaseAppRequest.addProtocol("监控", ChangeEmailParam.class,
                createB2BUrlModel("/zxcenter/saveMonitorEmailAjax"), Void.class);
        BaseAppRequest.addProtocol("监控", CloseEmailParam.class,
                createB2BUrlModel("/zxcenter/closeMonitorEmailAjax"), Void.class);
        BaseAppRequest.addProtocol("监控", WechatFollowStatusParam.class,
                createB2BUrlModel("/zxcenter/getWechatFollowStatusAjax"), WechatFollowStatusModel.class);
        BaseAppRequest.addProtocol("监控", WechatMsgSwitchParam.class,
                createB2BUrlModel("/zxcenter/switchWechatMsgAjax"), Void.class);
    }

    public MonitorRequest(Context context) {
        super(context);
    }

    /**
     * 监控企业（pid）或人员（personId），结果为监控类型
     */
    public BridgeRequest addMonitor(String pid, String personId, NetworkRequestCallBack<Integer> callBack) {
        AddMonitorParam param = new AddMonitorParam();
        param.pid = pid;
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * 一键监控多家企业（pids）与人员（hids），结果为监控类型
     */
    public BridgeRequest oneKeyMonitor(NetworkRequestCallBack<Integer> callBack, String[] pids, String[] hids) {
        OneKeyMonitorParam param = new OneKeyMonitorParam();
        param.pids = pids == null ? null : String.join(",", pids);
        param.hids = hids == null ? null : String.join(",", hids);
        return executeRequest(param, callBack);
    }

    public BridgeRequest cancelMonitor(String pid, String personId, NetworkRequestCallBack callBack) {
        CancelMonitorParam param = new CancelMonitorParam();
        param.pid = pid;
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * @param type company、person 或 all
     */
    public BridgeRequest requestAllMonitor(int page, String type, NetworkRequestCallBack<AllMonitorModel> callBack) {
        AllMonitorParam param = new AllMonitorParam();
        param.p = page;
        param.type = type;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestDynamicCondition(NetworkRequestCallBack<DynamicConditionModel> callBack) {
        DynamicConditionParam param = new DynamicConditionParam();
        return executeRequest(param, callBack);
    }

    /**
     * @param condition 条件键 -> 所选项，按 {键: value} 的 JSON 放进 f
     */
    public BridgeRequest requestAllDynamic(int page, Map<String, ConditionItemModel.ConditionSubItemModel> condition, NetworkRequestCallBack<AllDynamicListModel> callBack) {
        AllDynamicParam param = new AllDynamicParam();
        param.p = page;
        if (condition != null && !condition.isEmpty()) {
            Map<String, String> filter = new HashMap<>();
            for (Map.Entry<String, ConditionItemModel.ConditionSubItemModel> entry : condition.entrySet()) {
                filter.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().value);
            }
            param.f = GsonHelper.toJson(filter);
        }
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestDailyList(int page, int reportType, NetworkRequestCallBack<DailyListModel> callBack) {
        DailyListParam param = new DailyListParam();
        param.p = page;
        param.reportType = reportType;
        return executeRequest(param, callBack);
    }

    /**
     * 标记日报已读；date 为空时全部已读
     */
    public BridgeRequest readDaily(String date, String endDate, NetworkRequestCallBack callBack) {
        ReadDailyParam param = new ReadDailyParam();
        param.date = date;
        param.endDate = endDate;
        return executeRequest(param, callBack);
    }

    /**
     * 某一期日报的详情，reportType 同日报列表：0 日报、1 周报、2 月报
     */
    public BridgeRequest requestDailyDetail(String reportDate, int reportType, NetworkRequestCallBack<DailyDetailModel> callBack) {
        DailyDetailParam param = new DailyDetailParam();
        param.reportDate = reportDate;
        param.reportType = reportType;
        return executeRequest(param, callBack);
    }

    /**
     * 添加监控页的搜索
     */
    public BridgeRequest search(String q, int page, NetworkRequestCallBack<List<SearchResultModel.SearchResultItemModel>> callBack) {
        MonitorSearchParam param = new MonitorSearchParam();
        param.q = q;
        param.p = page;
        return executeRequest(param, false, callBack);
    }

    /**
     * 大家都在监控
     */
    public BridgeRequest popularMonitor(NetworkRequestCallBack<List<SearchResultModel.SearchResultItemModel>> callBack) {
        PopularMonitorParam param = new PopularMonitorParam();
        return executeRequest(param, callBack);
    }

    /**
     * 推荐监控
     */
    public BridgeRequest tuiJianMonitor(int page, NetworkRequestCallBack<MonitorTuiJianModel> callBack) {
        TuiJianMonitorParam param = new TuiJianMonitorParam();
        param.p = page;
        return executeRequest(param, callBack);
    }

    /**
     * 推送提醒是否开启
     */
    public BridgeRequest requestMonitorOpenState(NetworkRequestCallBack<CheckMonitorModel> callBack) {
        MonitorOpenStateParam param = new MonitorOpenStateParam();
        return executeRequest(param, callBack);
    }

    public BridgeRequest openMonitor(boolean enable, NetworkRequestCallBack callBack) {
        return openMonitor(enable, true, callBack);
    }

    /**
     * 同步系统通知开关到服务端（1 开 0 关）
     */
    public BridgeRequest openMonitor(boolean enable, boolean showToast, NetworkRequestCallBack callBack) {
        OpenMonitorParam param = new OpenMonitorParam();
        param.status = enable ? 1 : 0;
        return executeRequest(param, showToast, callBack);
    }

    /**
     * 邮件提醒的邮箱与状态
     */
    public BridgeRequest checkEmail(NetworkRequestCallBack<CheckEmailModel> callBack) {
        CheckEmailParam param = new CheckEmailParam();
        return executeRequest(param, callBack);
    }

    public BridgeRequest changeEmail(String email, int type, NetworkRequestCallBack callBack) {
        ChangeEmailParam param = new ChangeEmailParam();
        param.email = email;
        param.type = type;
        return executeRequest(param, callBack);
    }

    public BridgeRequest closeEmail(NetworkRequestCallBack callBack) {
        CloseEmailParam param = new CloseEmailParam();
        return executeRequest(param, callBack);
    }

    /**
     * 是否关注了公众号、微信提醒是否开启
     */
    public BridgeRequest wechatFollowStatus(NetworkRequestCallBack<WechatFollowStatusModel> callBack) {
        WechatFollowStatusParam param = new WechatFollowStatusParam();
        return executeRequest(param, false, callBack);
    }

    /**
     * @param status on / off
     */
    public BridgeRequest wechatMsgSwitch(String status, NetworkRequestCallBack<Void> callBack) {
        WechatMsgSwitchParam param = new WechatMsgSwitchParam();
        param.status = status;
        return executeRequest(param, callBack);
    }

    static class AddMonitorParam implements KeepAttr {
        public String pid;
        public String personId;
    }

    static class OneKeyMonitorParam implements KeepAttr {
        public String pids;
        public String hids;
    }

    static class CancelMonitorParam implements KeepAttr {
        public String pid;
        public String personId;
    }

    static class AllMonitorParam extends GetParams {
        public int p;
        public String type;
    }

    static class DynamicConditionParam extends GetParams {
    }

    static class AllDynamicParam extends GetParams {
        public int p;
        public String f;
    }

    static class DailyListParam extends GetParams {
        public int p;
        public int reportType;
    }

    static class DailyDetailParam extends GetParams {
        public String reportDate;
        public int reportType;
    }

    static class ReadDailyParam implements KeepAttr {
        public String date;
        public String endDate;
    }

    static class MonitorSearchParam extends GetParams {
        public String q;
        public int p;
    }

    static class PopularMonitorParam extends GetParams {
    }

    static class TuiJianMonitorParam extends GetParams {
        public int p;
    }

    static class MonitorOpenStateParam extends GetParams {
    }

    static class OpenMonitorParam implements KeepAttr {
        public int status;
    }

    static class CheckEmailParam extends GetParams {
    }

    static class ChangeEmailParam implements KeepAttr {
        public String email;
        public int type;
    }

    static class CloseEmailParam implements KeepAttr {
    }

    static class WechatFollowStatusParam extends GetParams {
    }

    static class WechatMsgSwitchParam implements KeepAttr {
        public String status;
    }
}
