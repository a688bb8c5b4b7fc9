/*
 * Copies cookies in two directions for one shared cookie domain. syncCookieToSwan asks the main
 * process, through a content-provider delegation, for the host WebView cookie string. It then
 * passes each name in OEMConfig.sNameSetCookieToSwan to syncWebViewCookie, which fills the swan
 * store without overwriting values already there. syncCookieToWise works only in the main process:
 * it reads an A/B switch as JSON and may add a sid to BROWSER_W_SIDS or write a BAIDUCUID cookie
 * from the encrypted device identity through the OEM wise cookie adapter. The only state is the
 * lazily created singleton.
 */
package com.baidu.swan.cookiesync;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.searchbox.process.ipc.delegate.DelegateUtils;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAbTest;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.cookie.RealCookieManager;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.cookiesync.ioc.IWiseCookieAdapter;
import com.baidu.swan.cookiesync.utils.CookieSyncUtil;
import com.baidu.swan.cookiesync.utils.OEMConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenSwanWebViewCookieSyncManager {
    public static final String TAG = "OpenSwanWebViewCookieSyncManager";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    public static volatile OpenSwanWebViewCookieSyncManager sInstance = null;

    private OpenSwanWebViewCookieSyncManager() {
    }

    public static OpenSwanWebViewCookieSyncManager getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, under the
        // class lock, keeps two racing threads from each creating an instance.
        if (null == sInstance) {
            synchronized (OpenSwanWebViewCookieSyncManager.class) {
                if (null == sInstance) {
                    sInstance = new OpenSwanWebViewCookieSyncManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Collects at most two cookie strings and writes them in a single storeCookie call. open gates
     * the CUID cookie, needResetCuid forces it to be rewritten even when one exists, and
     * secureExt, if set, is appended to it as extra attributes.
     */
    private void storeCookieToWise(boolean open, String sid, String secureExt, boolean needResetCuid) {
        IWiseCookieAdapter wiseCookieAdapter = OemWiseCookieAdapterFactory.getWiseCookieAdapter();
        String baiduCookie = wiseCookieAdapter.getCookie(".baidu.com");
        String wiseSids = CookieSyncUtil.getValue(baiduCookie, "BROWSER_W_SIDS");

        SwanAppLog.i(TAG, "syncSwanInfoToHostCookie write cookieDataWise is " + baiduCookie);

        List<String> cookieList = new ArrayList<>(2);
        // The sid is added only when non-empty and not found by a substring match on the whole
        // current value.
        if (!TextUtils.isEmpty(sid) && !wiseSids.contains(sid)) {
            // With no existing value, a full cookie with name and expiry is built. Otherwise the
            // sid is appended after a dash, so current "s1" and sid "s2" give "s1-s2".
            if (TextUtils.isEmpty(wiseSids)) {
                wiseSids = "BROWSER_W_SIDS" + "=" + sid + ";expires="
                        + CookieSyncUtil.getGMTTime();
            } else {
                wiseSids = wiseSids + "-" + sid;
            }
            cookieList.add(wiseSids);
            SwanAppLog.i(TAG, "syncSwanInfoToHostCookie write sid success， sid is "
                    + wiseSids);
        }

        if (open) {
            String cookieBaiduCuid = CookieSyncUtil.getValue(baiduCookie,
                    "BAIDUCUID");
            // The CUID cookie is written when the current one is missing or a reset is requested.
            if (TextUtils.isEmpty(cookieBaiduCuid) || needResetCuid) {
                String deviceId = SwanAppRuntime.getSwanAppAccountRuntime()
                        .getEncryptionDeviceIdentity(SwanAppRuntime.getAppContext());
                cookieBaiduCuid = "BAIDUCUID" + "=" + deviceId + "; expires="
                        + CookieSyncUtil.getGMTTime();
                if (!TextUtils.isEmpty(secureExt)) {
                    cookieBaiduCuid = cookieBaiduCuid + "; " + secureExt;
                }
                cookieList.add(cookieBaiduCuid);
                SwanAppLog.i(TAG, "syncSwanInfoToHostCookie write cuid success");
            }
        }

        // Skips the adapter call when neither the sid nor the CUID needed writing.
        if (!cookieList.isEmpty()) {
            wiseCookieAdapter.storeCookie(".baidu.com", cookieList);
        }
    }

    /**
     * Runs HostCookieSyncToSwanDelegation in the main process through its content provider and
     * reads the "cookie" entry of the returned Bundle. A null Bundle or an empty string ends the
     * sync after a warning.
     */
    @SuppressLint("LongLogTag")
    private void syncHostCookieToWebViewCookieRef() {
        Bundle bundle = DelegateUtils.callOnMainWithContentProvider(
                SwanAppRuntime.getAppContext(), HostCookieSyncToSwanDelegation.class, null).mResult;
        if (bundle == null) {
            SwanAppLog.w(TAG, "SwanHostWebViewCookieSyncDelegation return null");
            return;
        }

        String webViewCookie = bundle.getString("cookie");
        if (TextUtils.isEmpty(webViewCookie)) {
            SwanAppLog.w(TAG, "parse cookie failed: " + webViewCookie);
            return;
        }

        // Each configured name is extracted on its own. syncWebViewCookie ignores names whose
        // value is empty.
        for (String cookieName : OEMConfig.sNameSetCookieToSwan) {
            String cookieValue = CookieSyncUtil.getValue(webViewCookie, cookieName);
            syncWebViewCookie(cookieName, cookieValue);
        }
    }

    @SuppressLint("LongLogTag")
    private void syncSwanInfoToHostCookie() {
        // Other processes return at once, so the switch and the host cookie adapter are only used
        // from the main process.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }

        ISwanAppAbTest ab = SwanAppRuntime.getSwanAppAbTestRuntime();
        String openCuidValue = ab.getSwitch("swan_open_cuid_add_cookie", "");
        SwanAppLog.i(TAG, "syncSwanInfoToHostCookie abValue is " + openCuidValue);
        // An empty switch means the feature is off and nothing is written. A set switch looks like
        // {"value":true,"sid":"x","SecureExt":"...","resetCuid":false}.
        if (!TextUtils.isEmpty(openCuidValue)) {
            boolean open = false;
            String sid = "";
            String secureExt = "";
            boolean needResetCuid = false;
            try {
                JSONObject jsonObject = new JSONObject(openCuidValue);
                open = jsonObject.optBoolean("value", false);
                sid = jsonObject.optString("sid", "");
                secureExt = jsonObject.optString("SecureExt", "");
                needResetCuid = jsonObject.optBoolean("resetCuid", false);
            } catch (JSONException e) {
                if (SwanAppLibConfig.DEBUG) {
                    e.printStackTrace();
                }
                SwanAppLog.e(TAG, "syncSwanInfoToHostCookie exception, abValue is : " + openCuidValue);
                SwanAppLog.e(TAG, "syncSwanInfoToHostCookie exception : " + Log.getStackTraceString(e));
            }
            storeCookieToWise(open, sid, secureExt, needResetCuid);
        }
    }

    @SuppressLint("LongLogTag")
    public void syncCookieToSwan() {
        SwanAppLog.i(TAG, "syncCookieToSwan start!");
        syncHostCookieToWebViewCookieRef();
        SwanAppLog.i(TAG, "syncCookieToSwan end!");
    }

    @SuppressLint("LongLogTag")
    public void syncCookieToWise() {
        SwanAppLog.i(TAG, "syncCookieToWise start!");
        syncSwanInfoToHostCookie();
        SwanAppLog.i(TAG, "syncCookieToWise end!");
    }

    /**
     * Fills a cookie into the swan store only when the store is empty or has no value for
     * cookieName. Existing values are kept, and an empty cookieValue is not stored.
     */
    public void syncWebViewCookie(String cookieName, String cookieValue) {
        if (TextUtils.isEmpty(cookieValue)) {
            return;
        }
        // A new RealCookieManager is created on every call, so it holds no state between calls.
        CookieManager swanCookieManger = new RealCookieManager();
        String swanInfoCookie = swanCookieManger.getCookie(".baidu.com");
        if (TextUtils.isEmpty(swanInfoCookie) ||
                TextUtils.isEmpty(CookieSyncUtil.getValue(swanInfoCookie, cookieName))) {
            List<String> cookieList = new ArrayList<>(1);
            // The stored string is the value as extracted, followed by a fresh expiry.
            cookieList.add(cookieValue + ";expires=" + CookieSyncUtil.getGMTTime());
            swanCookieManger.storeCookie(".baidu.com", cookieList);
        }
    }
}
