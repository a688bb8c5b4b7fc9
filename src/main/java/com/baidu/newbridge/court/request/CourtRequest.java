package com.baidu.newbridge.court.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.court.model.CourtNoticeListModel;
import com.baidu.newbridge.court.model.SimpleCompInfoModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 开庭公告：条数、当前与历史公告列表（筛选 f、关键词 q 分页），公司简要信息
 */
public class CourtRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("开庭公告", CourtCountParam.class,
                createB2BUrlModel("/app/courtNoticeCountAjax"), Integer.class);
        BaseAppRequest.addProtocol("开庭公告", CourtNoticeListParam.class,
                createB2BUrlModel("/app/courtNoticeListAjax"), CourtNoticeListModel.class);
        BaseAppRequest.addProtocol("开庭公告", CourtHistoryNoticeListParam.class,
                createB2BUrlModel("/app/courtNoticeHistoryListAjax"), CourtNoticeListModel.class);
        BaseAppRequest.addProtocol("开庭公告", SimpleCompInfoParam.class,
                createB2BUrlModel("/app/getSimpleCompInfoAjax"), SimpleCompInfoModel.class);
    }

    public CourtRequest(Context context) {
        super(context);
    }

    /**
     * @param needEncrypt 条数是否按脱敏口径统计
     */
    public BridgeRequest courtCount(String pid, String f, String q, boolean needEncrypt, NetworkRequestCallBack<Integer> callBack) {
        CourtCountParam param = new CourtCountParam();
        param.pid = pid;
        param.f = f;
        param.q = q;
        param.needEncrypt = needEncrypt;
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest getCourtNoticeList(String pid, String f, String q, int page, NetworkRequestCallBack<CourtNoticeListModel> callBack) {
        CourtNoticeListParam param = new CourtNoticeListParam();
        param.pid = pid;
        param.f = f;
        param.q = q;
        param.p = page;
        return executeRequest(param, callBack);
    }

    public BridgeRequest getCourtHistoryNoticeList(String pid, String f, String q, int page, NetworkRequestCallBack<CourtNoticeListModel> callBack) {
        CourtHistoryNoticeListParam param = new CourtHistoryNoticeListParam();
        param.pid = pid;
        param.f = f;
        param.q = q;
        param.p = page;
        return executeRequest(param, callBack);
    }

    public BridgeRequest getSimpleCompInfo(String pid, NetworkRequestCallBack<SimpleCompInfoModel> callBack) {
        SimpleCompInfoParam param = new SimpleCompInfoParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    static class CourtCountParam extends GetParams {
        public String pid;
        public String f;
        public String q;
        public boolean needEncrypt;
    }

    static class CourtNoticeListParam extends GetParams {
        public String pid;
        public String f;
        public String q;
        public int p;
    }

    static class CourtHistoryNoticeListParam extends GetParams {
        public String pid;
        public String f;
        public String q;
        public int p;
    }

    static class SimpleCompInfoParam extends GetParams {
        public String pid;
    }
}
