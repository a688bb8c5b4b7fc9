/*
 * Reads the host WebView cookie for the shared domain and copies each name in
 * OEMConfig.sNameSetCookieToSwan into the swan store through OpenSwanWebViewCookieSyncManager. It
 * then returns the full cookie string to the caller.
 */
package com.baidu.swan.cookiesync;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.searchbox.process.ipc.delegate.provider.ProviderDelegation;
import com.baidu.swan.cookieadapter.HostWebViewCookieSyncHelper;
import com.baidu.swan.cookiesync.utils.CookieSyncUtil;
import com.baidu.swan.cookiesync.utils.OEMConfig;

public class SwanHostWebViewCookieSyncDelegation extends ProviderDelegation {
    @Override
    public Bundle execCall(Bundle result) {
        String hostWebViewCookie = HostWebViewCookieSyncHelper.hostWebViewCookieSync(".baidu.com");
        if (!TextUtils.isEmpty(hostWebViewCookie)) {
            // syncWebViewCookie keeps values already present and ignores empty ones.
            for (String cookieName : OEMConfig.sNameSetCookieToSwan) {
                OpenSwanWebViewCookieSyncManager.getInstance().syncWebViewCookie(cookieName,
                        CookieSyncUtil.getValue(hostWebViewCookie, cookieName));
            }
        }

        // The string is put under "cookie" even when empty, so the caller must check it itself.
        mResult.putString("cookie", hostWebViewCookie);
        return mResult;
    }
}
