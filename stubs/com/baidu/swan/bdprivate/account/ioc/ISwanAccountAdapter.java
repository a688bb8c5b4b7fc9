/*
 * Stand-in for the mini-program (swan) engine's account adapter interface: what the engine asks of
 * the host's sign-in (sign-in is a plain stand-in).
 */
package com.baidu.swan.bdprivate.account.ioc;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.swan.bdprivate.openid.IGetOpenIdListener;

/**
 * The host's sign-in as the engine uses it.
 */
public interface ISwanAccountAdapter {
    void getAlipayUserId(Activity activity, IGetOpenIdListener listener);

    void getWXOpenId(Activity activity, IGetOpenIdListener listener);

    void getOneKeyLoginToken(OneKeyLoginSdkCall.TokenListener listener);

    void preGetPhoneInfo(Context context, String appid, int bdLoginType, boolean isReactNative,
            OneKeyLoginOptCallback callback);
}
