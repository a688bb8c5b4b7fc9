/*
 * Stand-in for the sign-in (sapi2) SDK: holds the account that PassportSDK.startLogin signs in.
 */
package com.baidu.sapi2;

/**
 * Holds the signed-in account. There is none until a login that the app starts (PassportSDK.startLogin) completes; logout
 * clears it.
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
    }

    public SapiAccountService getAccountService() {
        return accountService;
    }
}
