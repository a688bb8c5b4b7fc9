/*
 * Callback run when a preloaded slave web view reports ready; it builds the page-ready event for
 * the requested page and dispatches it to that slave. Page type, init data, root path and
 * reach-bottom distance are looked up by the route-checked path, while pagePath keeps the raw page
 * plus its query. After the page-ready message goes to the slave's web view id, a slave-ready
 * message is sent and the launch statistics are updated with that id and page path. A non-empty
 * route id also marks the preload check and records the dispatch start in the route session.
 */
package com.baidu.swan.apps.core.fragment;

import android.text.TextUtils;

import com.baidu.swan.apps.console.ConsoleController;
import com.baidu.swan.apps.console.debugger.UserDebugParams;
import com.baidu.swan.apps.core.slave.SwanAppSlavePool;
import com.baidu.swan.apps.core.turbo.AppReadyEvent;
import com.baidu.swan.apps.core.turbo.PageReadyEvent;
import com.baidu.swan.apps.core.turbo.SlaveReadyEvent;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.SwanAppRoutePerformUtils;
import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.route.SwanAppPageAlias;
import com.baidu.swan.apps.statistic.SwanAppLaunchUbc;
import com.baidu.swan.apps.util.SwanAppRefererUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$4 implements SwanAppSlavePool.PreloadStatusCallback {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String val$baseUrl;
    public String val$page;
    public String val$params;
    /**
     * Preloaded slave whose web view receives the page; its web view id keys both messages and the
     * launch statistics.
     */
    public SwanAppSlavePool.PreloadSlaveManager val$preloadManager;
    public String val$routeId;
    public SwanAppFragment this$0;

    /**
     * Captures the fragment and the page request; when an interceptor takes over construction
     * through flag bit 1, none of these fields are assigned here.
     */
    public SwanAppFragment$4(SwanAppFragment swanAppFragment, SwanAppSlavePool.PreloadSlaveManager preloadSlaveManager, String routeId, String page, String baseUrl, String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[6];
            context.initArgs = args;
            args[0] = swanAppFragment;
            args[1] = preloadSlaveManager;
            args[2] = routeId;
            args[3] = page;
            args[4] = baseUrl;
            args[5] = params;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = swanAppFragment;
        this.val$preloadManager = preloadSlaveManager;
        this.val$routeId = routeId;
        this.val$page = page;
        this.val$baseUrl = baseUrl;
        this.val$params = params;
    }

    @Override
    public void onReady() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PageReadyEvent pageReadyEvent = new PageReadyEvent();
            pageReadyEvent.isT7Available = this.val$preloadManager.slaveManager.isT7WebView();
            // TextUtils.isEmpty covers both null and "", so either skips the route performance
            // mark and leaves routeId unset on the event below.
            if (!TextUtils.isEmpty(this.val$routeId)) {
                SwanAppRoutePerformUtils.onPreloadCheckOk(this.val$preloadManager, this.val$routeId);
            }
            // The checked path, not the raw page, is the key for the page type, init data, root
            // path and window config lookups that follow.
            String checkRoutesPath = SwanAppPageAlias.checkRoutesPath(this.val$page);
            pageReadyEvent.appPath = this.val$baseUrl;
            // The query is appended only when params is non-empty: page "pages/index" with params
            // "a=1" gives "pages/index?a=1", with empty params just "pages/index".
            pageReadyEvent.pagePath = TextUtils.isEmpty(this.val$params) ? this.val$page : this.val$page + "?" + this.val$params;
            pageReadyEvent.pageType = Swan.get().getApp().getPageType(checkRoutesPath);
            pageReadyEvent.initData = Swan.get().getApp().getInitDataByPage(checkRoutesPath);
            // rootPath is derived from the route-checked path.
            pageReadyEvent.rootPath = AppReadyEvent.getRootPath(SwanApp.get(), checkRoutesPath);
            // getPageWindowConfig is dereferenced directly, so it must return a config for the
            // checked path.
            pageReadyEvent.onReachBottomDistance = SwanAppController.getInstance().getPageWindowConfig(checkRoutesPath).onReachBottomDistance;
            // String.valueOf on the boolean gives the text "true" or "false".
            pageReadyEvent.sConsole = String.valueOf(ConsoleController.isConsoleEnabled());
            // The panel flag is true if the fragment's DEBUG flag is set or the controller reports
            // debug support.
            pageReadyEvent.showPerformancePanel = SwanAppFragment.DEBUG || SwanAppController.getInstance().isSupportDebug();
            // preloadFile is filled only in user debug mode and otherwise keeps the event's
            // default.
            if (SwanAppDebugUtil.isUserDebug()) {
                pageReadyEvent.preloadFile = UserDebugParams.getSlavePreloadFilePath();
            }
            if (!TextUtils.isEmpty(this.val$routeId)) {
                pageReadyEvent.routeId = this.val$routeId;
                // The dispatch-start record is made before the page-ready message is sent below,
                // so the route session holds it ahead of the dispatch.
                SwanAppPerformanceUBC.requireSession("route", pageReadyEvent.routeId).record(new UbcFlowEvent("slave_dispatch_start"));
            }
            SwanAppRefererUtils.setSlaveWebviewReferer();
            this.val$preloadManager.slaveManager.getWebView().setDefaultViewSize(Integer.MIN_VALUE, Integer.MIN_VALUE, this.val$page);
            // The slave keeps the same path-with-query that the event carries, so both agree on
            // the query string.
            this.val$preloadManager.slaveManager.setPathWithQuery(pageReadyEvent.pagePath);
            // The page-ready message is addressed to this slave's web view id, while the
            // slave-ready message below uses the overload without an id.
            SwanAppController.getInstance().sendJSMessage(this.val$preloadManager.slaveManager.getWebViewId(), PageReadyEvent.createPageReadyMessage(pageReadyEvent));
            SlaveReadyEvent slaveReadyEvent = new SlaveReadyEvent();
            slaveReadyEvent.slaveId = this.val$preloadManager.slaveManager.getWebViewId();
            slaveReadyEvent.viewMode = "";
            SwanAppController.getInstance().sendJSMessage(SlaveReadyEvent.createSlaveReadyMessage(slaveReadyEvent));
            // Launch statistics get the same page path plus query that was dispatched to the
            // slave.
            SwanAppLaunchUbc.updateArrivalSlavePath(this.val$preloadManager.slaveManager.getWebViewId(), pageReadyEvent.pagePath);
            if (SwanAppFragment.DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("createSlaveAndLoad onReady. pageEvent: ");
                sb.append(pageReadyEvent.toString());
            }
        }
    }
}
