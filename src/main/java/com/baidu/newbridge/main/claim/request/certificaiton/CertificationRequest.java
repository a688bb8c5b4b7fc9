/*
 * Registers three authenticity-certification endpoints, all at Priority.IMMEDIATE, then offers one
 * method per endpoint. Each method fills a parameter object with the company pid and sends it. The
 * status call sends no RequestConfig, while both submit calls send JSON bodies. Results reach
 * callers only through the callbacks, since no method returns the request.
 */
package com.baidu.newbridge.main.claim.request.certificaiton;

import android.content.Context;

import com.android.volley.Request.Priority;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.main.claim.model.CertificationStatusModel;
import com.baidu.newbridge.main.claim.model.RealTaskByBankUrlModel;
import com.baidu.newbridge.main.claim.model.RealTaskByLegalPersonQRCodeModel;
import com.baidu.newbridge.main.claim.request.certificaiton.param.CertificationStatusParam;
import com.baidu.newbridge.main.claim.request.certificaiton.param.RealTaskByBankUrlParam;
import com.baidu.newbridge.main.claim.request.certificaiton.param.RealTaskByLegalPersonQRCodeParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CertificationRequest extends AppRequest {
    public static final int defaultType = 0;

    static {
        // The anonymous TypeToken subclass captures the generic type
        // List<CertificationStatusModel>, so the status response is decoded as a list rather than
        // a single model. A plain class literal can't express this because of erasure.
        BaseAppRequest.addProtocol("真实性认证", CertificationStatusParam.class, AppRequest.createB2BUrlModel("/aqcagents/realInfo/queryRealTaskForApp"), new TypeToken<List<CertificationStatusModel>>() {
        }.getType(), Priority.IMMEDIATE);
        BaseAppRequest.addProtocol("真实性认证", RealTaskByBankUrlParam.class, AppRequest.createB2BUrlModel("/aqcagents/realInfo/submitRealTaskByBank"), RealTaskByBankUrlModel.class, Priority.IMMEDIATE);
        BaseAppRequest.addProtocol("真实性认证", RealTaskByLegalPersonQRCodeParam.class, AppRequest.createB2BUrlModel("/aqcagents/realInfo/submitRealTaskByLegalPerson"), RealTaskByLegalPersonQRCodeModel.class, Priority.IMMEDIATE);
    }

    public CertificationRequest(Context context) {
        super(context);
    }

    /**
     * The pid and claimType are copied into the parameter object unchanged, with no null or range
     * check here.
     */
    public void getCertificationStatus(String pid, int claimType, NetworkRequestCallBack<List<CertificationStatusModel>> callBack) {
        CertificationStatusParam param = new CertificationStatusParam();
        param.setPid(pid);
        param.setClaimType(claimType);
        executeRequest(param, callBack);
    }

    /**
     * This method and getRealTaskByLegalPersonQRCode differ only in their parameter class, which
     * selects the registered endpoint and response model.
     */
    public void getRealTaskByBankUrl(String pid, NetworkRequestCallBack<RealTaskByBankUrlModel> callBack) {
        RealTaskByBankUrlParam param = new RealTaskByBankUrlParam();
        param.setPid(pid);
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setContentType("application/json;charset=utf-8");
        executeRequest(param, requestConfig, callBack);
    }

    /**
     * The result arrives as a RealTaskByLegalPersonQRCodeModel through the callback.
     */
    public void getRealTaskByLegalPersonQRCode(String pid, NetworkRequestCallBack<RealTaskByLegalPersonQRCodeModel> callBack) {
        RealTaskByLegalPersonQRCodeParam param = new RealTaskByLegalPersonQRCodeParam();
        param.setPid(pid);
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setContentType("application/json;charset=utf-8");
        executeRequest(param, requestConfig, callBack);
    }

}
