/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 * Nobody is signed in until a test calls signIn, the stand-in's own call.
 */
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.callback.QrLoginCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.result.AccountCenterResult;
import com.baidu.sapi2.result.QrLoginResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

/**
 * Entry of the sign-in SDK. startLogin opens no page: the login stays pending until signIn.
 */
public class PassportSDK {
    private static final PassportSDK INSTANCE = new PassportSDK();

    private WebAuthListener pendingLogin;

    public static PassportSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void startLogin(Context context, WebAuthListener listener, WebLoginDTO dto) {
        pendingLogin = listener;
    }

    /**
     * The stand-in's own call: signs the account in and completes a pending startLogin.
     */
    public void signIn(SapiAccount account) {
        WebAuthListener listener;
        synchronized (this) {
            listener = pendingLogin;
            pendingLogin = null;
        }
        SapiAccountManager.getInstance().setSession(account);
        if (listener != null) {
            listener.onSuccess(new WebAuthResult());
        }
    }

    public void loadAccountCenter(AccountCenterCallback callback, AccountCenterDTO dto) {
        boolean signedIn = SapiAccountManager.getInstance().getSession() != null;
        callback.onFinish(new AccountCenterResult(signedIn ? 0 : AccountCenterResult.ERROR_CODE_NOT_LOGIN));
    }

    public void loadQrLogin(QrLoginCallback callback, String qrUrl) {
        callback.onFinish(new QrLoginResult());
    }
}
