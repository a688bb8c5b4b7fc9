/*
 * Stand-in for the sign-in (sapi2) SDK: holds the account that PassportSDK.startLogin signs in.
 */
package com.baidu.sapi2;

import android.webkit.CookieManager;

import com.baidu.newbridge.net.BridgeGatewayApi;

/**
 * Holds the signed-in account. There is none until a login that the app starts (PassportSDK.startLogin) completes; logout
 * clears it and its cookie.
 */
public class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();

    private final SapiAccountService accountService = new SapiAccountService();
    private SapiAccount session;

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    public synchronized SapiAccount getSession() {
        return session;
    }

    synchronized void setSession(SapiAccount account) {
        session = account;
    }

    public synchronized void logout() {
        session = null;
        // As the SDK does, logout drops the BDUSS cookie that login set.
        CookieManager.getInstance().setCookie(BridgeGatewayApi.getB2BHost(), "BDUSS=; path=/; expires=Thu, 01 Jan 1970 00:00:00 GMT");
    }

    public SapiAccountService getAccountService() {
        return accountService;
    }
}
