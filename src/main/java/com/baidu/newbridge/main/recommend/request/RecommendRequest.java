package com.baidu.newbridge.main.recommend.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.main.recommend.model.RecommendFinanceModel;
import com.baidu.newbridge.main.recommend.model.RecommendRegisterModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 榜单：新获融资企业、最新注册 / 最新入驻企业（整榜一次返回，不分页）
 */
public class RecommendRequest extends AppRequest {

    static {
        BaseAppRequest.addProtocol("榜单", NewFinanceListParam.class,
                createB2BUrlModel("/apps/getNewFinanceListAjax"),
                new TypeToken<List<RecommendFinanceModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("榜单", NewRegisterListParam.class,
                createB2BUrlModel("/apps/getNewRegisterListAjax"),
                new TypeToken<List<RecommendRegisterModel>>() {
                }.getType());
    }

    public RecommendRequest(Context context) {
        super(context);
    }

    public BridgeRequest getNewFinanceList(NetworkRequestCallBack callBack) {
        return executeRequest(new NewFinanceListParam(), callBack);
    }

    /**
     * @param type 榜单类型："1" 最新注册，"2" 最新入驻
     */
    public BridgeRequest getNetRegisterList(String type, NetworkRequestCallBack callBack) {
        NewRegisterListParam param = new NewRegisterListParam();
        param.type = type;
        return executeRequest(param, callBack);
    }

    static class NewFinanceListParam extends GetParams {
    }

    static class NewRegisterListParam extends GetParams {
        public String type;
    }
}
