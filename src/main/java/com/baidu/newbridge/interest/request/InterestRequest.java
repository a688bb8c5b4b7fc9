package com.baidu.newbridge.interest.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.interest.model.InterestIndustryModel;
import com.baidu.newbridge.interest.model.InterestInfoModel;
import com.baidu.newbridge.interest.model.InterestLogoInfoModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 认领企业的权益管理：读取 logo / 联系方式 / 行业信息，凭短信验证码提交修改，更换或授权手机号
 */
public class InterestRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("权益管理", InterestLogoInfoParam.class,
                createB2BUrlModel("/zxcenter/getEntLogoInfoAjax"), InterestLogoInfoModel.class);
        BaseAppRequest.addProtocol("权益管理", InterestIndustryParam.class,
                createB2BUrlModel("/zxcenter/getEntIndustryInfoAjax"), InterestIndustryModel.class);
        BaseAppRequest.addProtocol("权益管理", InterestInfoParam.class,
                createB2BUrlModel("/zxcenter/getEntContactInfoAjax"), InterestInfoModel.class);
        BaseAppRequest.addProtocol("权益管理", SmsCodeParam.class,
                createB2BUrlModel("/zxcenter/sendEntManageSmsAjax"), Boolean.class);
        BaseAppRequest.addProtocol("权益管理", NewSmsCodeParam.class,
                createB2BUrlModel("/zxcenter/sendNewPhoneSmsAjax"), Boolean.class);
        BaseAppRequest.addProtocol("权益管理", CheckSmsCodeParam.class,
                createB2BUrlModel("/zxcenter/checkEntManageSmsAjax"), Boolean.class);
        BaseAppRequest.addProtocol("权益管理", CommitIndustryParam.class,
                createB2BUrlModel("/zxcenter/saveEntIndustryAjax"), Void.class);
        BaseAppRequest.addProtocol("权益管理", CommitContactParam.class,
                createB2BUrlModel("/zxcenter/saveEntContactAjax"), Void.class);
        BaseAppRequest.addProtocol("权益管理", CommitLogoParam.class,
                createB2BUrlModel("/zxcenter/saveEntLogoAjax"), Void.class);
        BaseAppRequest.addProtocol("权益管理", ChangePhoneParam.class,
                createB2BUrlModel("/zxcenter/changeEntManagePhoneAjax"), Boolean.class);
        BaseAppRequest.addProtocol("权益管理", GrantPhoneParam.class,
                createB2BUrlModel("/zxcenter/grantEntManagePhoneAjax"), Long.class);
    }

    public InterestRequest(Context context) {
        super(context);
    }

    /**
     * @param type tab：logo、industry，其余按 contact
     */
    public BridgeRequest requestInfo(String type, String pid, NetworkRequestCallBack callBack) {
        if ("logo".equals(type)) {
            InterestLogoInfoParam param = new InterestLogoInfoParam();
            param.pid = pid;
            return executeRequest(param, callBack);
        }
        if ("industry".equals(type)) {
            InterestIndustryParam param = new InterestIndustryParam();
            param.pid = pid;
            return executeRequest(param, callBack);
        }
        InterestInfoParam param = new InterestInfoParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    /**
     * 给认领时的手机号发验证码
     */
    public BridgeRequest requestSmsCode(String phone, NetworkRequestCallBack<Boolean> callBack) {
        SmsCodeParam param = new SmsCodeParam();
        param.phone = phone;
        return executeRequest(param, callBack);
    }

    /**
     * 给新手机号发验证码
     */
    public BridgeRequest requestNewSmsCode(String phone, NetworkRequestCallBack<Boolean> callBack) {
        NewSmsCodeParam param = new NewSmsCodeParam();
        param.phone = phone;
        return executeRequest(param, callBack);
    }

    /**
     * 结果为 true 才算验证码正确
     */
    public BridgeRequest checkSmsCode(String phone, String code, String pid, NetworkRequestCallBack<Boolean> callBack) {
        CheckSmsCodeParam param = new CheckSmsCodeParam();
        param.phone = phone;
        param.code = code;
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest commitIndustry(String phone, String code, int level1, int level2, String pid, NetworkRequestCallBack callBack) {
        CommitIndustryParam param = new CommitIndustryParam();
        param.phone = phone;
        param.code = code;
        param.level1 = level1;
        param.level2 = level2;
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    /**
     * @param show 1 对外展示，0 不展示
     */
    public BridgeRequest commitContactInfo(String phone, String code, String telephone, String email, String website, String address, String pid, int show, NetworkRequestCallBack callBack) {
        CommitContactParam param = new CommitContactParam();
        param.phone = phone;
        param.code = code;
        param.telephone = telephone;
        param.email = email;
        param.website = website;
        param.address = address;
        param.pid = pid;
        param.show = show;
        return executeRequest(param, callBack);
    }

    /**
     * @param logoInfoModel 当前 logo 的审核信息，其状态随提交带上
     * @param otherUrl      证明材料图片
     */
    public BridgeRequest commitLogo(String phone, String code, InterestLogoInfoModel logoInfoModel, String logoUrl, String otherUrl, String pid, NetworkRequestCallBack callBack) {
        CommitLogoParam param = new CommitLogoParam();
        param.phone = phone;
        param.code = code;
        if (logoInfoModel != null) {
            param.status = logoInfoModel.getStatus();
        }
        param.logoUrl = logoUrl;
        param.otherUrl = otherUrl;
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest changeNewPhone(String phone, String code, String newPhone, String newCode, String pid, NetworkRequestCallBack<Boolean> callBack) {
        ChangePhoneParam param = new ChangePhoneParam();
        param.phone = phone;
        param.code = code;
        param.newPhone = newPhone;
        param.newCode = newCode;
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    /**
     * @param imageUrl 授权书图片
     */
    public BridgeRequest grantNewPhone(String phone, String code, String pid, String imageUrl, NetworkRequestCallBack<Long> callBack) {
        GrantPhoneParam param = new GrantPhoneParam();
        param.phone = phone;
        param.code = code;
        param.pid = pid;
        param.imageUrl = imageUrl;
        return executeRequest(param, callBack);
    }

    static class InterestLogoInfoParam extends GetParams {
        public String pid;
    }

    static class InterestIndustryParam extends GetParams {
        public String pid;
    }

    static class InterestInfoParam extends GetParams {
        public String pid;
    }

    static class SmsCodeParam implements KeepAttr {
        public String phone;
    }

    static class NewSmsCodeParam implements KeepAttr {
        public String phone;
    }

    static class CheckSmsCodeParam implements KeepAttr {
        public String phone;
        public String code;
        public String pid;
    }

    static class CommitIndustryParam implements KeepAttr {
        public String phone;
        public String code;
        public int level1;
        public int level2;
        public String pid;
    }

    static class CommitContactParam implements KeepAttr {
        public String phone;
        public String code;
        public String telephone;
        public String email;
        public String website;
        public String address;
        public String pid;
        public int show;
    }

    static class CommitLogoParam implements KeepAttr {
        public String phone;
        public String code;
        public int status;
        public String logoUrl;
        public String otherUrl;
        public String pid;
    }

    static class ChangePhoneParam implements KeepAttr {
        public String phone;
        public String code;
        public String newPhone;
        public String newCode;
        public String pid;
    }

    static class GrantPhoneParam implements KeepAttr {
        public String phone;
        public String code;
        public String pid;
        public String imageUrl;
    }
}
