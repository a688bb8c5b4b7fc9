/*
 * Decides whether a Swan mini-program launch really reached a usable page, and reports launch
 * statistics. Page changes come in through onSwanPageChange. A route change fills in missing paint
 * timings and clears the first-page flag. The initial change starts the native arrival check. Both
 * paths then update the slave id and run the arrival report. The native check reports at once for
 * a non-first page. For the first page it takes a screenshot on the UI thread and scans it on a
 * computation thread for an error page. Static state (first slave id, real-first-page flag) is
 * shared across threads and decides which page counts as first.
 */
package com.baidu.swan.apps.monitor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.adaptation.webview.impl.WebViewPaintTiming;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.console.debugger.remotedebug.RemoteDebugger;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.core.slave.verify.FirstPageFmpDataRecorder;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.monitor.parser.ErrorPageParser;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.statistic.SwanAppArrival;
import com.baidu.swan.apps.statistic.SwanAppLaunchUbc;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.SwanAppUbcControl;
import com.baidu.swan.apps.statistic.event.SwanAppUBCEvent;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;

/**
 * SwanApp页面到达计算类
 */
public final class SwanAppArrivalMonitor {
    public static final String TAG = "SwanArrivalMonitor";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    /**
     * Milliseconds. doUserCancelReport reports only when the time since click or launch is above 0
     * and below this value.
     */
    public static final long USER_CANCEL_THRESHOLD_TIME = 1600L;
    public static final boolean QUICK_JUMP_FMP_FIXED = true;
    /**
     * Compared by isFirstPage against the top fragment's slave id. It is volatile so a write on
     * one thread is seen by the UI and executor threads that read it.
     */
    public static volatile String sFirstSlaveId = "";
    /**
     * 用户是否产生路由跳转，用来判断多页面小程序中是否为首发页面
     */
    public static volatile boolean isRealFirstPage = true;

    /**
     * Holds only static members and is never instantiated.
     */
    private SwanAppArrivalMonitor() {
    }

    /**
     * swan js页面发生变化时调用
     */
    public static void onSwanPageChange(boolean isFromRoute) {
        // A web-mode start skips all arrival logic, including the slave id update.
        if (Swan.get().getApp().isWebModeStart()) {
            return;
        }
        if (DEBUG) {
            Log.d(TAG, "#onSwanPageChange isFromRoute=" + isFromRoute);
        }

        if (isFromRoute) {
            // A refresh relaunch returns early, so neither the slave id update nor the arrival
            // report runs.
            if (SwanAppLaunchUbc.isRefreshRelaunch()) {
                SwanAppLog.logToFile(TAG, "#onSwanPageChange [return] " +
                        "isFromRoute && isRefreshRelaunch");
                return;
            }
            // Fills in missing fcp/fmp before the arrival report runs.
            correctPaintValue();
            // 一旦发生跳转, 说明小程序不再是单页模式
            isRealFirstPage = false;
            commonLogicOnSwanPageChange();

        } else {
            // The native arrival check runs only when launch stats for "naarrsuccess" are allowed.
            // The common tail runs either way.
            if (SwanAppUbcControl.canStatLaunch("naarrsuccess")) {
                doNAArrivalReport();
            }
            commonLogicOnSwanPageChange();
        }
    }

    /**
     * Updates the slave id first, then asks SwanAppArrival whether to report now.
     */
    public static void commonLogicOnSwanPageChange() {
        SwanAppLaunchUbc.updateSlaveId();
        // 检测是否需要立即上报一次UBC
        doArrivalReport();
    }

    /**
     * 为尚未记录的 fcp/fmp 补上当前时间，首页时记录 fmp 数据
     */
    public static void correctPaintValue() {
        //获取当前时间
        long now = System.currentTimeMillis();
        //获取当前 webview 的页面渲染情况对象
        WebViewPaintTiming paintTiming = getPaintTiming().first;
        if (paintTiming == null) {
            return;
        }
        //记录webview开始渲染之前的 fcp,fmp情况
        boolean isOldFirstPaint = paintTiming.fcp <= 0 && paintTiming.fmp <= 0;
        if (paintTiming.fcp <= 0) {
            paintTiming.fcp = now;
        }
        if (paintTiming.fmp <= 0) {
            paintTiming.fmp = now;
            paintTiming.fmpType = "8";
        }
        //仅对webview渲染之前的数据做处理
        if (isOldFirstPaint && isFirstPage(SwanAppController.getInstance().getTopSwanAppFragment())) {
            HybridUbcFlow flow = SwanAppPerformanceUBC.getSession("startup");
            // A startup flow that has already been reported is left unchanged.
            if (flow != null && !flow.isReported()) {
                FirstPageFmpDataRecorder fmpDataRecorder = new FirstPageFmpDataRecorder();
                // The event time is the fmp just filled in with the current time.
                UbcFlowEvent fmpEvent = new UbcFlowEvent("na_first_meaningful_paint").time(paintTiming.fmp);
                fmpDataRecorder.setFmpType(paintTiming.fmpType, false);
                fmpDataRecorder.setEvent(fmpEvent, false);
                fmpDataRecorder.setFirstPage(true);
                flow.addTemporaryParams("fmp_data_record", fmpDataRecorder);

                // In debug builds, logs the patched fmp measured from the naStart event.
                if (DEBUG) {
                    UbcFlowEvent event = flow.getEvent("naStart");
                    if (event != null) {
                        SwanAppLog.d("correct670_correct", (paintTiming.fmp - event.time()));
                    }
                }
            }
        }
    }

    /**
     * 检测是否需要立即上报一次UBC，若已到达，立即上报UBC
     */
    public static void doArrivalReport() {
        SwanAppArrival.doArrivalReport();
    }

    /**
     * 检测最终到达页面：非首页直接上报，首页先检查截图
     */
    public static void doNAArrivalReport() {
        // Once native arrival is recorded, later calls do nothing, so it is never reported twice.
        if (SwanAppLaunchUbc.isNAArrivalRecorded()) {
            return;
        }

        SwanAppBaseFragment topFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        // A missing top fragment fails with code 6, the same code getPaintTiming uses for this
        // case.
        if (topFragment == null) {
            SwanAppLaunchUbc.onArrivalFail(Swan.get().getApp().getInfo(), "naarrfail",
                    System.currentTimeMillis(), 6);
            return;
        }

        // A non-first page reports arrival at once. The first page must pass the screenshot check.
        if (!isFirstPage(topFragment)) {
            naArrivalReport();
        } else {
            checkForArrival(topFragment.getSlaveWebViewId());
        }
    }

    /**
     * 用户产生UI事件，尝试上报UBC
     * 目前只上报启动后1.6s内的退出行为。
     */
    public static void doUserCancelReport() {
        // isArrivalRecorded 说明FMP(手动/自动)到达,可以判为正常点击，不统计；已经上报过的也不再重复上报
        if (SwanAppLaunchUbc.isArrivalRecorded() || SwanAppLaunchUbc.isUserQuickCancelRecorded()) {
            // In debug builds, logs which of the two guards stopped the report.
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("doUserCancelReport isArrivalRecorded:")
                        .append(SwanAppLaunchUbc.isArrivalRecorded())
                        .append(";isUserQuickCancelRecorded:")
                        .append(SwanAppLaunchUbc.isUserQuickCancelRecorded());
                Log.d(TAG, sb.toString());
            }
            return;
        }

        // Only the timing is used here. The status code in the pair is ignored.
        Pair<WebViewPaintTiming, Integer> paintPair = getPaintTiming();
        WebViewPaintTiming paintTiming = paintPair.first;
        // 已有 fmp 数值时不进行上报
        if (paintTiming != null && paintTiming.fmp > 0L) {
            return;
        }

        // 获取当前的启动信息
        SwanAppLaunchInfo.Impl launchInfo = Swan.get().getApp().getInfo();
        String appId = launchInfo.getAppId();
        if (TextUtils.isEmpty(appId)) {
            // 没有appId，就不要统计了。
            return;
        }

        // 统计时长优先取点击到现在的时长，没有点击时间时取启动时间
        long recordTime;
        Bundle bundle = launchInfo.getExtraData();
        // With no extras bundle, or no click_time, the click time is 0 and the launch time is used
        // instead.
        long clickTime = bundle == null ? 0 : bundle.getLong("click_time");
        // Example: click_time=1000 and now=2200 give recordTime 1200, which is below 1600, so the
        // cancel is reported. If both times are 0, recordTime is the full epoch millis and is far
        // over the limit.
        long launchTime = clickTime > 0 ? clickTime : launchInfo.getLong("launch_time", 0);
        // 计算统计时长
        recordTime = System.currentTimeMillis() - launchTime;
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("doUserCancelReport recordTime=").append(recordTime)
                    .append("; clickTime=").append(clickTime)
                    .append("; startTime=").append(launchTime);
            Log.d(TAG, sb.toString());
        }
        // Exactly 1600 ms is not reported. Zero or negative spans, such as after a clock change,
        // are skipped.
        if (recordTime <= 0 || recordTime >= USER_CANCEL_THRESHOLD_TIME) {
            // 如果时间不合理或超出阈值，则直接返回。
            return;
        }

        // Set before the event is built, so later UI events stop at the guard at the top.
        SwanAppLaunchUbc.setUserQuickCancelRecorded(true);
        // 组装事件内容，进行统计
        SwanAppUBCEvent ubcEvent = new SwanAppUBCEvent();
        ubcEvent.mFrom = SwanAppUBCStatistic.getUBCFrom(launchInfo.getAppFrameType());
        ubcEvent.fillLaunchId(launchInfo.getLaunchId());
        ubcEvent.mAppId = appId;
        // The source is chosen in this order: remote debug, then local debug, then the real launch
        // source.
        if (RemoteDebugger.isRemoteDebug()) {
            ubcEvent.mSource = "remote-debug";
        } else if (SwanAppDebugUtil.isLocalDebug()) {
            ubcEvent.mSource = "local-debug";
        } else {
            ubcEvent.mSource = launchInfo.getLaunchFrom();
        }
        ubcEvent.mType = "launch";
        ubcEvent.mValue = "usercancel";
        // Elapsed milliseconds, sent as a string.
        ubcEvent.mCancelTime = String.valueOf(recordTime);
        //保留原有的ubc字段信息拼接到ext下
        if (bundle != null) {
            // The launch's existing "ubc" string is merged into the event's ext data.
            ubcEvent.mergeExtInfo(bundle.getString("ubc"));
        }
        //进行ubc上报
        ubcEvent.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchInfo.getLaunchScheme()));
        SwanAppUBCStatistic.onEvent(ubcEvent);
    }

    /**
     * 获取动态的paintTiming
     */
    public static Pair<WebViewPaintTiming, Integer> getPaintTiming() {
        // The second value is a status code: 5 no page manager, 6 no top fragment, 7 no webview
        // manager, 8 no widget, 9 widget timing null, 14 widget not yet painted, 0 widget timing
        // used. Codes 8 and 14 fall back to the manager's own timing.
        if (SwanAppController.getInstance().getSwanPageManager() == null) {
            return Pair.create(null, 5);
        }
        SwanAppBaseFragment topFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        if (topFragment == null) {
            return Pair.create(null, 6);
        }
        ISwanAppSlaveManager webViewManager = topFragment.getCurrentWebViewManager();
        if (webViewManager == null) {
            return Pair.create(null, 7);
        }
        // The widget's timing is used only when it exists and has a positive fcp or fmp.
        ISwanAppSlaveManager searchWebView = webViewManager.getWebViewWidget();
        if (searchWebView == null) {
            return Pair.create(webViewManager.getPaintTiming(), 8);
        }

        WebViewPaintTiming paintTiming = searchWebView.getPaintTiming();
        if (paintTiming == null) {
            return Pair.create(paintTiming, 9);
        }

        // Both values at or below zero mean the widget has not painted, so the manager's timing is
        // returned instead.
        boolean isOldFirstPaint = paintTiming.fmp <= 0L && paintTiming.fcp <= 0L;

        if (isOldFirstPaint) {
            return Pair.create(webViewManager.getPaintTiming(), 14);
        }

        return Pair.create(paintTiming, 0);
    }

    /**
     * @param firstSlaveId 首个页面的 slaveId
     */
    public static void initFirstPageId(String firstSlaveId) {
        sFirstSlaveId = firstSlaveId;
    }

    /**
     * 判断当前页面是否为首页
     *
     * @param currentFragment 当前页面
     * @return 是否为首页
     */
    public static boolean isFirstPage(SwanAppBaseFragment currentFragment) {
        if (currentFragment == null) {
            return false;
        }
        // The first page is matched by slave id equality, not by its place in the page stack.
        boolean isFirstPage = TextUtils.equals(sFirstSlaveId, currentFragment.getSlaveWebViewId());
        if (DEBUG) {
            Log.d(TAG, "FirstPage: " + isFirstPage);
        }
        return isFirstPage;
    }

    /**
     * @return 是否真的首页，即尚未发生路由跳转
     */
    public static boolean isRealFirstPage() {
        // Cleared on the first route change in onSwanPageChange and never set back to true in this
        // class.
        return isRealFirstPage;
    }

    /**
     * 检测当前是否为正常页面， 防误报
     *
     * @param slaveId 当前页面对应的slaveId
     */
    public static void checkForArrival(final String slaveId) {
        // Screenshot and view lookups run on the UI thread. Each early failure reports its own
        // code (4, 5, 6, 10) and stops.
        SwanAppUtils.postOnUi(new Runnable() {
            @Override
            public void run() {
                ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
                // A finishing or destroyed container fails with code 4 before any view is touched.
                if (container == null || container.isContainerFinishing() || container.isContainerDestroyed()) {
                    SwanAppLaunchUbc.onArrivalFail(Swan.get().getApp().getInfo(), "naarrfail",
                            System.currentTimeMillis(), 4);
                    return;
                }

                if (container.getSwanPageManager() == null) {
                    SwanAppLaunchUbc.onArrivalFail(Swan.get().getApp().getInfo(), "naarrfail",
                            System.currentTimeMillis(), 5);
                    return;
                }

                SwanAppFragment fragment = SwanAppController.getInstance().getTopSwanAppFragment();
                if (fragment == null) {
                    SwanAppLaunchUbc.onArrivalFail(Swan.get().getApp().getInfo(), "naarrfail",
                            System.currentTimeMillis(), 6);
                    return;
                }

                // If no screenshot can be taken, the check ends with code 10.
                final Bitmap screenBitmap = SwanAppUIUtils.getFullScreenshot();
                if (screenBitmap == null) {
                    SwanAppLaunchUbc.onArrivalFail(Swan.get().getApp().getInfo(), "naarrfail",
                            System.currentTimeMillis(), 10);
                    return;
                }

                // The web view for the checked slave id is passed to getCheckRect along with the
                // fragment.
                final View crossView = SwanAppController.getInstance().getBdWebViewBySlaveId(slaveId);

                // A one-element array that holds the background colour read on the UI thread, for
                // the background task to use.
                final int[] pageBgColor = new int[1];
                pageBgColor[0] = MonitorUtils.getPageBgColor(fragment);
                // 获取当前fragment需要检查的坐标区域
                final Rect checkRect = MonitorUtils.getCheckRect(screenBitmap, fragment, crossView);
                // 检查当前截图属于正常截图还是异常截图
                SwanAppExecutorUtils.getComputationExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        ErrorPageParser parser = ErrorPageParser.Factory.getScreenParser("simple_parser");
                        // The page background colour is given to the parser as its filter colour.
                        parser.setFilterColor(pageBgColor[0]);
                        // An error-page result fails with code 11. Otherwise the native arrival is
                        // reported.
                        if (parser.isErrorPage(screenBitmap, checkRect)) {
                            // 当前属于异常截图，记录异常统计
                            SwanAppLaunchUbc.onArrivalFail(Swan.get().getApp().getInfo(),
                                    "naarrfail", System.currentTimeMillis(), 11);
                        } else {
                            naArrivalReport();
                        }
                    }
                }, "SwanNAArrivalCheck");
            }
        });
    }

    public static void naArrivalReport() {
        // 检测到最终到达页面后的通知
        SwanAppLaunchUbc.onNAArrival(SwanApp.get() != null ? SwanApp.get().getLaunchInfo() : null);
    }

    public static void onSwanForeground() {
    }
}
