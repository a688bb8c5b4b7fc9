/*
 * Wraps a simple H5 web view widget for parallel page loading and keeps the load outcome in two
 * places: the web error code, stored as an Integer tag on the NgWebView, and an HTTP status code
 * plus a first-paint flag, stored in fields. ParallelWebViewWidgetListener writes this state from
 * web view callbacks. It reads the state back through isNeedShowErrorPage and isWebViewNetError to
 * tell the ParallelWebViewLoadListener whether the load failed. The state stays set across loads
 * until clearErrorCode resets it, and after destroy every web view call does nothing.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

import android.content.Context;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.ISailorWebSettingsExt;
import kotlin.text.StringsKt;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewManager;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.core.turbo.SwanAppCoreRuntime;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.scheme.actions.www.WWWParams;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.webkit.sdk.WebView;

public final class ParallelWebView {
    /**
     * Null when the widget's web view is not an NgWebView, and after destroy.
     */
    public NgWebView mNgWebView;
    /**
     * Zero means no HTTP error; the widget listener only sets it before the first finished page.
     */
    public int mHttpErrorCode;
    /**
     * Set true in onPageFinished; reset to false on each navigation and by clearErrorCode.
     */
    public boolean mIsFirstContentPaint;
    /**
     * Must not be null, because the widget listener calls it without a check.
     */
    public ParallelWebViewLoadListener recommendLoadListener;
    public ISwanAppWebViewWidget<?> mWebViewWidget;

    public ParallelWebView(Context context, ParallelWebViewLoadListener recommendLoadListener) {
        this.recommendLoadListener = recommendLoadListener;
        init(context);
    }

    public final void loadBlankUrl() {
        BdSailorWebView webView = getWebView();
        if (webView != null) {
            // Only empties the page; the stored error codes are left as they are.
            webView.loadUrl(ParallelWebViewKt.BLANK_URL);
        }
    }

    public final void clearErrorCode() {
        // All three values are reset so that a stale error does not make isNeedShowErrorPage true
        // for the next load.
        setErrorCodeFromTag(0);
        this.mHttpErrorCode = 0;
        this.mIsFirstContentPaint = false;
    }

    private final boolean isWebViewError() {
        return getErrorCode() != 0 || this.mHttpErrorCode != 0;
    }

    final boolean isWebViewNetError() {
        // Offline, or a stored code equal to WEBVIEW_ERROR_TIMEOUT (-8). The widget listener
        // stores -8 for every error it reports while online, so online errors also count as net
        // errors here.
        return !SwanAppNetworkUtils.isNetworkConnected() || getErrorCode() == -8;
    }

    private final int getErrorCodeFromTag(BdSailorWebView webView) {
        Object tag;
        if (webView != null) {
            tag = webView.getTag();
        } else {
            tag = null;
        }
        // A missing view, a missing tag or a tag that is not an Integer all read as 0, meaning no
        // error.
        Integer num = tag instanceof Integer ? (Integer) tag : null;
        return num != null ? num.intValue() : 0;
    }

    // The web error code is kept as the web view's tag.
    final void setErrorCodeFromTag(int webErrorCode) {
        NgWebView ngWebView = this.mNgWebView;
        if (ngWebView != null) {
            ngWebView.setTag(Integer.valueOf(webErrorCode));
        }
    }

    public final void updateWebViewNightMode(boolean isNightMode) {
        // The setting is only changed when both the SwanAppFragment flag and the SwanAppUtils
        // check hold; otherwise it is left untouched.
        if (SwanAppFragment.ABTEST_SWITCH_KERNEL_COLOR_MAPPING_ENABLE && SwanAppUtils.isLingJingAgent()) {
            ISailorWebSettingsExt settingsExt = null;
            NgWebView ngWebView = this.mNgWebView;
            if (ngWebView != null) {
                settingsExt = ngWebView.getSettingsExt();
            }
            if (settingsExt != null) {
                settingsExt.setNightModeEnabledExt(isNightMode);
            }
        }
    }

    public final void loadUrl(String url) {
        // Null, empty and whitespace-only URLs are ignored.
        if (url != null && !StringsKt.isBlank(url)) {
            BdSailorWebView webView = getWebView();
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    public final void destroy() {
        ISwanAppWebViewWidget<?> iSwanAppWebViewWidget = this.mWebViewWidget;
        if (iSwanAppWebViewWidget != null) {
            iSwanAppWebViewWidget.destroy();
        }
        // Clearing the references makes later loads and tag writes no-ops, and getErrorCode then
        // returns 0.
        this.mNgWebView = null;
        this.mWebViewWidget = null;
    }

    public final boolean isNeedShowErrorPage() {
        // Being offline alone is enough to show the error page, even when no code has been
        // recorded.
        return isWebViewError() || !SwanAppNetworkUtils.isNetworkConnected();
    }

    public final NgWebView getWebView() {
        return this.mNgWebView;
    }

    public final int getErrorCode() {
        return getErrorCodeFromTag(getWebView());
    }

    private final void init(Context context) {
        NgWebView webView;
        // The widget has to exist before its web view can be taken, and its params hide the
        // loading bar before any page loads.
        ISwanAppWebViewWidget createSimpleH5Widget = SwanAppCoreRuntime.getInstance().getWebViewManagerFactory().createSimpleH5Widget(context);
        this.mWebViewWidget = createSimpleH5Widget;
        if (createSimpleH5Widget != null) {
            WWWParams params = new WWWParams();
            params.hideLoadingBar = true;
            createSimpleH5Widget.setParams(params);
        }
        ISwanAppWebViewManager<?> iSwanAppWebViewManager = this.mWebViewWidget;
        WebView webView2 = null;
        ISwanAppWebView webView3 = iSwanAppWebViewManager != null ? iSwanAppWebViewManager.getWebView() : null;
        // For any other web view type, mNgWebView stays null: loads, tags and night mode do
        // nothing, but the widget is still kept and destroyed.
        if (webView3 instanceof NgWebView) {
            webView = (NgWebView) webView3;
        } else {
            webView = null;
        }
        this.mNgWebView = webView;
        if (webView != null) {
            webView2 = webView.getCurrentWebView();
        }
        if (webView2 != null) {
            webView2.setOverScrollMode(2);
        }
        ISwanAppWebViewWidget<?> iSwanAppWebViewWidget = this.mWebViewWidget;
        if (iSwanAppWebViewWidget != null) {
            // The listener holds this wrapper so that it can write the error state and reach
            // recommendLoadListener.
            iSwanAppWebViewWidget.setSwanAppWebViewWidgetListener(new ParallelWebViewWidgetListener(this));
        }
        // Applies the night-mode state at creation time; later changes need a call to
        // updateWebViewNightMode.
        updateWebViewNightMode(SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState());
    }
}
