/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.setting.oauth.request.CheckSessionRequest;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import android.app.Activity;
import com.baidu.swan.apps.setting.oauth.request.Accredit;
import com.baidu.swan.apps.setting.oauth.request.GetOpenIdRequest;
import com.baidu.swan.apps.setting.oauth.request.GetSwanIdRequest;
import android.os.Bundle;
import com.baidu.swan.apps.api.module.account.LoginApi;
import com.baidu.swan.apps.setting.oauth.request.LoginRequest;
import com.baidu.swan.apps.setting.oauth.request.MaOpenDataRequest;

public interface IOAuthObjectCreator {
    CheckSessionRequest createCheckSessionRequest(Context context, String authorizeResult);

    Authorize createAuthorize(Context context, boolean forceRefresh, boolean onlyAuthorize, String[] authorizeScopes, String realAuthorizeScope, boolean isVerifyUser);

    Accredit createAccredit(Activity activity, boolean showModal, String title, String description);

    GetOpenIdRequest createGetOpenIdRequest(Context context);

    GetSwanIdRequest createGetSwanIdRequest(Context context);

    LoginRequest createLoginRequest(Activity activity, LoginApi.LoginTimeoutConfig timeoutConfig, Bundle loginExtras);

    MaOpenDataRequest createMaOpenDataRequest(Activity activity, String appKey, String loginCode, boolean needSensitives, boolean apiSkipAuth);
}
