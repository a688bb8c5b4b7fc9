package com.baidu.newbridge.boss.risk.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.boss.risk.model.BossFilterModel;
import com.baidu.newbridge.boss.risk.model.BossInfoModel;
import com.baidu.newbridge.boss.risk.model.BossRecordListModel;
import com.baidu.newbridge.boss.risk.model.BossRiskCountModel;
import com.baidu.newbridge.boss.risk.model.BossSummaryModel;
import com.baidu.newbridge.boss.risk.model.BossUnionDataModel;
import com.baidu.newbridge.company.model.RiskCountModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 老板风险：人员的自身、关联、历史风险与变更记录
 */
public class BossRiskRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("老板风险", BossInfoParam.class,
                createB2BUrlModel("/app/personRiskHeadAjax"), BossInfoModel.class);
        BaseAppRequest.addProtocol("老板风险", BossFilterParam.class,
                createB2BUrlModel("/app/personRiskFilterAjax"), BossFilterModel.class);
        BaseAppRequest.addProtocol("老板风险", BossSummaryParam.class,
                createB2BUrlModel("/app/personRiskSummaryAjax"), BossSummaryModel.class);
        BaseAppRequest.addProtocol("老板风险", BossTotalRiskParam.class,
                createB2BUrlModel("/app/personRiskCountAjax"), BossRiskCountModel.class);
        BaseAppRequest.addProtocol("老板风险", BossRiskCountParam.class,
                createB2BUrlModel("/app/personRiskIndexAjax"), RiskCountModel.class);
        BaseAppRequest.addProtocol("老板风险", BossRecordParam.class,
                createB2BUrlModel("/app/personChangeRecordAjax"), BossRecordListModel.class);
        BaseAppRequest.addProtocol("老板风险", BossCompanyRiskParam.class,
                createB2BUrlModel("/app/personCompRiskListAjax"), BossUnionDataModel.class);
        BaseAppRequest.addProtocol("老板风险", BossSelfRiskParam.class,
                createB2BUrlModel("/app/personSelfRiskListAjax"), BossUnionDataModel.class);
        BaseAppRequest.addProtocol("老板风险", BossUnionRiskParam.class,
                createB2BUrlModel("/app/personUnionRiskListAjax"), BossUnionDataModel.class);
        BaseAppRequest.addProtocol("老板风险", BossHistoryRiskParam.class,
                createB2BUrlModel("/app/personHistoryRiskListAjax"), BossUnionDataModel.class);
        BaseAppRequest.addProtocol("老板风险", BossChangeNoticeParam.class,
                createB2BUrlModel("/app/personChangeNoticeListAjax"), BossUnionDataModel.class);
    }

    public BossRiskRequest(Context context) {
        super(context);
    }

    /**
     * 人员头部信息
     */
    public BridgeRequest requestBossInfo(String personId, NetworkRequestCallBack<BossInfoModel> callBack) {
        BossInfoParam param = new BossInfoParam();
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * 风险筛选项（风险类型等）
     */
    public BridgeRequest requestFilter(String personId, NetworkRequestCallBack<BossFilterModel> callBack) {
        BossFilterParam param = new BossFilterParam();
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * 自身风险概览
     */
    public BridgeRequest requestSummary(String pid, NetworkRequestCallBack<BossSummaryModel> callBack) {
        BossSummaryParam param = new BossSummaryParam();
        param.personId = pid;
        return executeRequest(param, callBack);
    }

    /**
     * 按类型（self 自身 / 其余为关联）的风险条数
     */
    public BridgeRequest requestTotalRisk(String pid, String type, NetworkRequestCallBack<BossRiskCountModel> callBack) {
        BossTotalRiskParam param = new BossTotalRiskParam();
        param.personId = pid;
        param.type = type;
        return executeRequest(param, callBack);
    }

    /**
     * 进入风险页前的条数检查
     */
    public BridgeRequest requestRiskCount(String pid, NetworkRequestCallBack<RiskCountModel> callBack) {
        BossRiskCountParam param = new BossRiskCountParam();
        param.personId = pid;
        return executeRequest(param, callBack);
    }

    /**
     * 变更记录（分页）
     */
    public BridgeRequest requestRecord(String personId, String type, int page, NetworkRequestCallBack<BossRecordListModel> callBack) {
        BossRecordParam param = new BossRecordParam();
        param.personId = personId;
        param.type = type;
        param.p = page;
        return executeRequest(param, callBack);
    }

    /**
     * 人员在某关联公司的风险
     */
    public BridgeRequest requestBossCompanyRisk(String personId, String pid, NetworkRequestCallBack<BossUnionDataModel> callBack) {
        BossCompanyRiskParam param = new BossCompanyRiskParam();
        param.personId = personId;
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    /**
     * 自身风险
     */
    public BridgeRequest requestSelfRiskList(String personId, NetworkRequestCallBack<BossUnionDataModel> callBack) {
        BossSelfRiskParam param = new BossSelfRiskParam();
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * 关联风险
     */
    public BridgeRequest requestBossUnionList(String personId, NetworkRequestCallBack<BossUnionDataModel> callBack) {
        BossUnionRiskParam param = new BossUnionRiskParam();
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * 历史风险
     */
    public BridgeRequest requestHistoryRiskList(String personId, NetworkRequestCallBack<BossUnionDataModel> callBack) {
        BossHistoryRiskParam param = new BossHistoryRiskParam();
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * 变更提示
     */
    public BridgeRequest requestNoticeChangeList(String personId, NetworkRequestCallBack<BossUnionDataModel> callBack) {
        BossChangeNoticeParam param = new BossChangeNoticeParam();
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    static class BossInfoParam extends GetParams {
        public String personId;
    }

    static class BossFilterParam extends GetParams {
        public String personId;
    }

    static class BossSummaryParam extends GetParams {
        public String personId;
    }

    static class BossTotalRiskParam extends GetParams {
        public String personId;
        public String type;
    }

    static class BossRiskCountParam extends GetParams {
        public String personId;
    }

    static class BossRecordParam extends GetParams {
        public String personId;
        public String type;
        public int p;
    }

    static class BossCompanyRiskParam extends GetParams {
        public String personId;
        public String pid;
    }

    static class BossSelfRiskParam extends GetParams {
        public String personId;
    }

    static class BossUnionRiskParam extends GetParams {
        public String personId;
    }

    static class BossHistoryRiskParam extends GetParams {
        public String personId;
    }

    static class BossChangeNoticeParam extends GetParams {
        public String personId;
    }
}
