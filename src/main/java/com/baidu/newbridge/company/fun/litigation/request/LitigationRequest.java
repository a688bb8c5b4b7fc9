package com.baidu.newbridge.company.fun.litigation.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.fun.litigation.model.LitigationListModel;
import com.baidu.newbridge.company.fun.litigation.model.LitigationStatisticsModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 司法：某公司的诉讼统计与诉讼列表
 */
public class LitigationRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    public String pid;

    static {
        BaseAppRequest.addProtocol("司法", LitigationStatisticsParam.class,
                createB2BUrlModel("/app/litigationStatisticsAjax"), LitigationStatisticsModel.class);
        BaseAppRequest.addProtocol("司法", LitigationListParam.class,
                createB2BUrlModel("/app/litigationListAjax"), LitigationListModel.class);
    }

    public LitigationRequest(Context context, String pid) {
        super(context);
        this.pid = pid;
    }

    public BridgeRequest requestStatistics(NetworkRequestCallBack<LitigationStatisticsModel> callBack) {
        LitigationStatisticsParam param = new LitigationStatisticsParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestList(int page, NetworkRequestCallBack<LitigationListModel> callBack) {
        LitigationListParam param = new LitigationListParam();
        param.pid = pid;
        param.p = page;
        return executeRequest(param, callBack);
    }

    static class LitigationStatisticsParam extends GetParams {
        public String pid;
    }

    static class LitigationListParam extends GetParams {
        public String pid;
        public int p;
    }
}
