/*
 * Loads a lightweight page into a swan app WebView widget and reports its paint timing to the
 * "startup" performance flow. loadPageJs resolves a local page file and hands its file URL to
 * loadUrl, which passes the URL through the interceptor and remembers it. Two client objects watch
 * the WebView: one serves the swan JS file from local storage, filters navigations and, on the
 * first page finish, registers a runtime-ready listener that forwards a "runtimeReady" message to
 * the page; the other records first paint, text, image, contentful and first-screen times. These
 * callbacks and recordFrontendPerformance share paintStats and fmpRecorder. Most of them fill the
 * first-meaningful-paint value only when it is still zero, while first-screen paint and recordFmp
 * can replace it and then submit and finish the flows.
 */
package com.baidu.swan.apps.lightframe;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.BdSailorWebViewClientExt;
import com.baidu.browser.sailor.util.BdZeusUtil;
import com.baidu.newbridge.AppRuntime;
import com.baidu.newbridge.FmpDataRecorder;
import com.baidu.newbridge.LaunchStateUtils;
import com.baidu.newbridge.LightFrameHelper;
import com.baidu.newbridge.LightFramePageFragment;
import com.baidu.newbridge.PageRouteInfo;
import com.baidu.newbridge.PaintTimingStats;
import com.baidu.newbridge.PathUrlUtils;
import com.baidu.newbridge.PerformanceMonitor;
import com.baidu.newbridge.StartupFlowManager;
import com.baidu.newbridge.SwanAppConfig;
import com.baidu.newbridge.SwanAppConfigProvider;
import com.baidu.newbridge.SwanAppController;
import com.baidu.newbridge.SwanAppLog;
import com.baidu.newbridge.SwanAppUtils;
import com.baidu.newbridge.SwanEventMessage;
import com.baidu.newbridge.SwanJsRuntime;
import com.baidu.newbridge.SwanPageFragment;
import com.baidu.newbridge.SwanPageManager;
import com.baidu.newbridge.UrlInterceptor;
import com.baidu.swan.apps.core.SwanAppWebViewManager;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.slave.SwanAppWebViewWidget;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.webkit.sdk.WebResourceRequest;
import com.baidu.webkit.sdk.WebResourceResponse;

import java.io.FileInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class SwanAppLightFrameWebWidget extends SwanAppWebViewWidget {
    public static final boolean DEBUG = SwanAppConfig.DEBUG;
    /**
     * Set to true after the first handled page finish and not reset anywhere in this class; it
     * makes the page-finish listener call and the runtime-listener registration happen once.
     */
    public boolean pageFinished;
    /**
     * Holds the URL after UrlInterceptor processing, so isLoadedUrlCurrent compares it against the
     * WebView's current URL rather than the raw argument.
     */
    public String loadedUrl;
    /**
     * Registered in onPageFinished and removed in destroy; when the JS runtime is ready it tells
     * this widget's page by sending a "runtimeReady" event message.
     */
    public SwanJsRuntime.RuntimeReadyListener runtimeReadyListener = new SwanJsRuntime.RuntimeReadyListener() {
        @Override
        public void onRuntimeReady(SwanJsRuntime runtime) {
            // The timestamp and send run inside the posted Runnable, so the recorded ready time is
            // when the UI thread runs it, not when the runtime callback fired.
            SwanAppUtils.postOnUi(new Runnable() {
                @Override
                public void run() {
                    SwanAppLog.info("SwanAppLightFrameWebWidget", "send runtimeReady msg");
                    LightFrameHelper.recordRuntimeReadyTime(System.currentTimeMillis());
                    SwanEventMessage message = new SwanEventMessage("runtimeReady", null);
                    // The message is addressed by this widget's WebView id, so only the page
                    // hosted here receives it.
                    SwanPageManager.getInstance().sendMessage(SwanAppLightFrameWebWidget.this.getWebViewId(), message);
                }
            });
        }
    };

    @Override
    public boolean isSwipeBackEnabled() {
        // Light-frame pages turn off both swipe-back and pull-to-refresh for this widget type.
        return false;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public String getWidgetType() {
        return "swan_app_light_frame";
    }

    public PageRouteInfo getRouteInfo() {
        // Route info is kept by the inherited paint observer, not by this widget.
        return this.paintObserver.getRouteInfo();
    }

    public boolean isWebViewDestroyed() {
        return this.webView.isDestroyed();
    }

    public boolean isPageFinished() {
        return this.pageFinished;
    }

    /**
     * Returns true when the url is empty or does not start with the lite page prefix.
     */
    public final boolean isNonLiteUrl(String url) {
        return TextUtils.isEmpty(url) || !url.startsWith(LightFrameHelper.getLiteUrlPrefix());
    }

    /**
     * Returns false without loading anything when no page file path can be resolved; the lookup
     * also uses the current app's package version. On success it loads the file URL built from the
     * resolved path and returns true.
     */
    public boolean loadPageJs(String appPath, String pagePath, String routePath) {
        String jsPath;
        jsPath = LightFrameHelper.getPageJsPath(appPath, pagePath, routePath, SwanAppController.getInstance().getApp().getPackageVersion());
        SwanAppLog.trace("SwanAppLightFrameWebWidget", "loadPageJs path: " + jsPath + ";pagePath=" + pagePath + ";routePath=" + routePath);
        if (TextUtils.isEmpty(jsPath)) {
            SwanAppLog.trace("SwanAppLightFrameWebWidget", "loadPageJs fail: lite page is not exist");
            return false;
        }
        // The start and end events bracket only the loadUrl call and use the KEEP record type;
        // page completion is tracked separately by the na_lite_finish event in onPageFinished.
        HybridUbcFlow startFlow = StartupFlowManager.obtainFlow("startup");
        UbcFlowEvent ubcFlowEvent = new UbcFlowEvent("na_lite_load_url_start");
        UbcFlowEvent.RecordType recordType = UbcFlowEvent.RecordType.KEEP;
        ubcFlowEvent.setRecordType(recordType);
        startFlow.addEvent(ubcFlowEvent);
        loadUrl(PathUrlUtils.toFileUrl(jsPath));
        HybridUbcFlow endFlow = StartupFlowManager.obtainFlow("startup");
        UbcFlowEvent ubcFlowEvent2 = new UbcFlowEvent("na_lite_load_url_end");
        ubcFlowEvent2.setRecordType(recordType);
        endFlow.addEvent(ubcFlowEvent2);
        return true;
    }

    /**
     * Reads frontend timing entries and feeds the two lite action ids into the paint stats.
     * Example: [{"actionId":"fe_lite_fmp","timestamp":1200}] with no paint recorded sets
     * firstContentfulPaintTime to 1200 and calls recordFmp("4", 1200). Entries that are not
     * objects or have other action ids are skipped, and a missing timestamp reads as 0.
     */
    public void recordFrontendPerformance(JSONArray performanceData) {
        if (performanceData != null && performanceData.length() != 0) {
            // Entries are only processed when BdZeusUtil.isWebkitLoaded() is false; otherwise the
            // array is ignored.
            if (BdZeusUtil.isWebkitLoaded()) {
                return;
            }
            for (int i = 0; i < performanceData.length(); i++) {
                JSONObject item = performanceData.optJSONObject(i);
                if (item != null) {
                    String actionId = item.optString("actionId");
                    long optLong = item.optLong("timestamp");
                    // fe_lite_fmp fills firstContentfulPaintTime only if it is still zero, while
                    // fe_lite_fcp below overwrites it unconditionally; both then go through
                    // recordFmp, with types "4" and "5".
                    if (TextUtils.equals(actionId, "fe_lite_fmp")) {
                        PaintTimingStats stats = this.paintStats;
                        if (stats.firstContentfulPaintTime == 0) {
                            stats.firstContentfulPaintTime = optLong;
                        }
                        recordFmp("4", optLong);
                    }
                    if (TextUtils.equals(actionId, "fe_lite_fcp")) {
                        this.paintStats.firstContentfulPaintTime = optLong;
                        recordFmp("5", optLong);
                    }
                }
            }
        }
    }

    @Override
    public void applySettings(SwanAppWebViewManager.Config config) {
        super.applySettings(config);
        // The super settings are applied first, then the config is marked as a light frame.
        config.isLightFrame = true;
    }

    /**
     * Updates paintStats and, if a startup flow exists, reports the first meaningful paint and
     * finishes the flows. Example: with fmpTime 1000 recorded, a call with 900 stores 900 and the
     * new type and reports with UPDATE; a call with 1200 keeps 1000 and the old type and reports
     * with KEEP.
     */
    public final void recordFmp(String fmpType, long fmpTime) {
        if (DEBUG) {
            String message = "recordFmp fmpType: " + fmpType + ";fmp\uff1a" + fmpTime;
        }
        // Only an earlier paint time replaces the recorded one.
        boolean shouldUpdate = true;
        if (this.paintStats.fmpTime != 0) {
            if (fmpTime >= this.paintStats.fmpTime) {
                shouldUpdate = false;
            }
        }
        if (shouldUpdate) {
            PaintTimingStats stats = this.paintStats;
            stats.fmpTime = fmpTime;
            stats.fmpType = fmpType;
        }
        // getFlow can return null; then only the local paintStats are changed and nothing is
        // submitted.
        HybridUbcFlow flow = StartupFlowManager.getFlow("startup");
        if (flow == null) {
            return;
        }
        flow.putExtData("isT7Available", StartupFlowManager.isT7Available());
        flow.putValue("value", "arrive_success");
        flow.putExtData("fmp_type", this.paintStats.fmpType);
        UbcFlowEvent ubcFlowEvent = new UbcFlowEvent("na_first_meaningful_paint");
        ubcFlowEvent.setTime(this.paintStats.fmpTime);
        // The record type and the boolean passed to fmpRecorder both follow shouldUpdate, so a
        // later but slower paint report never replaces the stored event.
        ubcFlowEvent.setRecordType(shouldUpdate ? UbcFlowEvent.RecordType.UPDATE : UbcFlowEvent.RecordType.KEEP);
        this.fmpRecorder.setFmpType(this.paintStats.fmpType, shouldUpdate);
        this.fmpRecorder.setFmpEvent(ubcFlowEvent, shouldUpdate);
        this.fmpRecorder.setRecorded(true);
        flow.putRecord("fmp_data_record", this.fmpRecorder);
        flow.addEvent(ubcFlowEvent);
        flow.submit();
        // Submitting the flow and then finishing all startup flows ends startup reporting; later
        // paint callbacks that use getFlow will find no flow if finishing removes it.
        StartupFlowManager.finishFlows();
    }

    @Override
    public void loadUrl(String url) {
        // The listener is told before the URL is processed or loaded.
        SwanAppWebViewWidget.LoadUrlListener listener = this.loadUrlListener;
        if (listener != null) {
            listener.onLoadUrl();
        }
        // The URL is rewritten by the default interceptor first, and the rewritten form is what
        // gets recorded as the loading URL, stored in loadedUrl and loaded.
        String processedUrl = UrlInterceptor.DEFAULT.process(url);
        setLoadingUrl(processedUrl);
        this.loadedUrl = processedUrl;
        this.webView.loadUrl(processedUrl);
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    @Override
    public void createWebView() {
        Context baseContext = this.context.getBaseContext();
        // The theme is only applied when the base context is the Application and the current
        // process is a swan app process, and it is set before the NgWebView is built from this
        // context.
        if ((baseContext instanceof Application) && SwanAppProcessInfo.isSwanAppProcess(AppRuntime.getProcessName())) {
            baseContext.setTheme(SwanAppConfigProvider.getInstance().getThemeResId());
        }
        this.webView = new NgWebView(this.context);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregisters the runtime-ready listener added in onPageFinished so the runtime no longer
        // calls back into this widget.
        SwanJsRuntime.getInstance().removeRuntimeReadyListener(this.runtimeReadyListener);
    }

    public SwanAppLightFrameWebWidget(Context context) {
        super(context);
        // Both clients are inner classes, so they read and write this widget's paint stats,
        // recorder and flags directly.
        setWebViewClient(new SwanLightFrameClient());
        setWebViewClientExt(new SwanLightFrameClientExt());
    }

    public boolean isLoadedUrlCurrent() {
        // False when the WebView has moved to another URL, and also when loadedUrl is still null
        // but a current URL exists.
        return TextUtils.equals(this.loadedUrl, getCurrentUrl());
    }

    public class SwanLightFrameClient extends SwanAppWebViewWidget.WebViewWidgetClient {
        private SwanLightFrameClient() {
            super();
        }

        @Override
        public void onPageFinished(BdSailorWebView bdSailorWebView, String url) {
            if (SwanAppLightFrameWebWidget.isDebug()) {
                String message = "onPageFinished url: " + url;
            }
            // URLs that start with the lite prefix are skipped here and in the other page and
            // paint callbacks; only URLs for which isNonLiteUrl returns true are handled.
            if (!SwanAppLightFrameWebWidget.this.isNonLiteUrl(url)) {
                return;
            }
            SwanAppLightFrameWebWidget.this.getPageFinishCallback().onPageFinished();
            long currentTimeMillis = System.currentTimeMillis();
            // If no contentful paint was reported before the page finished, the finish time stands
            // in for it.
            if (SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime = currentTimeMillis;
            }
            // As a last fallback the finish time becomes the first meaningful paint with type "6".
            // The event is added to the startup flow only when the top page is a light-frame
            // startup page; otherwise it is kept only in fmpRecorder.
            if (SwanAppLightFrameWebWidget.this.paintStats.fmpTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.fmpTime = currentTimeMillis;
                SwanAppLightFrameWebWidget.this.paintStats.fmpType = "6";
                UbcFlowEvent ubcFlowEvent = new UbcFlowEvent("na_first_meaningful_paint");
                ubcFlowEvent.setTime(SwanAppLightFrameWebWidget.this.paintStats.fmpTime);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpType(SwanAppLightFrameWebWidget.this.paintStats.fmpType, false);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpEvent(ubcFlowEvent, false);
                SwanPageFragment topPage = SwanPageManager.getInstance().getTopPage();
                if ((topPage instanceof LightFramePageFragment) && ((LightFramePageFragment) topPage).isStartupPage()) {
                    HybridUbcFlow flow = StartupFlowManager.obtainFlow("startup");
                    SwanAppLightFrameWebWidget.this.fmpRecorder.setRecorded(true);
                    flow.putRecord("fmp_data_record", SwanAppLightFrameWebWidget.this.fmpRecorder);
                    flow.putExtData("fmp_type", SwanAppLightFrameWebWidget.this.paintStats.fmpType);
                    flow.addEvent(ubcFlowEvent);
                }
            }
            // Everything below runs only on the first handled page finish, even though the
            // fallbacks above are checked on every finish.
            if (SwanAppLightFrameWebWidget.this.pageFinished) {
                return;
            }
            if (SwanAppLightFrameWebWidget.this.pageFinishListener != null) {
                SwanAppLightFrameWebWidget.this.pageFinishListener.onPageFinished(url);
            }
            SwanAppLightFrameWebWidget.this.pageFinished = true;
            // The runtime-ready listener is added only after the page has finished, so the
            // "runtimeReady" message can reach a page that has loaded.
            SwanJsRuntime.getInstance().addRuntimeReadyListener(SwanAppLightFrameWebWidget.this.runtimeReadyListener);
            // getFlow may be null here, for example after the flows were finished; in that case
            // na_lite_finish is not recorded.
            HybridUbcFlow flow = StartupFlowManager.getFlow("startup");
            if (flow != null) {
                UbcFlowEvent ubcFlowEvent2 = new UbcFlowEvent("na_lite_finish");
                ubcFlowEvent2.setTime(currentTimeMillis);
                flow.addEvent(ubcFlowEvent2);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(BdSailorWebView bdSailorWebView, WebResourceRequest request) {
            // Returning null lets the WebView load the request normally; this happens for a null
            // request or URL, any URL that is not a swan JS URL, an empty local path, or any error
            // opening the file.
            if (request == null) {
                return null;
            }
            Uri url = request.getUrl();
            if (url == null) {
                return null;
            }
            String requestUrl = url.toString();
            if (SwanAppLightFrameWebWidget.isDebug()) {
                String message = "shouldInterceptRequest url: " + requestUrl;
            }
            if (!LightFrameHelper.isSwanJsUrl(requestUrl)) {
                return null;
            }
            String jsPath = SwanJsRuntime.getInstance().getLightFrameSwanJsPath();
            SwanAppLog.trace("SwanAppLightFrameWebWidget", "shouldInterceptRequest getLightFrameSwanJsPath: " + jsPath);
            if (TextUtils.isEmpty(jsPath)) {
                return null;
            }
            try {
                // The swan JS file is served from the runtime's local path, with a MIME type
                // derived from that path and a null encoding.
                FileInputStream fileInputStream = new FileInputStream(jsPath);
                String mimeType = LightFrameHelper.getMimeType(jsPath);
                return new WebResourceResponse(mimeType, null, fileInputStream);
            } catch (Throwable th) {
                SwanAppLog.trace("SwanAppLightFrameWebWidget", "interceptRequest error:" + Log.getStackTraceString(th));
                return null;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(BdSailorWebView bdSailorWebView, String url) {
            if (SwanAppLightFrameWebWidget.isDebug()) {
                String message = "shouldOverrideUrlLoading url: " + url;
            }
            // Returning false lets the WebView load the URL itself.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // URLs that parse as a scheme command are passed through to the WebView.
            if (SwanAppUtils.parseSchemeCommand(url) != null) {
                return false;
            }
            return !url.startsWith("http");
        }

        @Override
        public void onPageStarted(BdSailorWebView bdSailorWebView, String url, Bitmap bitmap) {
            if (SwanAppLightFrameWebWidget.isDebug()) {
                String message = "onPageStarted url: " + url;
            }
            if (!SwanAppLightFrameWebWidget.this.isNonLiteUrl(url)) {
                return;
            }
            // The launch state is captured before super.onPageStarted runs.
            SwanAppLightFrameWebWidget.this.launchState = LaunchStateUtils.currentLaunchState();
            super.onPageStarted(bdSailorWebView, url, bitmap);
        }

        @Override
        public void doUpdateVisitedHistory(BdSailorWebView bdSailorWebView, String url, boolean isReload) {
            // Apart from the debug check this override does nothing and does not call super.
            if (SwanAppLightFrameWebWidget.isDebug()) {
                String message = "doUpdateVisitedHistory url: " + url;
            }
        }
    }

    public class SwanLightFrameClientExt extends BdSailorWebViewClientExt {
        @Override
        public void onFirstContentfulPaintExt(BdSailorWebView bdSailorWebView, String url) {
            if (!SwanAppLightFrameWebWidget.this.isNonLiteUrl(url)) {
                return;
            }
            super.onFirstContentfulPaintExt(bdSailorWebView, url);
            SwanAppLog.trace("SwanAppLightFrameWebWidget", "onFirstContentfulPaintExt");
            long currentTimeMillis = System.currentTimeMillis();
            SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime = currentTimeMillis;
            PerformanceMonitor.getInstance().getPaintTracker().onFirstContentfulPaint(SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime);
            long firstPaintTime = SwanAppLightFrameWebWidget.this.paintStats.resolveFirstPaintTime();
            HybridUbcFlow flow = StartupFlowManager.obtainFlow("startup");
            SwanAppLightFrameWebWidget.this.fmpRecorder.setRecorded(true);
            flow.putRecord("fmp_data_record", SwanAppLightFrameWebWidget.this.fmpRecorder);
            UbcFlowEvent ubcFlowEvent = new UbcFlowEvent("na_first_paint");
            ubcFlowEvent.setTime(firstPaintTime);
            flow.addEvent(ubcFlowEvent);
            SwanAppLightFrameWebWidget.this.paintObserver.onFirstContentfulPaint();
            // If no first meaningful paint exists yet, the resolved first paint time becomes the
            // FMP; the flow and recorder are given type "1" and an event timed at the contentful
            // paint.
            if (SwanAppLightFrameWebWidget.this.paintStats.fmpTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.fmpTime = firstPaintTime;
                SwanAppLightFrameWebWidget.this.paintStats.fmpType = SwanAppLightFrameWebWidget.this.paintStats.resolveFmpType(firstPaintTime);
                flow.putExtData("fmp_type", "1");
                UbcFlowEvent ubcFlowEvent2 = new UbcFlowEvent("na_first_meaningful_paint");
                ubcFlowEvent2.setTime(SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime);
                flow.addEvent(ubcFlowEvent2);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpType("1", false);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpEvent(ubcFlowEvent2, false);
            }
        }

        @Override
        public void onFirstPaintDidExt(BdSailorWebView bdSailorWebView, String url) {
            if (!SwanAppLightFrameWebWidget.this.isNonLiteUrl(url)) {
                return;
            }
            super.onFirstPaintDidExt(bdSailorWebView, url);
            SwanAppLog.trace("SwanAppLightFrameWebWidget", "onFirstPaintDidExt");
            long currentTimeMillis = System.currentTimeMillis();
            // Records the first paint time and uses it as a fallback FMP of type "2" and a
            // fallback contentful time, without adding any flow event.
            SwanAppLightFrameWebWidget.this.paintStats.firstPaintTime = currentTimeMillis;
            if (SwanAppLightFrameWebWidget.this.paintStats.fmpTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.fmpTime = currentTimeMillis;
                SwanAppLightFrameWebWidget.this.paintStats.fmpType = "2";
            }
            if (SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime = currentTimeMillis;
            }
        }

        @Override
        public void onFirstTextPaintExt(BdSailorWebView bdSailorWebView, String url) {
            if (!SwanAppLightFrameWebWidget.this.isNonLiteUrl(url)) {
                return;
            }
            super.onFirstTextPaintExt(bdSailorWebView, url);
            SwanAppLog.trace("SwanAppLightFrameWebWidget", "onFirstTextPaintExt");
            long currentTimeMillis = System.currentTimeMillis();
            SwanAppLightFrameWebWidget.this.paintStats.firstTextPaintTime = currentTimeMillis;
            PerformanceMonitor.getInstance().getPaintTracker().onFirstTextPaint(SwanAppLightFrameWebWidget.this.paintStats.firstTextPaintTime);
            if (SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime = currentTimeMillis;
            }
            // The first text paint becomes the FMP only if none is set; it is reported with type
            // "2" and an event at the text paint time.
            if (SwanAppLightFrameWebWidget.this.paintStats.fmpTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.fmpTime = currentTimeMillis;
                SwanAppLightFrameWebWidget.this.paintStats.fmpType = "2";
                UbcFlowEvent ubcFlowEvent = new UbcFlowEvent("na_first_meaningful_paint");
                ubcFlowEvent.setTime(SwanAppLightFrameWebWidget.this.paintStats.firstTextPaintTime);
                HybridUbcFlow flow = StartupFlowManager.obtainFlow("startup");
                flow.putExtData("fmp_type", "2");
                flow.addEvent(ubcFlowEvent);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpType("2", false);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpEvent(ubcFlowEvent, false);
            }
        }

        @Override
        public void onFirstImagePaintExt(BdSailorWebView bdSailorWebView, String url) {
            if (!SwanAppLightFrameWebWidget.this.isNonLiteUrl(url)) {
                return;
            }
            super.onFirstImagePaintExt(bdSailorWebView, url);
            SwanAppLog.trace("SwanAppLightFrameWebWidget", "onFirstImagePaintExt");
            long currentTimeMillis = System.currentTimeMillis();
            SwanAppLightFrameWebWidget.this.paintStats.firstImagePaintTime = currentTimeMillis;
            PerformanceMonitor.getInstance().getPaintTracker().onFirstImagePaint(SwanAppLightFrameWebWidget.this.paintStats.firstImagePaintTime);
            if (SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime = currentTimeMillis;
            }
            // The first image paint becomes the FMP only if none is set; it is reported with type
            // "3" and an event at the image paint time.
            if (SwanAppLightFrameWebWidget.this.paintStats.fmpTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.fmpTime = currentTimeMillis;
                SwanAppLightFrameWebWidget.this.paintStats.fmpType = "3";
                UbcFlowEvent ubcFlowEvent = new UbcFlowEvent("na_first_meaningful_paint");
                ubcFlowEvent.setTime(SwanAppLightFrameWebWidget.this.paintStats.firstImagePaintTime);
                HybridUbcFlow flow = StartupFlowManager.obtainFlow("startup");
                flow.putExtData("fmp_type", "3");
                flow.addEvent(ubcFlowEvent);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpType("3", false);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpEvent(ubcFlowEvent, false);
            }
        }

        @Override
        public void onFirstScreenPaintFinishedExt(BdSailorWebView bdSailorWebView, String url) {
            if (!SwanAppLightFrameWebWidget.this.isNonLiteUrl(url)) {
                return;
            }
            super.onFirstScreenPaintFinishedExt(bdSailorWebView, url);
            // Only the first first-screen report is kept: once type "0" holds a positive time,
            // later reports return here.
            if (TextUtils.equals(SwanAppLightFrameWebWidget.this.paintStats.fmpType, "0") && SwanAppLightFrameWebWidget.this.paintStats.fmpTime > 0) {
                return;
            }
            SwanAppLog.trace("SwanAppLightFrameWebWidget", "onFirstScreenPaintFinishedExt");
            // First-screen paint replaces any earlier FMP of another type, so an FMP of type "2"
            // at 800 becomes type "0" at the current time.
            SwanAppLightFrameWebWidget.this.paintStats.fmpTime = System.currentTimeMillis();
            SwanAppLightFrameWebWidget.this.paintStats.fmpType = "0";
            if (SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime == 0) {
                SwanAppLightFrameWebWidget.this.paintStats.firstContentfulPaintTime = System.currentTimeMillis();
            }
            PerformanceMonitor.getInstance().getPaintTracker().onFirstScreenPaint(SwanAppLightFrameWebWidget.this.paintStats.fmpTime);
            HybridUbcFlow flow = StartupFlowManager.getFlow("startup");
            if (flow != null) {
                // An empty URL is stored as "0" in the webviewComponent extra.
                flow.putExtData("webviewComponent", TextUtils.isEmpty(url) ? "0" : url);
                flow.putExtData("fmp_type", "0");
                flow.putExtData("isT7Available", StartupFlowManager.isT7Available());
                flow.putValue("value", "arrive_success");
                UbcFlowEvent ubcFlowEvent = new UbcFlowEvent("na_first_meaningful_paint");
                ubcFlowEvent.setTime(SwanAppLightFrameWebWidget.this.paintStats.fmpTime);
                // The event uses UPDATE and fmpRecorder is told to replace its data, after which
                // the flow is submitted and all startup flows are finished.
                ubcFlowEvent.setRecordType(UbcFlowEvent.RecordType.UPDATE);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpType("0", true);
                SwanAppLightFrameWebWidget.this.fmpRecorder.setFmpEvent(ubcFlowEvent, true);
                flow.addEvent(ubcFlowEvent);
                flow.submit();
                StartupFlowManager.finishFlows();
            }
            // The paint observer is notified even when no startup flow exists.
            SwanAppLightFrameWebWidget.this.paintObserver.onFirstScreenPaintFinished();
        }
    }
}
