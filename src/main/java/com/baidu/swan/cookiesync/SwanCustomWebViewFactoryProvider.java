/*
 * Swaps, by reflection, the object held in the static sProviderInstance field of
 * android.webkit.WebViewFactory for one produced by OppoWebViewFactoryImpl. This happens only when
 * the class named by HeytapUtil.STR_BY_BASE64_OPPO_WEBVIEW_FACTORY can be loaded.
 * installCustomWebView checks the static hasInstalled flag, then isOppoKernel, and then calls
 * installOppoWebView. installOppoWebView sets the flag only after the field write succeeds; on any
 * exception it logs and leaves the flag false.
 */
package com.baidu.swan.cookiesync;

import android.annotation.SuppressLint;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.cookieadapter.utils.HeytapUtil;
import com.baidu.swan.cookiesync.impl.OppoWebViewFactoryImpl;
import com.baidu.swan.cookiesync.ioc.IOEMWebViewFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SwanCustomWebViewFactoryProvider {
    public static final String TAG = "SwanCustomWebViewFactoryProvider";
    public static final String PROVIDER_INSTANCE = "sProviderInstance";

    /**
     * Stays false after a failed attempt or an early return, so a later installCustomWebView call
     * tries again.
     */
    public static boolean hasInstalled = false;

    public SwanCustomWebViewFactoryProvider() {
    }

    /**
     * Returns the field with access checks disabled for later get and set calls, or null if the
     * class or field lookup fails.
     */
    @SuppressLint("LongLogTag")
    public static Field getWebViewProviderIns() {
        Field staticProviderField = null;
        try {
            Class<?> WebViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
            staticProviderField = WebViewFactoryClass.getDeclaredField(PROVIDER_INSTANCE);
            staticProviderField.setAccessible(true);
        } catch (Exception e) {
            SwanAppLog.w(TAG, "catch: " + e.getMessage());
        }

        return staticProviderField;
    }

    @SuppressLint("LongLogTag")
    public static void installCustomWebView() {
        if (hasInstalled) {
            return;
        }
        if (isOppoKernel()) {
            installOppoWebView();
        }
    }

    @SuppressLint("LongLogTag")
    public static void installOppoWebView() {
        try {
            // The field is static, so get(null) reads the current provider. A null Field throws
            // here and is caught below, which leaves hasInstalled false.
            Object ins = getWebViewProviderIns().get(null);
            IOEMWebViewFactory webViewFactory = new OppoWebViewFactoryImpl();

            Class<?> webViewFactoryProviderClass = webViewFactory.getWebViewFactory();
            // Returns when the current provider already has the target type. The finally block
            // still logs the flag.
            if (webViewFactoryProviderClass.isInstance(ins)) {
                return;
            }

            Method method = webViewFactory.getWebViewProviderMethod();
            // Whatever the factory's provider method returns becomes the new value of the static
            // field.
            Object webViewFactoryIns = method.invoke(webViewFactoryProviderClass);
            getWebViewProviderIns().set(ins, webViewFactoryIns);
            hasInstalled = true;
            SwanAppLog.i(TAG, "hook webview factory done");
        } catch (Exception e) {
            if (SwanAppLibConfig.DEBUG) {
                e.printStackTrace();
            }
            SwanAppLog.w(TAG, "catch: " + e.getMessage());
        } finally {
            SwanAppLog.d(TAG, "hasInstalled status: " + hasInstalled);
        }
    }

    public static boolean isOppoKernel() {
        try {
            // Only whether the named class loads is tested; a ClassNotFoundException means false.
            Class.forName(HeytapUtil.STR_BY_BASE64_OPPO_WEBVIEW_FACTORY);
        } catch (ClassNotFoundException e1) {
            return false;
        }

        return true;
    }
}
