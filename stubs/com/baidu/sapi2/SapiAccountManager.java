/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 */
package com.baidu.sapi2;

/**
 * Holds the signed-in account. There is none until {@link PassportSDK#signIn} is called; logout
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
