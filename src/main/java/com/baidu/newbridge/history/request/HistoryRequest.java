package com.baidu.newbridge.history.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.history.model.HistoryList1Model;
import com.baidu.newbridge.history.model.HistoryListModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 浏览历史：按类型分页列表、删除（单条、所选或整类 "all"）
 */
public class HistoryRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("浏览历史", HistoryListParam.class,
                createB2BUrlModel("/usercenter/getBrowseHistoryAjax"), HistoryListModel.class);
        BaseAppRequest.addProtocol("浏览历史", HistoryList1Param.class,
                createB2BUrlModel("/usercenter/getBrowseHistoryListAjax"), HistoryList1Model.class);
        BaseAppRequest.addProtocol("浏览历史", HistoryDeleteParam.class,
                createB2BUrlModel("/usercenter/delBrowseHistoryAjax"), Void.class);
    }

    public HistoryRequest(Context context) {
        super(context);
    }

    /**
     * 历史页的一个 tab
     *
     * @param type tab 的类型（fragment 的标签）
     */
    public BridgeRequest requestList(int page, String type, NetworkRequestCallBack<HistoryListModel> callBack) {
        HistoryListParam param = new HistoryListParam();
        param.page = page;
        param.type = type;
        return executeRequest(param, callBack);
    }

    /**
     * 搜索页、首页的最近浏览
     *
     * @param type "ent" 企业 / "person" 人员
     */
    public BridgeRequest requestList1(int page, int size, String type, NetworkRequestCallBack<HistoryList1Model> callBack) {
        return executeRequest(createList1Param(page, size, type), false, callBack);
    }

    /**
     * 只建不发，由 executeRequest(List, ...) 成组发出
     */
    public BridgeRequest buildHistoryList(int page, int size, String type, NetworkRequestCallBack<HistoryList1Model> callBack) {
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(createList1Param(page, size, type), config, callBack);
    }

    public BridgeRequest delete(String key, NetworkRequestCallBack callBack) {
        return delete(key, null, callBack);
    }

    /**
     * @param key  要删除的记录，"all" 删除 type 下全部
     * @param type 记录类型，可为空
     */
    public BridgeRequest delete(String key, String type, NetworkRequestCallBack callBack) {
        HistoryDeleteParam param = new HistoryDeleteParam();
        param.key = key;
        param.type = type;
        return executeRequest(param, callBack);
    }

    private static HistoryList1Param createList1Param(int page, int size, String type) {
        HistoryList1Param param = new HistoryList1Param();
        param.page = page;
        param.size = size;
        param.type = type;
        return param;
    }

    static class HistoryListParam extends GetParams {
        public int page;
        public String type;
    }

    static class HistoryList1Param extends GetParams {
        public int page;
        public int size;
        public String type;
    }

    static class HistoryDeleteParam implements KeepAttr {
        public String key;
        public String type;
    }
}
