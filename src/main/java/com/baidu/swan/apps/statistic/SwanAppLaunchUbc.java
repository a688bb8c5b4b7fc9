/*
 * Builds the launch-statistics (UBC) events of a mini app and sends them: launch success,
 * unsuccess, fail, cancel and realcancel, realsuccess, show, NA render success, core-wait, package
 * retry, and the page arrival events. Static volatile flags make each per-page arrival or render
 * event report at most once until resetPageRecorded clears them. The launch info's extra Bundle
 * holds two markers that gate the launch and page events: "launch_flag_for_statistic" and
 * "page_display_flag_for_statistic". Each reporter zeroes or removes its marker once the event is
 * sent. Many events finish their ext fields and are sent on another thread, through
 * SwanThreadDispatch, the elastic pool or a device-info callback. Relaunch handling uses
 * sLastSlaveId and sSlavePathMap to decide whether a relaunch lands back on the last shown page.
 */
package com.baidu.swan.apps.statistic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewManager;
import com.baidu.swan.apps.adaptation.webview.impl.WebViewPaintTiming;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.console.debugger.remotedebug.RemoteDebugger;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.framework.SwanFrameProvider;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.SwanGameRuntime;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.launch.model.SwanAppProperties;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.monitor.SwanAppArrivalMonitor;
import com.baidu.swan.apps.monitor.SwanAppJsLog;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.apis.thread.SwanThreadDispatch;
import com.baidu.swan.apps.plugin.dynamic.SwanDynamicUtil;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.SwanContext;
import com.baidu.swan.apps.statistic.event.SwanAppUBCEvent;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.SwanAppDeviceInfo;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppThreadUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 记录小程序首页绘制以及启动相关的统计事件.
 */
public final class SwanAppLaunchUbc {

    /**
     * Mirrors the library debug switch; in this class it gates the Log.e call in
     * onRelaunchArrival.
     */
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanAppLaunchUbc";

    /**
     * mType of every event built here except onShow606, which uses "show".
     */
    public static final String TYPE_LAUNCH = "launch";
    public static final String VALUE_SUCCESS = "success";

    public static final String VALUE_REAL_SUCCESS = "realsuccess";
    public static final String VALUE_REPEAT_LAUNCH = "repeatlaunch";
    public static final String VALUE_REAL_CANCEL = "realcancel";
    public static final String VALUE_USER_CANCEL = "usercancel";
    public static final String VALUE_CANCEL = "cancel";
    public static final String VALUE_FAIL = "fail";
    public static final String VALUE_UNSUCCESS = "unsuccess";
    /**
     * The "0"–"9" type codes are what getRightType maps between: it turns a paint-timing fmpType
     * into the code sent with an arrival report.
     */
    public static final String VALUE_TYPE_FE_FMP = "6";
    public static final String VALUE_TYPE_FE_FCP = "5";
    public static final String VALUE_TYPE_FROM_FIP = "4";
    public static final String VALUE_TYPE_FROM_FTP = "3";
    public static final String VALUE_TYPE_FROM_FCP = "2";
    public static final String VALUE_TYPE_FROM_RELAUNCH = "1";
    public static final String VALUE_TYPE_FROM_ITSELF = "0";
    public static final String VALUE_TYPE_PAGE_FINISH = "7";
    public static final String VALUE_FROM_NA_FCP = "8";
    public static final String VALUE_FROM_ROUTE = "9";

    public static final String VALUE_CORE_WAIT = "core_wait";
    public static final String VALUE_CORE_WAIT_SUCCESS = "core_wait_success";
    public static final String VALUE_CORE_READY = "coreready";

    public static final String VALUE_ARRIVE_SUCCESS = "arrivesuccess";
    public static final String VALUE_ARRIVE_CANCEL = "arrivecancel";
    public static final String VALUE_ARRIVE_FMP_SUCCESS = "fmparrsuccess";
    public static final String VALUE_ARRIVE_TTI_SUCCESS = "ttiarrivesuccess";
    public static final String VALUE_ARRIVE_FMP_FAIL = "fmparrfail";
    public static final String VALUE_ARRIVE_FAIL = "arrivefail";
    public static final String VALUE_ARRIVE_NA_SUCCESS = "naarrsuccess";
    public static final String VALUE_ARRIVE_NA_FAIL = "naarrfail";

    public static final String VALUE_DOWNLOAD_FAIL = "download_fail";
    public static final String VALUE_NA_RENDER_SUCCESS = "narendersuccess";
    public static final String VALUE_PKG_RETRY_FAIL = "pkg_retry_fail";
    public static final String VALUE_PKG_RETRY_SUCCESS = "pkg_retry_success";
    public static final String VALUE_SUB_PKG_RETRY_FAIL = "sub_pkg_retry_fail";
    public static final String VALUE_SUB_PKG_RETRY_SUCCESS = "sub_pkg_retry_success";

    /**
     * onArrival treats a time of -1 as "no arrival time" and reports an arrivetime of 0.
     */
    public static final long VALUE_ARRIVE_TIME_DEFAULT = -1;

    /**
     * Values for the "status" ext; onLaunchSuccessUBC always writes SUCCESS_STATUS_DEFAULT.
     */
    public static final String SUCCESS_STATUS_DEFAULT = "0";
    public static final String SUCCESS_STATUS_UPGRADE = "1";
    public static final String SUCCESS_STATUS_OFFLINE = "2";

    public static final String EXT_KEY_FMP_TYPE = "fmp_type";
    public static final String EXT_KEY_STATUS = "status";
    public static final String EXT_KEY_REASON = "reason";
    public static final String EXT_KEY_VALUE_TYPE = "valuetype";
    public static final String EXT_KEY_ARRIVE_TIME = "arrivetime";
    public static final String EXT_KEY_TTI_TIME = "tti";
    public static final String EXT_KEY_DYNLIB_DOWNLOAD = "isDynLibSyncDownloading";

    /**
     * Reason codes end up in the "reason" ext through onArrivalFail, onFmpArrivalFail or
     * onLaunchUnsuccessUBC; codes from 101 upward are grouped by hundreds.
     */
    public static final int REASON_DEFAULT = 0;
    public static final int REASON_PAINT_TIMING_FCP_LE_0 = 1;
    //  FCP <= 0
    public static final int REASON_FCP_LE_0 = 2;
    // FCP > 0 ; FMP <= 0
    public static final int REASON_FMP_LE_0 = 3;
    // Activity 已销毁
    public static final int REASON_ACTIVITY_DESTROY = 4;
    // FragmentManager 为 null
    public static final int REASON_FRAGMENT_MANAGER_NULL = 5;
    //获取当前TopFragment为null
    public static final int REASON_TOP_FRAGMENT_NULL = 6;
    // SlaveManager 为 null
    public static final int REASON_SLAVE_MANAGER_NULL = 7;
    //获取的SwanAppSlaveManager中的PaintTiming值为null
    public static final int REASON_SLAVE_MANAGER_PAINT_TIMING_NULL = 8;
    public static final int REASON_WIDGET_PAINT_TIMING_NULL = 9;
    public static final int REASON_CAPTURE_NULL = 10;
    public static final int REASON_ERROR_PAGE = 11;

    public static final int REASON_PAINT_TIMING_FP_LE_0 = 12;

    /**
     * Used by doPagePaintArrivalReport when an FCP, cancel or NA arrival has already claimed the
     * page.
     */
    public static final int REASON_ARRIVE_CANCEL_RECORDED = 13;
    public static final int REASON_WEBVIEW_WIDGET_IS_ILLEGAL = 14;

    /**
     * The 1xx to 4xx reasons are passed by callers to onLaunchUnsuccessUBC.
     */
    public static final int REASON_LOAD_APP_NOT_OCCUPIED = 101;
    public static final int REASON_LOAD_APP_CHECK_INFO_FAIL = 102;
    public static final int REASON_LOAD_APP_CONFIG_DATA_IS_NULL = 103;
    public static final int REASON_LOAD_APP_CONTROLLER_IS_RELEASED = 104;

    public static final int REASON_DO_START_CONFIG_DATA_IS_NULL = 201;
    public static final int REASON_DO_START_ACTIVITY_DESTROY = 202;
    public static final int REASON_ON_READY_CORE_RUNTIME_IS_RELEASED = 301;
    public static final int REASON_PUSH_FIRST_PAGE_CONFIG_DATA_IS_NULL = 401;
    public static final int REASON_PUSH_FIRST_PAGE_ACTIVITY_DESTROY = 402;
    public static final int REASON_PUSH_FIRST_PAGE_PAGE_MANAGER_IS_NULL = 403;

    /**
     * Set by onNAArrival so it reports once; cleared by resetPageRecorded.
     */
    public static volatile boolean sNAArrivalRecorded = false;
    /**
     * 首屏渲染(FirstRender)标志位
     */
    public static volatile boolean sFirstRender = false;
    /**
     * 首屏内容(FirstContentPaint)标志位
     */
    public static volatile boolean sFirstContentPaint = false;
    /**
     * FCP/Cancel大事件上报标志位
     */
    public static volatile boolean sFcpOrCancelRecorded = false;
    /**
     * 用户快速取消是否已记录
     */
    public static volatile boolean sUserQuickCancelRecorded = false;
    /**
     * NA 渲染成功事件是否已记录
     */
    public static volatile boolean sNaRenderSuccessRecorded = false;

    /**
     * relaunch 到其他页面后，待下次 onRelaunch 时刷新首页 Id
     */
    public static volatile boolean sRefreshRelaunch = false;
    /**
     * 最近一次记录的顶部页面 slaveId
     */
    public static String sLastSlaveId;
    /**
     * key = slaveId value = slavePath
     */
    public static HashMap<String,String> sSlavePathMap;

    /**
     * Claimed with compareAndSet in onFmpArrivalFail, so only the first caller on any thread sends
     * the fmp-fail arrival until resetPageRecorded sets it back to false.
     */
    public static final AtomicBoolean FMP_ARR_FAIL_RECORDED = new AtomicBoolean(false);

    /**
     * 到达上报交由 SwanAppArrival 处理
     */
    public static void handleArrivalReport(SwanAppLaunchInfo.Impl launchInfo, long fcpTime,
            String valueType, long fmpTime, String fmpType, boolean isFar) {
        // Thin delegate; all arrival-type selection and dedup for FCP/FMP reports lives in
        // SwanAppArrival.
        SwanAppArrival.handleArrivalReport(launchInfo, fcpTime, valueType, fmpTime, fmpType, isFar);
    }

    /**
     * 页面绘制完成时做到达上报，已上报过 FCP 或 Cancel 时记为 fmp 到达失败
     *
     * @param paintTiming 页面绘制时间
     */
    public static void doPagePaintArrivalReport(WebViewPaintTiming paintTiming) {
        // isArrivalRecorded reads sFirstContentPaint, which is set below. After the first handled
        // paint timing, later ones are ignored.
        if (isArrivalRecorded() || paintTiming == null) {
            return;
        }
        // A cancel or NA arrival already holds sFcpOrCancelRecorded, so this paint is reported as
        // an fmp arrival failure. FMP_ARR_FAIL_RECORDED makes that happen at most once.
        if (isFcpOrCancelRecorded()) {
            onFmpArrivalFail(REASON_ARRIVE_CANCEL_RECORDED, System.currentTimeMillis());
            return;
        }
        SwanApp app = SwanApp.get();
        if (app == null) {
            return;
        }
        SwanAppLaunchInfo.Impl launchInfo = app.getInfo();
        if (launchInfo == null) {
            return;
        }
        // Both flags are set before reporting, so repeated calls stop at the checks above;
        // onPagePaintCancel and onNAArrival also see the page as claimed.
        setFirstContentPaint(true);
        setFcpOrCancelRecorded(true);
        // fmpType must not be null here, because switching on a null String throws
        // NullPointerException.
        String rightType = getRightType(paintTiming.fmpType);
        // Reported as its own type ("0") with isFar false, unlike the relaunch path, which passes
        // "1" and true.
        handleArrivalReport(launchInfo, paintTiming.fcp, VALUE_TYPE_FROM_ITSELF, paintTiming.fmp, rightType, false);
    }

    /**
     * 上报 NA 渲染成功事件，并标记为已记录
     *
     * @param launchInfo 参数
     */
    public static void handleNaRenderSuccess(@NonNull SwanAppLaunchInfo.Impl launchInfo) {

        // Marked before the event is built, so onNaRelaunchArrival's isNaRenderSuccessRecorded
        // check skips a second report.
        setNaRenderSuccessRecorded(true);

        final SwanAppUBCEvent event = new SwanAppUBCEvent();
        event.mFrom = SwanAppUBCStatistic.getUBCFrom(0);
        event.fillLaunchId(launchInfo.getLaunchId());
        event.mType = TYPE_LAUNCH;
        event.mValue = VALUE_NA_RENDER_SUCCESS;
        event.setData(launchInfo);

        // Scheme and ubc extra are read on the caller thread; ext merging and sending happen later
        // on the dispatcher thread.
        final String launchScheme = launchInfo.getLaunchScheme();
        final String ubcExtra = launchInfo.requireExtraData().getString("ubc");

        SwanThreadDispatch.get().dispatchThread(new Runnable() {
            @Override
            public void run() {
                event.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchScheme));
                event.mergeExtInfo(ubcExtra);
                SwanAppUBCStatistic.onEvent(event);
            }
        }, "handleNaRenderSuccess", true);
    }

    /**
     * 页面渲染成功回调
     */
    public static void onPageRenderSuccess() {
        SwanApp app = SwanApp.get();
        if (app == null) {
            return;
        }
        // The realsuccess attempt comes first; the HTML dumper below is notified whether or not
        // realsuccess was sent.
        onPageRenderSuccess(app.getInfo());

        SwanAppRuntime.getSwanAppHtmlDumper().onPageRenderSuccess();

    }

    /**
     * 页面渲染成功回调，上报 realsuccess
     *
     * @param launchInfo
     */
    public static void onPageRenderSuccess(SwanAppLaunchInfo launchInfo) {
        // Requires sFirstRender to have been set through setFirstRender(true); before the first
        // render nothing is reported.
        if (launchInfo == null || !hasFirstRendered()) {
            return;
        }

        Bundle extraData = launchInfo.getExtraData();
        if (extraData == null) {
            return;
        }
        // Bundle.getLong returns 0 for a missing key, so only a set, not yet consumed display
        // marker passes the check below.
        long displayTime = extraData.getLong("page_display_flag_for_statistic");
        long launchTime = launchInfo.getLong("launch_time", 0L);
        long curTime = System.currentTimeMillis();

        if (displayTime > 0) {

            SwanAppUBCEvent event = new SwanAppUBCEvent();
            event.mFrom = SwanAppUBCStatistic.getUBCFrom(launchInfo.getAppFrameType());
            event.fillLaunchId(launchInfo.getLaunchId());
            event.mAppId = launchInfo.getAppId();
            event.mSource = launchInfo.getLaunchFrom();
            event.mType = TYPE_LAUNCH;
            event.mValue = VALUE_REAL_SUCCESS;
            // Time since launch, for example launch_time 1000 and now 3500 give "2500". A missing
            // launch_time defaults to 0 and yields the raw timestamp.
            event.mSuccessTime = String.valueOf(curTime - launchTime);
            event.mergeExtInfo(extraData.getString("ubc"));

            SwanAppUBCStatistic.onEvent(event);

            // Removing the marker is posted to the UI thread, so the key stays in the Bundle until
            // that runnable runs. recordRealCancel removes the same key.
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    extraData.remove("page_display_flag_for_statistic");
                }
            });

            // Sets the startup flow's "value" to "fe_success" unless a web or NA paint flow is
            // already done.
            updateValueAfterPageRenderSuccess();
        }
    }

    /**
     * 记录首页绘制取消的到达事件，只记录一次
     *
     * @param launchInfo
     */
    public static void onPagePaintCancel(SwanAppLaunchInfo.Impl launchInfo) {
        // sFcpOrCancelRecorded is shared with doPagePaintArrivalReport and onNAArrival. Whichever
        // of paint arrival, cancel or NA arrival comes first claims the page, and the others no
        // longer report as success or cancel.
        if (launchInfo == null || isFcpOrCancelRecorded()) {
            return;
        }
        setFcpOrCancelRecorded(true);
        // The current time is the arrival time, so arrivetime becomes now minus launch_time.
        onArrival(launchInfo, VALUE_ARRIVE_CANCEL, System.currentTimeMillis(), null);
    }

    /**
     * relaunch 到上次的页面时，补报 NA 渲染成功及到达事件
     */
    public static void onNaRelaunchArrival(SwanAppLaunchInfo.Impl launchInfo) {
        // 更新SwanAppArrivalMonitor 中上一个页面Id
        SwanAppArrivalMonitor.initFirstPageId(sLastSlaveId);
        // NA render success is sent only when SwanAppUbcControl allows that value and it was not
        // already recorded for this page.
        if (SwanAppUbcControl.canStatLaunch(VALUE_NA_RENDER_SUCCESS)) {
            if (!isNaRenderSuccessRecorded()) {
                handleNaRenderSuccess(launchInfo);
            }
        }
        // In web-mode start the NA render success above may still be sent, but no arrival report
        // follows.
        if (Swan.get().getApp().isWebModeStart()) {
            return;
        }
        // Relaunch arrivals pass -1 for both FCP and FMP times, "1" as value and fmp type, and
        // isFar true.
        handleArrivalReport(launchInfo, -1, VALUE_TYPE_FROM_RELAUNCH, -1, VALUE_TYPE_FROM_RELAUNCH, true);
    }

    public static void onNAArrival(SwanAppLaunchInfo.Impl launchInfo) {
        // Reports once per page. It also claims sFcpOrCancelRecorded, so a later paint report
        // becomes an fmp failure and a later paint cancel is skipped.
        if (launchInfo == null || sNAArrivalRecorded) {
            return;
        }
        setNAArrivalRecorded(true);
        setFcpOrCancelRecorded(true);
        onArrival(launchInfo, VALUE_ARRIVE_NA_SUCCESS, System.currentTimeMillis(), null);
    }

    /**
     * 记录一些失败原因
     * @param launchInfo
     * @param value
     * @param time
     * @param reason
     */
    public static void onArrivalFail(@NonNull SwanAppLaunchInfo.Impl launchInfo, String value, long time, int reason) {
        // Wraps the reason as the ext, for example reason 4 gives {"reason":4}, and sends through
        // onArrival with the given value and time.
        JSONObject ext = SwanAppJSONUtils.newJSONObject(EXT_KEY_REASON, reason);
        onArrival(launchInfo, value, time, ext);
    }



    /**
     * web 模式启动时上报 fmp 到达成功
     *
     * @param renderTime 渲染时间
     */
    public static void webModeArrival(long renderTime) {
        // Only web-mode launches report here. renderTime follows onArrival's time rules, so a
        // value of 0 or less is replaced by the current time.
        if (!Swan.get().getApp().isWebModeStart()) {
            return;
        }
        onArrival(Swan.get().getApp().getInfo(), VALUE_ARRIVE_FMP_SUCCESS, renderTime, null);
    }

    /**
     * @param launchInfo 启动信息
     * @param value      到达事件的 value
     * @param time       到达时间戳，-1 时到达耗时记为 0
     * @param ext        成功或失败上报的扩展字段
     */
    public static void onArrival(SwanAppLaunchInfo.Impl launchInfo, String value, long time, JSONObject ext) {
        // Without an app id nothing is sent.
        String appId = launchInfo.getAppId();
        if (appId == null) {
            return;
        }
        // Time rules: -1 gives arrivetime 0; any other value of 0 or less is replaced by now. For
        // example, launch_time 10000 and time 12500 give arrivetime 2500.
        long arriveTime = 0;
        if (time != -1) {
            long launchTime = launchInfo.getLong("launch_time", 0);
            time = time <= 0 ? System.currentTimeMillis() : time;
            arriveTime = time - launchTime;
        }

        SwanAppUBCEvent event = new SwanAppUBCEvent();
        event.mFrom = SwanAppUBCStatistic.getUBCFrom(launchInfo.getAppFrameType());
        event.fillLaunchId(launchInfo.getLaunchId());
        event.mAppId = appId;
        // Debug launches are tagged "remote-debug" or "local-debug" instead of their launch
        // source. This check uses RemoteDebugger, while createLaunchEvent checks the launch info's
        // remote-debug field.
        if (RemoteDebugger.isRemoteDebug()) {
            event.mSource = "remote-debug";
        } else if (SwanAppDebugUtil.isLocalDebug()) {
            event.mSource = "local-debug";
        } else {
            event.mSource = launchInfo.getLaunchFrom();
        }
        event.mType = TYPE_LAUNCH;
        event.mValue = value;
        event.addExt(EXT_KEY_ARRIVE_TIME, String.valueOf(arriveTime));

        // Only the fmp success and fmp fail values get the launch ext fields.
        boolean isFmpArrival = TextUtils.equals(VALUE_ARRIVE_FMP_SUCCESS, value)
                || TextUtils.equals(VALUE_ARRIVE_FMP_FAIL, value);
        if (isFmpArrival) {
            event.addLaunchExt();
        }
        // The caller's ext is merged first, then the "ubc" string from the extra Bundle, then log
        // info from the launch scheme.
        if (ext != null) {
            event.mergeExtInfo(ext);
        }
        Bundle extraData = launchInfo.getExtraData();
        if (extraData != null) {
            event.mergeExtInfo(extraData.getString("ubc"));
        }
        event.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchInfo.getLaunchScheme()));
        // The log line is written before the TTI check, so a TTI event that is dropped below still
        // appears in the log file.
        SwanAppLog.logToFile(TAG, "#onArrival value=" + value + " time=" + arriveTime + " ext=" + ext);
        // tti 到达事件需补充 tti 数据，取不到时不上报
        if (TextUtils.equals(value,VALUE_ARRIVE_TTI_SUCCESS)){
            // The TTI variant adds fmp_type and tti fields; a null result means the data is
            // missing and nothing is sent.
            event = getTtiArrivalEvent(event);
            if (event == null){
                return;
            }
        }
        SwanAppUBCStatistic.onEvent(event);
    }

    /**
     * 获取 Tti Arrival 的 SwanAppUBCEvent 实体
     */
    public static SwanAppUBCEvent getTtiArrivalEvent(SwanAppUBCEvent event){
        // Walks top fragment, then current web view manager, then paint timing. A missing link at
        // any step gives null, and onArrival then drops the event.
        if (event == null){
            return null;
        }
        SwanAppFragment fragment = SwanAppController.getInstance().getTopSwanAppFragment();
        if (fragment == null){
            return null;
        }
        ISwanAppSlaveManager manager = fragment.getCurrentWebViewManager();
        if (manager == null){
            return null;
        }
        WebViewPaintTiming timing = manager.getPaintTiming();
        if (timing == null){
            return null;
        }
        // 如果 timing.fmpType 为空就提前退出
        if (TextUtils.isEmpty(timing.fmpType)){
            return null;
        }
        // fmpType 为 "0" 时记 "0"，否则记 "1"
        event.addExt(EXT_KEY_FMP_TYPE,TextUtils.equals(timing.fmpType,VALUE_TYPE_FROM_ITSELF) ? "0" : "1");
        // tti is the matching TTI timestamp minus timing.fmp. For example, with fmpType "2",
        // ftpTti 1800 and fmp 1200, tti is 600. A TTI of -1 means it is not yet known, and gives
        // null.
        long timeStamp = 0;
        switch (timing.fmpType){
            case "0":
                timeStamp = timing.fmpTti;
                if (timeStamp == -1){
                    return null;
                }
                event.addExt(EXT_KEY_TTI_TIME,timeStamp - timing.fmp);
                break;
            // Type "1" reads fcpTti, "2" reads ftpTti and "3" reads fipTti.
            case "1":
                timeStamp = timing.fcpTti;
                if (timeStamp == -1){
                    return null;
                }
                event.addExt(EXT_KEY_TTI_TIME,timeStamp - timing.fmp);
                break;
            case "2":
                timeStamp = timing.ftpTti;
                if (timeStamp == -1){
                    return null;
                }
                event.addExt(EXT_KEY_TTI_TIME,timeStamp - timing.fmp);
                break;
            case "3":
                timeStamp = timing.fipTti;
                if (timeStamp == -1){
                    return null;
                }
                event.addExt(EXT_KEY_TTI_TIME,timeStamp - timing.fmp);
                break;
            default:
                return null ;
        }
        event.mValue = VALUE_ARRIVE_TTI_SUCCESS;
        return event;
    }

    /**
     * 将 paintTiming 的 fmpType 值转换为到达上报使用的类型
     */
    public static String getRightType(String fmpType) {
        // Shifts each code one step: "1"→"2", "2"→"3", "3"→"4", "4"→"6", "6"→"7", "7"→"8",
        // "8"→"9". "5" stays "5", and "0", "9" or any other value becomes "0".
        switch (fmpType) {
            case (VALUE_TYPE_FROM_RELAUNCH):
                fmpType = VALUE_TYPE_FROM_FCP;
                break;
            case (VALUE_TYPE_FROM_FCP):
                fmpType = VALUE_TYPE_FROM_FTP;
                break;
            case (VALUE_TYPE_FROM_FTP):
                fmpType = VALUE_TYPE_FROM_FIP;
                break;
            case (VALUE_TYPE_FROM_FIP):
                fmpType = VALUE_TYPE_FE_FMP;
                break;
            case (VALUE_TYPE_FE_FCP):
                fmpType = VALUE_TYPE_FE_FCP;
                break;
            case (VALUE_TYPE_FE_FMP):
                fmpType = VALUE_TYPE_PAGE_FINISH;
                break;
            case (VALUE_TYPE_PAGE_FINISH):
                fmpType = VALUE_FROM_NA_FCP;
                break;
            case (VALUE_FROM_NA_FCP):
                fmpType = VALUE_FROM_ROUTE;
                break;
            default:
                fmpType = VALUE_TYPE_FROM_ITSELF;
                break;
        }
        return fmpType;
    }

    /**
     * Clears every per-page flag and SwanAppArrival's records before a new page or launch.
     * sRefreshRelaunch, sLastSlaveId and sSlavePathMap are left as they are.
     */
    public static void resetPageRecorded() {
        resetFirstRender();
        setNAArrivalRecorded(false);
        resetFirstContentPaint();
        resetFcpOrCancelRecorded();
        setNaRenderSuccessRecorded(false);
        FMP_ARR_FAIL_RECORDED.set(false);
        resetUserQuickCancelRecorded();
        SwanAppArrival.resetArrivalRecorded();
    }

    public static void setFirstRender(boolean firstRender) {
        // sFirstRender, sFirstContentPaint and sUserQuickCancelRecorded are written under the
        // class monitor. The other flags rely on volatile alone.
        synchronized (SwanAppLaunchUbc.class) {
            sFirstRender = firstRender;
        }
    }

    public static boolean hasFirstRendered() {
        synchronized (SwanAppLaunchUbc.class) {
            return sFirstRender;
        }
    }

    public static void resetFirstRender() {
        setFirstRender(false);
    }

    public static boolean isNaRenderSuccessRecorded() {
        return sNaRenderSuccessRecorded;
    }

    public static void setNaRenderSuccessRecorded(boolean recorded) {
        sNaRenderSuccessRecorded = recorded;
    }

    public static boolean isUserQuickCancelRecorded() {
        return sUserQuickCancelRecorded;
    }

    public static void setUserQuickCancelRecorded(boolean recorded) {
        synchronized (SwanAppLaunchUbc.class) {
            sUserQuickCancelRecorded = recorded;
        }
    }

    public static void resetUserQuickCancelRecorded() {
        setUserQuickCancelRecorded(false);
    }

    public static void setFcpOrCancelRecorded(boolean recorded) {
        sFcpOrCancelRecorded = recorded;
    }

    public static boolean isFcpOrCancelRecorded() {
        return sFcpOrCancelRecorded;
    }

    public static void resetFcpOrCancelRecorded() {
        setFcpOrCancelRecorded(false);
    }

    public static void setFirstContentPaint(boolean paint) {
        synchronized (SwanAppLaunchUbc.class) {
            sFirstContentPaint = paint;
        }
    }

    public static boolean isNAArrivalRecorded() {
        return sNAArrivalRecorded;
    }

    public static void setNAArrivalRecorded(boolean recorded) {
        sNAArrivalRecorded = recorded;
    }

    /**
     * The arrival check is the first-content-paint flag. It is set by doPagePaintArrivalReport and
     * cleared by resetPageRecorded and the non-matching branch of onRelaunchArrival.
     */
    public static boolean isArrivalRecorded() {
        return sFirstContentPaint;
    }

    public static boolean isRefreshRelaunch() {
        return sRefreshRelaunch;
    }

    public static void resetFirstContentPaint() {
        setFirstContentPaint(false);
    }

    public static void reportJsLog() {
        // The JS log is sent only while no FCP or cancel is recorded. When onFmpArrivalFail is
        // reached from doPagePaintArrivalReport's recorded branch, the flag is already true and no
        // JS log is sent.
        if (!isFcpOrCancelRecorded()) {
            SwanAppJsLog.reportJSLog();
        }
    }

    public static void onFmpArrivalFail(int reason, long errTimstamp) {
        // The flag is claimed before the app checks, so a call that returns early because the app
        // or info is null still stops later calls until the reset.
        if (!FMP_ARR_FAIL_RECORDED.compareAndSet(false, true)) {
            return;
        }
        SwanApp app = SwanApp.getOrNull();
        if (app == null) {
            return;
        }
        SwanAppLaunchInfo.Impl launchInfo = app.getInfo();
        if (launchInfo == null) {
            return;
        }
        // The JS log goes out before the fmp-fail arrival is reported.
        reportJsLog();
        onArrivalFail(launchInfo, VALUE_ARRIVE_FMP_FAIL, errTimstamp, reason);
    }

    public static void onCoreWaitUBC(final String value) {
        // Built and sent on the elastic pool. With no current app the event still goes out, but
        // without launch id, from, app id or source.
        SwanAppThreadUtils.postOnElastic(new Runnable() {
            @Override
            public void run() {
                SwanAppUBCEvent event = new SwanAppUBCEvent();
                event.mType = TYPE_LAUNCH;
                event.mValue = value;

                SwanApp app = SwanApp.getOrNull();
                if (app != null) {
                    SwanAppLaunchInfo.Impl launchInfo = app.getInfo();
                    event.fillLaunchId(launchInfo.getLaunchId());
                    event.mFrom = SwanAppUBCStatistic.getUBCFrom(launchInfo.getAppFrameType());
                    event.mAppId = launchInfo.getAppId();
                    event.mSource = launchInfo.getLaunchFrom();
                }
                SwanAppUBCStatistic.onEvent(event);
            }
        }, "onCoreWaitUBC", 3);
    }

    /**
     * 记录页面关闭的 realcancel 事件；游戏类型附带 swanGameErrorManager 中记录的 error
     */
    public static void recordRealCancel() {
        // Web-mode launches send no realcancel.
        if (Swan.get().getApp().isWebModeStart()) {
            return;
        }
        SwanAppLaunchInfo.Impl info = Swan.get().getApp().getInfo();
        if (info == null) {
            return;
        }
        Bundle extraData = info.getExtraData();
        if (extraData == null) {
            return;
        }
        // The display marker is removed before the check, so this call consumes it whether or not
        // it reports. A later onPageRenderSuccess then finds 0 and skips realsuccess.
        long pageStartTime = extraData.getLong("page_display_flag_for_statistic");
        extraData.remove("page_display_flag_for_statistic");
        if (pageStartTime <= 0) {
            return;
        }
        long launchTime = info.getLong("launch_time", 0);

        // Cancel time is measured from launch_time, for example 4000 ms after a launch at 1000
        // gives "3000".
        String cancelTime = String.valueOf(System.currentTimeMillis() - launchTime);
        SwanAppUBCEvent event = new SwanAppUBCEvent();
        event.mType = TYPE_LAUNCH;
        event.mValue = VALUE_REAL_CANCEL;
        event.mCancelTime = cancelTime;
        event.addExt(EXT_KEY_REASON, "close");
        // Records the dynamic-library download status as "1" or "0".
        event.addExt(EXT_KEY_DYNLIB_DOWNLOAD, SwanDynamicUtil.getDynamicLibDownloadStatus() ? "1" : "0");
        // Frame type 1 adds the error list kept by SwanGameRuntime's error manager.
        if (info.getAppFrameType() == 1) {
            event.addExt("errorList", SwanGameRuntime.getSwanGameErrorManager().getErrorReportList());
        }
        // Sent through SwanFrameProvider, then the arrive-cancel event goes out through
        // onPagePaintCancel, which still respects its own once-per-page flag.
        SwanFrameProvider.doUBCEventStatistic(event);
        onPagePaintCancel(info);
    }

    /**
     * 启动过程中被取消时上报 cancel 和 realcancel
     */
    public static void recordOnLaunchCanceled() {
        SwanAppUBCEvent cancel;
        SwanAppUBCEvent realCancel;

        // Reports only while an app is occupied and its package is maintaining, not in web mode,
        // and before any arrival result has been reported.
        SwanContext swan = Swan.get();
        SwanApp app = swan.getApp();
        if (!swan.hasAppOccupied() || !app.isPkgMaintaining()) {
            return;
        }
        if (app.isWebModeStart()){
            return;
        }
        if (SwanAppArrival.isArrivalReported()) {
            return;
        }
        // The cancel record is set before the launch-flag check, so it stays set even when that
        // check returns without sending.
        SwanAppArrival.setCancelRecord(true);

        // Unlike the other events, cancel time here is measured from getSwanAppStartTime, not from
        // launch_time.
        String cancelTime = String.valueOf(System.currentTimeMillis() - app.getInfo().getSwanAppStartTime());
        SwanAppProperties info = app.getInfo();
        Bundle extra = info.requireExtraData();
        // onLaunchSuccessUBC zeroes this marker and the end of this method removes it, so a launch
        // that already succeeded or was cancelled sends nothing here.
        if (extra.getLong("launch_flag_for_statistic") <= 0) {
            return;
        }
        // from, scheme ext and ubc extra are computed once and shared by both events.
        String from = SwanAppUBCStatistic.getUBCFrom(info.getAppFrameType());
        JSONObject ext = SwanAppUBCStatistic.getExtFromLaunchScheme(info.getLaunchScheme());
        String ubcExtra = extra.getString("ubc");
        cancel = new SwanAppUBCEvent();
        cancel.mFrom = from;
        cancel.fillLaunchId(info.getLaunchId());
        cancel.mType = TYPE_LAUNCH;
        cancel.mValue = VALUE_CANCEL;
        cancel.mCancelTime = cancelTime;
        // Only the cancel event carries the launch ext fields. Only realcancel carries reason
        // "cancel" and, for frame type 1, the game error list.
        cancel.addLaunchExt();
        cancel.setDataByLaunchParams(info);
        cancel.mergeExtInfo(ubcExtra);
        cancel.addExtLogInfo(ext);
        SwanAppUBCStatistic.onEvent(cancel);
        realCancel = new SwanAppUBCEvent();
        realCancel.mFrom = from;
        realCancel.fillLaunchId(info.getLaunchId());
        realCancel.mType = TYPE_LAUNCH;
        realCancel.mValue = VALUE_REAL_CANCEL;
        realCancel.mCancelTime = cancelTime;
        realCancel.setDataByLaunchParams(info);
        realCancel.addExtLogInfo(ext);
        realCancel.addExt(EXT_KEY_REASON, "cancel");
        if (info.getAppFrameType() == 1) {
            realCancel.addExt("errorList", SwanGameRuntime.getSwanGameErrorManager().getErrorReportList());
        }
        realCancel.mergeExtInfo(ubcExtra);
        SwanAppUBCStatistic.onEvent(realCancel);
        // Removing the marker makes later cancel, success or unsuccess calls find 0 and return.
        extra.remove("launch_flag_for_statistic");
    }

    public static void onLaunchSuccessUBC() {
        // Success is reported only once per launch marker; a zero or missing marker returns before
        // any event is built.
        if (!Swan.get().hasAppOccupied()) {
            return;
        }
        SwanAppLaunchInfo.Impl launchInfo = Swan.get().getApp().getInfo();
        Bundle extraData = launchInfo.getExtraData();
        if (extraData == null) {
            return;
        }
        long launchFlag = extraData.getLong("launch_flag_for_statistic");
        if (launchFlag <= 0) {
            return;
        }

        long launchTime = launchInfo.getLong("launch_time", 0);
        long currentTime = System.currentTimeMillis();
        SwanAppUBCEvent launchEvent = new SwanAppUBCEvent();
        // from comes from Swan's frame type here, while most other events use the launch info's
        // frame type.
        launchEvent.mFrom = SwanAppUBCStatistic.getUBCFrom(Swan.get().getFrameType());
        launchEvent.fillLaunchId(launchInfo.getLaunchId());
        launchEvent.mAppId = launchInfo.getAppId();
        if (SwanAppDebugUtil.isRemoteDebug(launchInfo.getRemoteDebug())) {
            launchEvent.mSource = "remote-debug";
        } else if (SwanAppDebugUtil.isLocalDebug()) {
            launchEvent.mSource = "local-debug";
        } else {
            launchEvent.mSource = launchInfo.getLaunchFrom();
        }
        launchEvent.mType = TYPE_LAUNCH;
        launchEvent.mValue = VALUE_SUCCESS;
        // Success time is now minus launch_time; status is always "0".
        launchEvent.mSuccessTime = String.valueOf(currentTime - launchTime);
        launchEvent.addExt(EXT_KEY_STATUS, SUCCESS_STATUS_DEFAULT);
        onLaunchSuccess606(launchEvent,launchInfo.getLaunchScheme(),
                launchInfo.requireExtraData().getString("ubc"));

        // In web mode the marker is left set and the startup flow is not touched.
        if (Swan.get().getApp().isWebModeStart()) {
            return;
        }

        // Zeroing the marker turns off the later cancel, unsuccess and repeat-success paths, which
        // all return on a value of 0 or less.
        extraData.putLong("launch_flag_for_statistic", 0);
        HybridUbcFlow flow = SwanAppPerformanceUBC.getSession("startup");
        if (flow != null) {
            // Uses the same rule as updateValueAfterPageRenderSuccess, but writes "na_success"
            // when no page paint flow has finished.
            boolean hasFePageFlow = flow.isWebPaintFlowDone() || flow.isNaPaintFlowDone();
            if (!hasFePageFlow) {
                flow.putValue("value", "na_success");
            }
        }
    }

    /**
     * Merges the ubc extra first and then scheme log info on the dispatcher thread. This order is
     * the reverse of asyncOnEvent.
     */
    public static void onLaunchSuccess606(final SwanAppUBCEvent event,final String launchScheme, final String ubcExtra) {
        SwanThreadDispatch.get().dispatchThread(new Runnable() {
            @Override
            public void run() {
                event.mergeExtInfo(ubcExtra);
                event.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchScheme));
                SwanAppUBCStatistic.onEvent(event);
            }
        }, "onLaunchSuccessUBC", true);
    }

    /**
     * Show events use frame type 0 for from and set no mValue; fields are completed and sent on
     * the dispatcher thread.
     */
    public static void onShow606(@NonNull SwanAppLaunchInfo launchInfo) {
        final SwanAppUBCEvent event = new SwanAppUBCEvent();
        event.mFrom = SwanAppUBCStatistic.getUBCFrom(0);
        event.fillLaunchId(launchInfo.getLaunchId());
        event.mAppId = launchInfo.getAppId();
        event.mSource = launchInfo.getLaunchFrom();
        event.mType = "show";

        final String launchScheme = launchInfo.getLaunchScheme();
        final String ubcExtra = launchInfo.requireExtraData().getString("ubc");

        SwanThreadDispatch.get().dispatchThread(new Runnable() {
            @Override
            public void run() {
                event.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchScheme));
                event.mergeExtInfo(ubcExtra);
                SwanAppUBCStatistic.onEvent(event);
            }
        }, "onShow606", true);
    }

    public static void onLaunchUnsuccessUBC(int reason) {
        // Same gates as success: an occupied app and a positive launch marker. The marker is not
        // cleared here.
        if (!Swan.get().hasAppOccupied()) {
            return;
        }
        SwanAppLaunchInfo.Impl launchInfo = Swan.get().getApp().getInfo();
        Bundle extraData = launchInfo.getExtraData();
        if (extraData == null) {
            return;
        }
        long launchFlag = extraData.getLong("launch_flag_for_statistic");
        if (launchFlag <= 0) {  // == 0 is success flow
            return;
        }

        // Once SwanAppArrival holds an arrival result, no unsuccess event is sent; the unsuccess
        // record is set before building.
        if (SwanAppArrival.isArrivalReported()) {
            return;
        }
        SwanAppArrival.setUnSuccessRecord(true);

        long launchTime = launchInfo.getLong("launch_time", 0);
        long currentTime = System.currentTimeMillis();
        String cancelTimeStr = String.valueOf(currentTime - launchTime);

        // createLaunchEvent fills from, app id and source; type, value, launch id and cancel time
        // are set here.
        SwanAppUBCEvent event = createLaunchEvent(launchInfo);
        event.mType = TYPE_LAUNCH;
        event.mValue = VALUE_UNSUCCESS;
        event.fillLaunchId(launchInfo.getLaunchId());
        event.mCancelTime = cancelTimeStr;
        event.addLaunchExt();
        // The reason ext carries one of the REASON_* codes, for example
        // REASON_DO_START_CONFIG_DATA_IS_NULL (201).
        event.addExt(EXT_KEY_REASON, reason);
        asyncOnEvent(event, launchInfo, "onLaunchUnsuccessUBC", true);
    }

    public static void onLaunchFailed(@NonNull SwanAppLaunchInfo launchInfo, int from,
                                      @NonNull ErrCode errCode) {
        // Skipped once an arrival result exists; otherwise the fail record is set before sending.
        if (SwanAppArrival.isArrivalReported()) {
            return;
        }
        SwanAppArrival.setFailRecord(true);

        SwanAppUBCEvent event = new SwanAppUBCEvent();
        event.mFrom = SwanAppUBCStatistic.getUBCFrom(from);
        event.fillLaunchId(launchInfo.getLaunchId());
        event.mType = TYPE_LAUNCH;
        event.mValue = VALUE_FAIL;
        event.addLaunchExt();
        // errcode and msg come from the ErrCode's code() and details().
        event.addExt("errcode", String.valueOf(errCode.code()));
        event.addExt("msg", errCode.details().toString());
        event.setData(launchInfo);

        event.mergeExtInfo(launchInfo.requireExtraData().getString("ubc"));
        event.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchInfo.getLaunchScheme()));

        final SwanAppUBCEvent finalEvent = event;
        // The event is sent only inside the device-info callback, after deviceInfo is attached.
        // The callback then logs that info and flushes the log system.
        SwanAppDeviceInfo.getDeviceInfoAsync(launchInfo, new TypedCallback<JSONObject>() {
            @Override
            public void onCallback(JSONObject deviceInfo) {
                finalEvent.addExt("deviceInfo", deviceInfo);
                SwanAppUBCStatistic.onEvent(finalEvent);
                SwanAppLog.logToFile(TAG, deviceInfo.toString());
                SwanAppRuntime.getSwanAppLogSystem().flush(false);
            }
        });

    }

    @NonNull
    public static SwanAppUBCEvent createLaunchEvent(@NonNull SwanAppLaunchInfo launchInfo) {
        // Returns a partly filled event; type, value and launch id are left for the caller.
        SwanAppUBCEvent event = new SwanAppUBCEvent();
        event.mFrom = SwanAppUBCStatistic.getUBCFrom(Swan.get().getFrameType());
        event.mAppId = launchInfo.getAppId();
        if (SwanAppDebugUtil.isRemoteDebug(launchInfo.getRemoteDebug())) {
            event.mSource = "remote-debug";
        } else if (SwanAppDebugUtil.isLocalDebug()) {
            event.mSource = "local-debug";
        } else {
            event.mSource = launchInfo.getLaunchFrom();
        }
        return event;
    }

    public static void asyncOnEvent(@NonNull final SwanAppUBCEvent event, @NonNull SwanAppLaunchInfo launchInfo,
                                     @NonNull String actionTag, boolean isFlowEvent) {
        // Scheme and ubc extra are read on the caller thread. actionTag and isFlowEvent are handed
        // to the dispatcher unchanged.
        final String launchScheme = launchInfo.getLaunchScheme();
        final String ubcExtra = launchInfo.requireExtraData().getString("ubc");

        SwanThreadDispatch.get().dispatchThread(new Runnable() {
            @Override
            public void run() {
                event.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchScheme));
                event.mergeExtInfo(ubcExtra);
                SwanAppUBCStatistic.onEvent(event);
            }
        }, actionTag, isFlowEvent);
    }

    /**
     * relaunch 到其他页面后，用新页面刷新首页 Id
     */
    public static void onRelaunch(String pageUrl){
        // Consumes sRefreshRelaunch, which the non-matching branch of onRelaunchArrival sets, so
        // only the first relaunch page after that branch becomes the new first page id.
        if (sRefreshRelaunch) {
            SwanAppArrivalMonitor.initFirstPageId(pageUrl);
            sRefreshRelaunch = false;
        }
    }

    /**
     * Sent synchronously. Without a current app the event carries only type, value and error code.
     */
    public static void onPkgRetry(String value, String errorCode) {
        SwanAppUBCEvent event = new SwanAppUBCEvent();
        event.mType = TYPE_LAUNCH;
        event.mValue = value;
        if (SwanApp.getOrNull() != null) {
            SwanAppLaunchInfo.Impl launchInfo = SwanApp.getOrNull().getInfo();
            event.mFrom = SwanAppUBCStatistic.getUBCFrom(launchInfo.getAppFrameType());
            event.fillLaunchId(launchInfo.getLaunchId());
            event.mAppId = launchInfo.getAppId();
            event.mSource = launchInfo.getLaunchFrom();
        }
        event.mErrorCode = errorCode;
        SwanAppUBCStatistic.onEvent(event);
    }

    /**
     * 更新 slaveId
     */
    public static void updateSlaveId(){
        // Stores the top page's web view id when the top fragment is a SwanAppFragment with a web
        // view manager; otherwise the earlier id stays.
        ISwanPageManager pageManager = SwanAppController.getInstance().getSwanPageManager();
        if (pageManager == null) {
            return;
        }
        SwanAppBaseFragment baseFragment = pageManager.getTopFragment();
        if (baseFragment instanceof SwanAppFragment){
            ISwanAppWebViewManager webViewManager = baseFragment.getCurrentWebViewManager();
            if (webViewManager != null){
                sLastSlaveId = webViewManager.getWebViewId();
            }
        }
    }

    /**
     * relaunch 时判断是否回到上次的页面，是则按 NA 到达处理，否则重置首屏内容标志
     */
    public static void onRelaunchArrival(String launchPage,SwanAppLaunchInfo.Impl launchInfo){
        // lastSlavePath stays "" when no map exists. If the map has no entry for sLastSlaveId, get
        // returns null, which matches only a null launchPage.
        String lastSlavePath = "";
        if (sSlavePathMap != null){
            lastSlavePath = sSlavePathMap.get(sLastSlaveId);
        }
        if (DEBUG) {
            Log.e(TAG, "handle relaunch , launchPage : " + launchPage +
                    " lastSlavePath \uff1a" + (lastSlavePath != null ? lastSlavePath : ""));
        }
        // For example, with sLastSlaveId mapped to "pages/a" and launchPage "pages/a", the
        // relaunch is treated as an NA return to the same page.
        if (TextUtils.equals(launchPage, lastSlavePath)){
            //进行NA情况单独处理
            onNaRelaunchArrival(launchInfo);
        } else {
            // A different page reopens paint arrival reporting, clears the FMP success record, and
            // asks the next onRelaunch to refresh the first page id.
            resetFirstContentPaint();
            SwanAppArrival.setFmpSuccessRecord(false);
            sRefreshRelaunch = true;
        }
    }

    public static void updateValueAfterPageRenderSuccess() {
        // Without a startup session nothing changes. "fe_success" is written only when neither the
        // web nor the NA paint flow has finished.
        HybridUbcFlow flow = SwanAppPerformanceUBC.getSession("startup");
        if (flow == null) {
            return;
        }
        boolean hasFePageFlow = flow.isWebPaintFlowDone() || flow.isNaPaintFlowDone();
        if (!hasFePageFlow) {
            flow.putValue("value", "fe_success");
        }
    }

    /**
     * 记录 slaveId 对应的页面路径
     */
    public static void updateArrivalSlavePath(String slaveId,String slavePath){
        // Empty ids or paths are ignored. The map is created on first use, and a repeated slaveId
        // overwrites its earlier path.
        if (TextUtils.isEmpty(slaveId) || TextUtils.isEmpty(slavePath)) {
            return;
        }
        if (sSlavePathMap == null){
            sSlavePathMap = new HashMap<>();
        }
        sSlavePathMap.put(slaveId,slavePath);
    }
}
