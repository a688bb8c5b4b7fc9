/*
 * Registers two claim endpoints with BaseAppRequest, each mapping a parameter class to a URL and a
 * response model. Each public method then builds the matching parameter object and passes it to
 * executeRequest. The static block runs when the class loads, so both mappings exist before any
 * instance sends a request.
 */
package com.baidu.newbridge.main.claim.request;

import android.content.Context;

import com.android.volley.Request.Priority;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.main.claim.model.ClaimLiceTypeModel;
import com.baidu.newbridge.main.claim.model.MyClaimListModel;
import com.baidu.newbridge.main.claim.request.param.CheckLiceTypeParam;
import com.baidu.newbridge.main.claim.request.param.MyClaimCompanyListParam;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class MyClaimCompanyListRequest extends AppRequest {
    public static final int defaultType = 0;

    static {
        // The claim list is registered with Priority.HIGH, while the second registration omits the
        // priority argument.
        BaseAppRequest.addProtocol("企业认领", MyClaimCompanyListParam.class, AppRequest.createB2BCrmUrlModel("/business/center/queryClaimList"), MyClaimListModel.class, Priority.HIGH);
        BaseAppRequest.addProtocol("企业认领", CheckLiceTypeParam.class, AppRequest.createB2BCrmUrlModel("/business/center/checkSubmitHomePageInfo"), ClaimLiceTypeModel.class);
    }

    public MyClaimCompanyListRequest(Context context) {
        super(context);
    }

    /**
     * Sends an empty MyClaimCompanyListParam as a JSON body and returns the BridgeRequest from
     * executeRequest, whereas checkLiceType discards it.
     */
    public BridgeRequest getChaimCompanyList(NetworkRequestCallBack<MyClaimListModel> networkRequestCallBack) {
        MyClaimCompanyListParam param = new MyClaimCompanyListParam();
        RequestConfig config = new RequestConfig();
        config.setContentType("application/json;charset=utf-8");
        return executeRequest(param, config, networkRequestCallBack);
    }

    /**
     * Uses the two-argument executeRequest, so no JSON content type is set here, unlike
     * getChaimCompanyList.
     */
    public void checkLiceType(String pid, NetworkRequestCallBack<ClaimLiceTypeModel> callBack) {
        CheckLiceTypeParam param = new CheckLiceTypeParam();
        param.setPid(pid);
        executeRequest(param, callBack);
    }

}
