package com.baidu.newbridge.company.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.model.EmailOrPhoneCaptchaModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 隐藏公司邮箱：先凭图片验证码（/smart/getImgCapcha?t=time&target=number）发验证码，再凭收到的验证码提交隐藏
 */
public class EmailRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("隐藏邮箱", EmailCaptchaParam.class,
                createB2BUrlModel("/smart/getEmailCaptchaAjax"), EmailOrPhoneCaptchaModel.class);
        BaseAppRequest.addProtocol("隐藏邮箱", HideEmailParam.class,
                createB2BUrlModel("/smart/hideEmailAjax"), Void.class);
    }

    public EmailRequest(Context context) {
        super(context);
    }

    /**
     * @param number  邮箱
     * @param time    取图片验证码时的时间戳
     * @param captcha 图片验证码
     */
    public BridgeRequest sendCaptcha(String number, String time, String captcha, NetworkRequestCallBack<EmailOrPhoneCaptchaModel> callBack) {
        EmailCaptchaParam param = new EmailCaptchaParam();
        param.target = number;
        param.t = time;
        param.captcha = captcha;
        return executeRequest(param, callBack);
    }

    /**
     * @param code 收到的验证码
     */
    public BridgeRequest hideEmail(String pid, String number, String time, String code, NetworkRequestCallBack<Void> callBack) {
        HideEmailParam param = new HideEmailParam();
        param.pid = pid;
        param.target = number;
        param.t = time;
        param.code = code;
        return executeRequest(param, callBack);
    }

    static class EmailCaptchaParam implements KeepAttr {
        public String target;
        public String t;
        public String captcha;
    }

    static class HideEmailParam implements KeepAttr {
        public String pid;
        public String target;
        public String t;
        public String code;
    }
}
