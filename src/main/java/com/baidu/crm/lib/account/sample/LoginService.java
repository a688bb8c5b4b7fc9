/*
 * Stateless static pass-throughs that forward each account call to the AccountRequest the caller
 * passes in, keeping the arguments in the same order. Nothing is returned to the caller; each
 * outcome reaches the supplied callback. Nothing is cached between calls, so the caller owns the
 * AccountRequest and may pass a different one each time.
 */
package com.baidu.crm.lib.account.sample;

import com.baidu.crm.lib.account.http.AccountRequest;
import com.baidu.crm.lib.account.http.BaseAccountCallback;
import com.baidu.crm.lib.account.http.CommonCallback;
import com.baidu.crm.lib.account.http.GenImageBean;
import com.baidu.crm.lib.account.http.LoginBean;
import com.baidu.crm.lib.account.http.SessionKeyBean;

class LoginService {


    public static void requestSessionKey(AccountRequest accountRequest, BaseAccountCallback<SessionKeyBean> callback) {
        accountRequest.requestSessionKey(callback);
    }

    /**
     * Forwards to requestCaptcha; only the method name differs.
     */
    public static void requestGenImage(AccountRequest accountRequest, BaseAccountCallback<GenImageBean> callback) {
        accountRequest.requestCaptcha(callback);
    }

    public static void requestLogin(String account, String password, String appName, String imageCode, String accType, String source,
                                    String union_id, AccountRequest accountRequest, BaseAccountCallback<LoginBean> callback) {
        accountRequest.login(account, password, appName, imageCode, accType, source, union_id, callback);
    }

    /**
     * Forwards to getRealToken, passing nothing but the callback.
     */
    public static void requestCommon(AccountRequest mAccountRequest, CommonCallback callback) {
        mAccountRequest.getRealToken(callback);
    }

    public static void sendCommon(String thirdToken, String openId, String machine_id,
                                  AccountRequest mAccountRequest, CommonCallback callback) {
        mAccountRequest.requestSubAccountToken(thirdToken, openId, machine_id, callback);
    }

    /**
     * Forwards to requestSmsCode; the raw BaseAccountCallback type means the callback's result
     * type is not checked here.
     */
    public static void sendBase(String type, String account, String imageCode,
                                AccountRequest mAccountRequest, BaseAccountCallback callback) {
        mAccountRequest.requestSmsCode(type, account, imageCode, callback);
    }

    /**
     * The password argument goes unchanged into the second slot of loginWithPhoneCode.
     */
    public static void sendBaseAlternate(String account, String password, String imageCode,
                                         AccountRequest mAccountRequest, BaseAccountCallback callback) {
        mAccountRequest.loginWithPhoneCode(account, password, imageCode, callback);
    }
}
