/*
 * Runs as a cross-process provider call that fetches the host WebView's cookie string for one
 * fixed domain. For each configured cookie name, it copies that name's value into the mini-program
 * WebView cookie manager. It then returns the raw cookie string to the caller in the result
 * bundle.
 */
package com.baidu.swan.cookiesync;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.searchbox.process.ipc.delegate.provider.ProviderDelegation;
import com.baidu.swan.cookieadapter.HostWebViewCookieSyncHelper;
import com.baidu.swan.cookiesync.utils.CookieSyncUtil;
import com.baidu.swan.cookiesync.utils.OEMConfig;

/**
 * 将宿主WebView的Cookie同步到小程序cookie信息
 */
public class HostCookieSyncToSwanDelegation extends ProviderDelegation {
    @Override
    public Bundle execCall(Bundle extras) {
        final String domain = ".baidu.com";
        String hostWebViewCookie = HostWebViewCookieSyncHelper.hostWebViewCookieSync(domain);
        // The copy loop is skipped when the host returns no cookie, but the result is still filled
        // in below.
        if (!TextUtils.isEmpty(hostWebViewCookie)) {
            for (String cookieName : OEMConfig.sNameSetCookieToSwan) {
                // Each name is looked up in the whole cookie string, so the sync call receives
                // whatever CookieSyncUtil.getValue yields for names that are absent.
                OpenSwanWebViewCookieSyncManager.getInstance().syncWebViewCookie(cookieName,
                        CookieSyncUtil.getValue(hostWebViewCookie, cookieName));
            }
        }
        // The raw host string goes back under the key "cookie" whether or not anything was synced,
        // so an empty or null string reaches the caller unchanged.
        mResult.putString("cookie", hostWebViewCookie);
        return mResult;
    }
}
