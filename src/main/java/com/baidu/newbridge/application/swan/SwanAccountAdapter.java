/*
 * Connects the Swan mini-app account interface to the host app's own account layer. Identity
 * lookups (bduss, uid, cuid, login state, user info) are read from AccountUtils or OAIDUtils on
 * every call, and no state is kept here. The stoken request goes to SapiAccountManager, and each
 * SAPI callback is repackaged into the Swan result type before it is relayed. Login is handed to
 * ModuleHandler, and its result code is translated into the Swan listener's codes.
 */
package com.baidu.newbridge.application.swan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.GetTplStokenCallback;
import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.result.GetTplStokenResult;
import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;
import com.baidu.swan.apps.account.SwanAppAccountStatusChangedListener;
import com.baidu.swan.bdprivate.account.OnGetTplStokenResult;
import com.baidu.swan.bdprivate.account.UserInfo;
import com.baidu.swan.bdprivate.account.VerifyUserFaceIDListener;
import com.baidu.swan.bdprivate.account.ioc.ISwanAccountAdapter;
import com.baidu.swan.bdprivate.address.ChooseAddressDelegation;
import com.baidu.swan.bdprivate.api.GetOpenBdussApi;
import com.baidu.swan.bdprivate.extensions.loginauthmobile.SwanAppPhoneLoginDialog;
import com.baidu.swan.bdprivate.extensions.quicklogin.QuickLoginResultListener;
import com.baidu.swan.bdprivate.invoice.ChooseInvoiceDelegation;
import com.baidu.swan.bdprivate.openid.IGetOpenIdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no fields, so one instance can serve every caller, and SwanAccountAdapter_Factory
 * hands out that single instance.
 */
@Service
@Singleton
public class SwanAccountAdapter implements ISwanAccountAdapter {
    @Override
    public String getBduss(Context context) {
        // The value is read from AccountUtils on each call and is not cached here, so it follows
        // the current account state.
        return AccountUtils.getInstance().getBduss();
    }

    @Override
    public String getCuid(Context context) {
        // The cuid comes from OAIDUtils rather than from the account layer, so it does not depend
        // on whether a user is logged in.
        return OAIDUtils.getCuid();
    }

    @Override
    public void getTplStoken(final OnGetTplStokenResult.OnGetTplStokenCallback callback, String tpl, List<String> areaWhiteList) {
        // The tpl and areaWhiteList arguments go to SAPI unchanged, and SAPI reports progress
        // through the anonymous callback below, which wraps each result before relaying it.
        SapiAccountManager.getInstance().getAccountService().getTplStoken(new GetTplStokenCallback() {
            @Override
            public void onFailure(GetTplStokenResult getTplStokenResult) {
                // With a null callback the SAPI outcome is simply dropped, and the request itself
                // still runs.
                if (callback != null) {
                    OnGetTplStokenResult onGetTplStokenResult = new OnGetTplStokenResult();
                    // If SAPI passes a null result, an empty OnGetTplStokenResult is still
                    // delivered, so the caller always gets onFailure called with a non-null
                    // object.
                    if (getTplStokenResult != null) {
                        onGetTplStokenResult.mStokens = getTplStokenResult.tplStokenMap;
                        onGetTplStokenResult.mErrCode = getTplStokenResult.getResultCode();
                        onGetTplStokenResult.mErrMsg = getTplStokenResult.getResultMsg();
                        // failureType is an enum that is turned into its constant name, and
                        // mFailureType stays unset when SAPI gives no type.
                        if (getTplStokenResult.failureType != null) {
                            onGetTplStokenResult.mFailureType = getTplStokenResult.failureType.name();
                        }
                    }
                    callback.onFailure(onGetTplStokenResult);
                }
            }

            @Override
            public void onFinish() {
                // Lifecycle events are relayed as they are, so the caller sees the same start and
                // finish order that SAPI produces.
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(GetTplStokenResult getTplStokenResult) {
                // The success path copies the same four fields as onFailure, so both outcomes
                // reach the caller in one shape and differ only in which callback method receives
                // it.
                if (callback != null) {
                    OnGetTplStokenResult onGetTplStokenResult = new OnGetTplStokenResult();
                    if (getTplStokenResult != null) {
                        onGetTplStokenResult.mStokens = getTplStokenResult.tplStokenMap;
                        onGetTplStokenResult.mErrCode = getTplStokenResult.getResultCode();
                        onGetTplStokenResult.mErrMsg = getTplStokenResult.getResultMsg();
                        if (getTplStokenResult.failureType != null) {
                            onGetTplStokenResult.mFailureType = getTplStokenResult.failureType.name();
                        }
                    }
                    callback.onSuccess(onGetTplStokenResult);
                }
            }
        }, tpl, areaWhiteList);
    }

    @Override
    public String getUid(Context context) {
        return AccountUtils.getInstance().getUid();
    }

    @Override
    public UserInfo getUserInfo(Context context) {
        // Only the display name and avatar URL are filled in, and every other UserInfo field keeps
        // its default value.
        UserInfo userInfo = new UserInfo();
        userInfo.displayName = AccountUtils.getInstance().getUserName();
        userInfo.avatarUrl = AccountUtils.getInstance().getAccountInfo().getUserIcon();
        return userInfo;
    }

    @Override
    public boolean isLogin(Context context) {
        // The login check is delegated to AccountUtils.isLoginVaild, so the Swan side and the host
        // app agree on whether a user is logged in.
        return AccountUtils.getInstance().isLoginVaild();
    }

    @Override
    public void login(Context context, Bundle options, final OnSwanAppLoginResultListener listener) {
        ModuleHandler.login(context, null, new ResultCallback() {
            @Override
            public void onResult(int i, Intent intent) {
                // Without a listener the login flow still runs, and only its outcome is discarded.
                if (listener == null) {
                    return;
                }
                // -1 is the value of Activity.RESULT_OK and maps to 0 for the Swan listener, while
                // any other code, such as 0 for a cancel, maps to -1.
                if (i == -1) {
                    listener.onResult(0);
                } else {
                    listener.onResult(-1);
                }
            }
        });
    }

    @Override
    public void chooseAddress(Context context, ChooseAddressDelegation.ChooseAddressResult chooseAddressResult) {

    }

    @Override
    public void chooseInvoice(Context context, ChooseInvoiceDelegation.ChooseInvoiceResult chooseInvoiceResult) {

    }

    @Override
    public void commonFaceVerifyByPass(Activity activity, String content, String sign, String identityBizType, VerifyUserFaceIDListener listener) {

    }

    @Override
    public void faceVerifyByPass(Activity activity, String realname, String identityCardNumber, VerifyUserFaceIDListener listener) {

    }

    @Override
    public void getAlipayUserId(Activity activity, IGetOpenIdListener listener) {

    }

    @Override
    public void getOneKeyLoginIsAvailable(OneKeyLoginCallback callback) {

    }

    @Override
    public void getOneKeyLoginToken(@NonNull OneKeyLoginSdkCall.TokenListener listener) {

    }

    @Override
    public void getOpenBduss(String gateWay, ArrayList<String> scopes, GetOpenBdussApi.OpenBdussCallback callback) {

    }

    @Override
    public String getPtoken(Context context) {
        return null;
    }

    @Override
    public void getWXOpenId(Activity activity, IGetOpenIdListener listener) {

    }

    @Override
    public String getZid(Context context) {
        return null;
    }

    @Override
    public boolean isGuestLogin() {
        return false;
    }

    @Override
    public void loadOneKeyLogin(Activity activity, String phoneNumber, QuickLoginResultListener listener) {

    }

    @Override
    public void preGetPhoneInfo(Context context, String appid, int bdLoginType, boolean isReactNative, @NonNull OneKeyLoginOptCallback callback) {

    }

    @Override
    public void realNameCertifyByPass(Activity activity, String realName, String identityCardNumber, int identityBizType, VerifyUserFaceIDListener listener) {

    }

    @Override
    public void registerLoginStatusListener(SwanAppAccountStatusChangedListener listener) {

    }

    @Override
    public void startSmsViewLogin(Context context, SwanAppPhoneLoginDialog.SwanAppPhoneLoginCallback callback, String invokeId) {

    }
}
