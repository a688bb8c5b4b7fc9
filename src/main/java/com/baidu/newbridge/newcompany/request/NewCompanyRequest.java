package com.baidu.newbridge.newcompany.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.newcompany.model.NewCompFilterModel;
import com.baidu.newbridge.newcompany.model.NewCompHistoryModel;
import com.baidu.newbridge.newcompany.model.NewCompNumModel;
import com.baidu.newbridge.newcompany.model.NewCompRightsModel;
import com.baidu.newbridge.newcompany.model.NewCompSearchModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 新增企业：筛选项、搜索历史、权益次数、按条件的条数与列表
 */
public class NewCompanyRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("新增企业", NewCompFilterParam.class,
                createB2BUrlModel("/newcomp/getFilterAjax"), NewCompFilterModel.class);
        BaseAppRequest.addProtocol("新增企业", NewCompHistoryParam.class,
                createB2BUrlModel("/newcomp/getSearchHistoryAjax"), new TypeToken<List<NewCompHistoryModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("新增企业", NewCompDeleteHistoryParam.class,
                createB2BUrlModel("/newcomp/delSearchHistoryAjax"), Void.class);
        BaseAppRequest.addProtocol("新增企业", NewCompRightsParam.class,
                createB2BUrlModel("/newcomp/getRightsCountAjax"), NewCompRightsModel.class);
        BaseAppRequest.addProtocol("新增企业", NewCompNumParam.class,
                createB2BUrlModel("/newcomp/getNewCompNumAjax"), NewCompNumModel.class);
        BaseAppRequest.addProtocol("新增企业", NewCompSearchParam.class,
                createB2BUrlModel("/newcomp/getNewCompListAjax"), NewCompSearchModel.class);
    }

    public NewCompanyRequest(Context context) {
        super(context);
    }

    /**
     * 只建不发，由 executeRequest(List, ...) 成组发出
     */
    public BridgeRequest buildFilterRequest(NetworkRequestCallBack<NewCompFilterModel> callBack) {
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(new NewCompFilterParam(), config, callBack);
    }

    public BridgeRequest executeFilterRequest(NetworkRequestCallBack<NewCompFilterModel> callBack) {
        NewCompFilterParam param = new NewCompFilterParam();
        return executeRequest(param, false, callBack);
    }

    /**
     * 只建不发，由 executeRequest(List, ...) 成组发出
     */
    public BridgeRequest buildHistoryRequest(NetworkRequestCallBack<List<NewCompHistoryModel>> callBack) {
        RequestConfig config = new RequestConfig();
        config.setShowToast(false);
        return buildRequest(new NewCompHistoryParam(), config, callBack);
    }

    public BridgeRequest executeHistoryRequest(NetworkRequestCallBack<List<NewCompHistoryModel>> callBack) {
        NewCompHistoryParam param = new NewCompHistoryParam();
        return executeRequest(param, false, callBack);
    }

    /**
     * 清空搜索历史
     */
    public BridgeRequest deleteHistory(NetworkRequestCallBack callBack) {
        NewCompDeleteHistoryParam param = new NewCompDeleteHistoryParam();
        return executeRequest(param, callBack);
    }

    /**
     * 会员权益：可查看条数
     */
    public BridgeRequest rightsCountRequest(NetworkRequestCallBack<NewCompRightsModel> callBack) {
        NewCompRightsParam param = new NewCompRightsParam();
        return executeRequest(param, false, callBack);
    }

    /**
     * @param f 筛选条件 JSON
     * @param o 排序，可为空
     */
    public BridgeRequest newCompNumRequest(String f, String o, NetworkRequestCallBack<NewCompNumModel> callBack) {
        NewCompNumParam param = new NewCompNumParam();
        param.f = f;
        param.o = o;
        return executeRequest(param, callBack);
    }

    public BridgeRequest newCompSearchListRequest(String f, String q, String o, int page, NetworkRequestCallBack<NewCompSearchModel> callBack) {
        NewCompSearchParam param = new NewCompSearchParam();
        param.f = f;
        param.q = q;
        param.o = o;
        param.p = page;
        return executeRequest(param, callBack);
    }

    static class NewCompFilterParam extends GetParams {
    }

    static class NewCompHistoryParam extends GetParams {
    }

    static class NewCompDeleteHistoryParam implements KeepAttr {
    }

    static class NewCompRightsParam extends GetParams {
    }

    static class NewCompNumParam extends GetParams {
        public String f;
        public String o;
    }

    static class NewCompSearchParam extends GetParams {
        public String f;
        public String q;
        public String o;
        public int p;
    }
}
