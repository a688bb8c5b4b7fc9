package com.baidu.newbridge.utils.net;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.baidu.crm.utils.ApkUtils;

/**
 * User-Agent：系统 WebView 的 UA，以及附加在其后的应用标识
 */
public class UAManger {

    private static UAManger instance;

    private String systemUA;

    public static synchronized UAManger getInstance() {
        if (instance == null) {
            instance = new UAManger();
        }
        return instance;
    }

    /**
     * 应用标识："包名/版本号"
     */
    public String getUA() {
        return ApkUtils.getPackageName() + "/" + ApkUtils.getVersionName();
    }

    /**
     * 系统默认 UA（读一次后缓存），取不到时用 http.agent
     */
    public String getSystemUA(Context context) {
        if (TextUtils.isEmpty(systemUA)) {
            try {
                systemUA = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                systemUA = System.getProperty("http.agent");
            }
        }
        return systemUA;
    }
}
