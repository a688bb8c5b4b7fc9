package com.baidu.newbridge.company.fun.changerecord.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.boss.risk.model.BossRecordListModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 变更记录：某公司的工商变更记录（分页）。RequestInitializer 读 type 加载本类。
 * 每条记录与老板变更记录同形（变更日期、事项、前后内容），共用 BossRecordListModel。
 */
public class RecordRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("变更记录", RecordParam.class,
                createB2BUrlModel("/c/changeRecordAjax"), BossRecordListModel.class);
    }

    public RecordRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestRecord(String pid, int page, NetworkRequestCallBack<BossRecordListModel> callBack) {
        RecordParam param = new RecordParam();
        param.pid = pid;
        param.p = page;
        return executeRequest(param, callBack);
    }

    static class RecordParam extends GetParams {
        public String pid;
        public int p;
    }
}
