/*
 * Stand-in for the sign-in (sapi2) SDK, which can't be had here: a login that the app starts signs
 * in one local account (LOCAL_UID), the user that the stand-in server's user-centre paths know.
 */
package com.baidu.sapi2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.baidu.newbridge.net.BridgeGatewayApi;

import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.callback.QrLoginCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.result.AccountCenterResult;
import com.baidu.sapi2.result.QrLoginResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

/**
 * Entry of the sign-in SDK. startLogin opens no page: it signs the local account in (session and
 * BDUSS cookie) and reports success to the caller's listener on the main thread, as the SDK's login
 * page would; startFaceVerify completes the face check of the signed-in account likewise.
 */
public class PassportSDK {
    /** The local account's uid, name and BDUSS; the stand-in server answers for this BDUSS. */
    public static final String LOCAL_UID = "u3001";
    public static final String LOCAL_NAME = "星河用户";
    public static final String LOCAL_BDUSS = "standin-bduss-u3001";

    private static final PassportSDK INSTANCE = new PassportSDK();

    public static PassportSDK getInstance() {
        return INSTANCE;
    }

    public void startLogin(Context context, WebAuthListener listener, WebLoginDTO dto) {
        SapiAccount account = new SapiAccount();
        account.uid = LOCAL_UID;
        account.displayname = LOCAL_NAME;
        account.bduss = LOCAL_BDUSS;
        SapiAccountManager.getInstance().setSession(account);
        // As the SDK does at login, the account's BDUSS cookie is set on the app's host, so that
        // requests and web pages carry it.
        CookieManager.getInstance().setCookie(BridgeGatewayApi.getB2BHost(), "BDUSS=" + LOCAL_BDUSS + "; path=/");
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new WebAuthResult()));
    }

    /**
     * The SDK's face check (real-name verification) of the signed-in account. It opens no page: for
     * the local account it completes as the login does and reports success on the main thread; with
     * no account signed in it reports a failure.
     */
    public void startFaceVerify(Context context, WebAuthListener listener) {
        boolean signedIn = SapiAccountManager.getInstance().getSession() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn) {
                listener.onSuccess(new WebAuthResult());
            } else {
                listener.onFailure(new WebAuthResult());
            }
        });
    }

    public void loadAccountCenter(AccountCenterCallback callback, AccountCenterDTO dto) {
        boolean signedIn = SapiAccountManager.getInstance().getSession() != null;
        callback.onFinish(new AccountCenterResult(signedIn ? 0 : AccountCenterResult.ERROR_CODE_NOT_LOGIN));
    }

    public void loadQrLogin(QrLoginCallback callback, String qrUrl) {
        callback.onFinish(new QrLoginResult());
    }
}
