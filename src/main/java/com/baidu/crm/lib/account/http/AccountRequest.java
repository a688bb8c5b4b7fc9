/*
 * Contract for the account login calls: each method starts a request and reports its outcome
 * through a callback. BaseAccountCallback carries typed response envelopes and CommonCallback
 * carries untyped results. reset clears whatever state an implementation carries between calls.
 */
package com.baidu.crm.lib.account.http;

/**
 * request service interface
 */
public interface AccountRequest {

    void reset();

    void requestSessionKey(BaseAccountCallback<SessionKeyBean> listener);

    void requestCaptcha(BaseAccountCallback<GenImageBean> listener);

    void login(String targetUrl, String acctName, String password, String enteredImagecode, String deviceCode,
               String paasAppid, String appVersion, BaseAccountCallback<LoginBean> listener);

    void requestSubAccountToken(String targetUrl, String acctName, String localCipher,
                                CommonCallback listener);

    void getRealToken(CommonCallback listener);

    void requestSmsCode(String targetUrl, String acctName, String localCipher,
                        BaseAccountCallback<SmsBean> listener);

    /**
     * 短信登录接口
     *
     * @param phoneAuthCode 短信验证码
     */
    void loginWithPhoneCode(String targetUrl, String phoneAuthCode, String originURL,
                            BaseAccountCallback<LoginBean> listener);


}
