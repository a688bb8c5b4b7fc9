package com.baidu.newbridge.interest.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.interest.model.ClaimCompanyItemModel;
import com.baidu.newbridge.interest.model.RightsManagerModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 权益管理首页：权益入口宫格、已认领企业列表、上传授权书
 */
public class RightsManagerRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("权益管理", RightsManagerListParam.class,
                createB2BUrlModel("/zxcenter/getRightsManagerListAjax"), new TypeToken<List<RightsManagerModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("权益管理", ClaimCompanyListParam.class,
                createB2BUrlModel("/zxcenter/getClaimCompanyListAjax"), new TypeToken<List<ClaimCompanyItemModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("权益管理", UploadAuthorizationParam.class,
                createB2BUrlModel("/zxcenter/uploadAuthorizationAjax"), Void.class);
    }

    public RightsManagerRequest(Context context) {
        super(context);
    }

    public BridgeRequest getRightsManagerList(NetworkRequestCallBack<List<RightsManagerModel>> callBack) {
        RightsManagerListParam param = new RightsManagerListParam();
        return executeRequest(param, callBack);
    }

    public BridgeRequest getClaimCompanyList(NetworkRequestCallBack<List<ClaimCompanyItemModel>> callBack) {
        ClaimCompanyListParam param = new ClaimCompanyListParam();
        return executeRequest(param, callBack);
    }

    /**
     * @param imageUrl 已上传的授权书图片地址
     */
    public BridgeRequest uploadAuthorization(String pid, String imageUrl, NetworkRequestCallBack<Void> callBack) {
        UploadAuthorizationParam param = new UploadAuthorizationParam();
        param.pid = pid;
        param.imageUrl = imageUrl;
        return executeRequest(param, callBack);
    }

    static class RightsManagerListParam extends GetParams {
    }

    static class ClaimCompanyListParam extends GetParams {
    }

    static class UploadAuthorizationParam implements KeepAttr {
        public String pid;
        public String imageUrl;
    }
}
