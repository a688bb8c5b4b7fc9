/*
 * Wraps the company-claim network calls in one request class. A static block pairs each parameter
 * class with an endpoint URL, a response type and a queue priority, all under the same group name.
 * The public methods each fill one of those parameter objects from plain arguments and pass it
 * with a typed callback to the inherited executeRequest. As a result, the parameter class picks
 * the endpoint and the callback's result type must match its registration. File upload is the
 * exception: it skips this table and goes through UpLoadImageManager.
 */
package com.baidu.newbridge.main.claim.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.main.claim.model.BusinessDialogModel;
import com.baidu.newbridge.main.claim.model.ClaimAuthStatusModel;
import com.baidu.newbridge.main.claim.model.ClaimCompanyImageIdentifyModel;
import com.baidu.newbridge.main.claim.model.ClaimCompanyModel;
import com.baidu.newbridge.main.claim.model.ClaimDianZiRenZhengModel;
import com.baidu.newbridge.main.claim.model.ClaimSuggestModel;
import com.baidu.newbridge.main.claim.model.CompanyClaimBusinessLicenseModel;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.claim.model.VerifyCompanyNameMode;
import com.baidu.newbridge.main.claim.request.param.BusinessDialogParam;
import com.baidu.newbridge.main.claim.request.param.ChaimSuggestParam;
import com.baidu.newbridge.main.claim.request.param.CheckAuthStatusParam;
import com.baidu.newbridge.main.claim.request.param.ClaimCompanyImageIdentifyParam;
import com.baidu.newbridge.main.claim.request.param.ClaimCompanyParam;
import com.baidu.newbridge.main.claim.request.param.ClaimDianZiRenZhengParam;
import com.baidu.newbridge.main.claim.request.param.CompanyClaimBusinessLicenseParam;
import com.baidu.newbridge.main.claim.request.param.SendSmsParam;
import com.baidu.newbridge.main.claim.request.param.VerifyCompanyParam;
import com.baidu.newbridge.main.claim.request.param.VerifySmsCodeParam;
import com.baidu.newbridge.main.upload.UpLoadImageManager;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

public class ClaimCompanyRequest extends AppRequest {

    public static final int DEFAULT_CODE = 0;

    static {
        // The static initializer runs when the class loads, before any constructor, so every
        // registration exists before the first request. The suggestion endpoint returns a list, so
        // a Gson TypeToken keeps the element type that List.class alone would lose.
        BaseAppRequest.addProtocol("企业认领", ChaimSuggestParam.class, createB2BUrlModel("/zxcenter/getComSugAjax"),
                new TypeToken<List<ClaimSuggestModel>>() {
                }.getType(), Request.Priority.IMMEDIATE);


        //校验公司名称
        BaseAppRequest.addProtocol("企业认领", VerifyCompanyParam.class, createB2BCrmUrlModel("/business/center/checkClaimStatus"),
                VerifyCompanyNameMode.class, Request.Priority.HIGH);

        //发送短信验证码
        BaseAppRequest.addProtocol("企业认领", SendSmsParam.class, createB2BCrmUrlModel("/business/center/getClaimCaptcha"),
                Void.class, Request.Priority.IMMEDIATE);

        //校验短信验证码
        BaseAppRequest.addProtocol("企业认领", VerifySmsCodeParam.class, createB2BCrmUrlModel("/business/center/checkClaimCaptcha"),
                Void.class, Request.Priority.IMMEDIATE);

        //企业认领提交
        BaseAppRequest.addProtocol("企业认领", ClaimCompanyParam.class, createB2BCrmUrlModel("/business/center/custClaimSubmit"),
                ClaimCompanyModel.class, Request.Priority.IMMEDIATE);

        //图片校验， 营业执照，身份证等
        BaseAppRequest.addProtocol("企业认领", ClaimCompanyImageIdentifyParam.class, createQiYeUrlModel("/crm/web/qiye/business/center/ocr/identify"),
                ClaimCompanyImageIdentifyModel.class, Request.Priority.IMMEDIATE);

        //b2b营业执照第三代
        BaseAppRequest.addProtocol("企业认领", CompanyClaimBusinessLicenseParam.class, createB2BCrmUrlModel("/business/center/getThirdLice"),
                CompanyClaimBusinessLicenseModel.class, Request.Priority.IMMEDIATE);

        //b2b电子认证
        BaseAppRequest.addProtocol("企业认领", ClaimDianZiRenZhengParam.class, createB2BCrmUrlModel("/business/center/elebusinesslice/getUrl"),
                ClaimDianZiRenZhengModel.class, Request.Priority.IMMEDIATE);

        // Registers the electronic licence authentication status query used by checkAuthStatus.
        // Unlike most entries, that call uses the executeRequest overload without the boolean
        // flag.
        BaseAppRequest.addProtocol("企业认领", CheckAuthStatusParam.class, createB2BCrmUrlModel("/business/center/elebusinesslice/getAuthStatus"),
                ClaimAuthStatusModel.class, Request.Priority.IMMEDIATE);
        //弹窗弹出判断
        BaseAppRequest.addProtocol("企业认领", BusinessDialogParam.class, createB2BCrmUrlModel("/business/center/isPopOpportunity"),
                BusinessDialogModel.class, Request.Priority.IMMEDIATE);
    }

    /**
     * Both SMS registrations use Void.class as the response type, so their callbacks receive no
     * parsed body, only success or failure.
     */
    public void requestSendSms(String mobile, String pid, NetworkRequestCallBack<Void> netWorkRequestCallBack) {
        SendSmsParam smsParam = new SendSmsParam();
        smsParam.setMobile(mobile);
        smsParam.setPid(pid);
        executeRequest(smsParam, true, netWorkRequestCallBack);
    }

    /**
     * The argument order here is pid, mobile, code, while requestSendSms takes mobile before pid.
     * Callers must not swap them, because both are plain strings and the compiler will not catch
     * it.
     */
    public void verifySmsCode(String pid, String mobile, String sms, NetworkRequestCallBack<Void> netWorkRequestCallBack) {
        VerifySmsCodeParam param = new VerifySmsCodeParam();
        param.setPid(pid);
        param.setCaptcha(sms);
        param.setMobile(mobile);
        executeRequest(param, true, netWorkRequestCallBack);
    }

    public void verifyClaimCompanyName(String name, NetworkRequestCallBack<VerifyCompanyNameMode> netWorkRequestCallBack) {
        VerifyCompanyParam param = new VerifyCompanyParam();
        param.setEntname(name);
        executeRequest(param, false, netWorkRequestCallBack);
    }

    public void checkBusinessDialog(String pid, NetworkRequestCallBack<BusinessDialogModel> netWorkRequestCallBack) {
        BusinessDialogParam param = new BusinessDialogParam();
        // This parameter nests pid inside a param object, and the field is written directly
        // instead of through a setter.
        param.param.pid = pid;
        executeRequest(param, false, netWorkRequestCallBack);
    }

    /**
     * Unlike the other methods, the caller builds the full parameter object, so every field of the
     * submission is the caller's job.
     */
    public void submitClaim(ClaimCompanyParam param, NetworkRequestCallBack<ClaimCompanyModel> netWorkRequestCallBack) {
        executeRequest(param, true, netWorkRequestCallBack);
    }

    public void getChaimSuggest(String q, NetworkRequestCallBack<List<ClaimSuggestModel>> netWorkRequestCallBack) {
        ChaimSuggestParam chaimSuggestParam = new ChaimSuggestParam();
        chaimSuggestParam.setQ(q);
        executeRequest(chaimSuggestParam, false, netWorkRequestCallBack);
    }


    /**
     * The URL and image type are wrapped in a nested ParamModel, not set on the outer parameter,
     * so the request body carries them one level down.
     */
    public void imageIdentify(String url, String type, NetworkRequestCallBack<ClaimCompanyImageIdentifyModel> netWorkRequestCallBack) {
        ClaimCompanyImageIdentifyParam param = new ClaimCompanyImageIdentifyParam();
        ClaimCompanyImageIdentifyParam.ParamModel model = new ClaimCompanyImageIdentifyParam.ParamModel();
        model.setType(type);
        model.setUrl(url);
        param.setParam(model);
        executeRequest(param, false, netWorkRequestCallBack);
    }

    public void uploadFile(String path, File file, NetworkRequestCallBack<UploadImageModel> netWorkRequestCallBack) {
        // Goes straight to UpLoadImageManager rather than executeRequest, so no protocol
        // registration in the static block applies to uploads.
        UpLoadImageManager.uploadFileZXCenter(path, file, netWorkRequestCallBack);
    }

    public ClaimCompanyRequest(Context context) {
        super(context);
    }

    public void businessLicense(String pid, NetworkRequestCallBack<CompanyClaimBusinessLicenseModel> netWorkRequestCallBack) {
        CompanyClaimBusinessLicenseParam param = new CompanyClaimBusinessLicenseParam();
        // The pid is assigned to a public field directly; this is the only input this request
        // sends.
        param.pid = pid;
        executeRequest(param, false, netWorkRequestCallBack);
    }

    public void dianZiRenZheng(String pid, String sourceType, String scene, NetworkRequestCallBack<ClaimDianZiRenZhengModel> netWorkRequestCallBack) {
        ClaimDianZiRenZhengParam param = new ClaimDianZiRenZhengParam();
        ClaimDianZiRenZhengParam.InnerParam innerParam = new ClaimDianZiRenZhengParam.InnerParam();
        innerParam.setPid(pid);
        innerParam.setSourceType(sourceType);
        innerParam.setScene(scene);
        // The pid, source type and scene travel inside an InnerParam object attached to the outer
        // parameter.
        param.setParam(innerParam);
        // Uses the executeRequest overload without the boolean flag, as checkAuthStatus does.
        executeRequest(param, netWorkRequestCallBack);
    }

    /**
     * 查询电子营业执照认证流程发起状态
     *
     * @param pid
     */
    public void checkAuthStatus(String pid, String businessKey, NetworkRequestCallBack<ClaimAuthStatusModel> netWorkRequestCallBack) {
        CheckAuthStatusParam param = new CheckAuthStatusParam();
        param.setPid(pid);
        param.setBusinessKey(businessKey);
        // The device type is hard-coded, so every status query sends the same value whatever the
        // caller passes; only pid and businessKey vary.
        param.setDeviceType("2");
        executeRequest(param, netWorkRequestCallBack);
    }
}
