package com.baidu.newbridge.company.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.model.EmailOrPhoneCaptchaModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 隐藏公司电话：先凭图片验证码（/smart/getImgCapcha?t=time&target=number）发验证码，再凭收到的验证码提交隐藏
 */
public class PhoneRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("隐藏电话", PhoneCaptchaParam.class,
                createB2BUrlModel("/smart/getPhoneCaptchaAjax"), EmailOrPhoneCaptchaModel.class);
        BaseAppRequest.addProtocol("隐藏电话", HidePhoneParam.class,
                createB2BUrlModel("/smart/hidePhoneAjax"), Void.class);
    }

    public PhoneRequest(Context context) {
        super(context);
    }

    /**
     * @param number  电话
     * @param time    取图片验证码时的时间戳
     * @param captcha 图片验证码
     */
    public BridgeRequest sendCaptcha(String number, String time, String captcha, NetworkRequestCallBack<EmailOrPhoneCaptchaModel> callBack) {
        PhoneCaptchaParam param = new PhoneCaptchaParam();
        param.target = number;
        param.t = time;
        param.captcha = captcha;
        return executeRequest(param, callBack);
    }

    /**
     * @param code 收到的验证码
     */
    public BridgeRequest hidePhone(String pid, String number, String time, String code, NetworkRequestCallBack<Void> callBack) {
        HidePhoneParam param = new HidePhoneParam();
        param.pid = pid;
        param.target = number;
        param.t = time;
        param.code = code;
        return executeRequest(param, callBack);
    }

    static class PhoneCaptchaParam implements KeepAttr {
        public String target;
        public String t;
        public String captcha;
    }

    static class HidePhoneParam implements KeepAttr {
        public String pid;
        public String target;
        public String t;
        public String code;
    }
}
