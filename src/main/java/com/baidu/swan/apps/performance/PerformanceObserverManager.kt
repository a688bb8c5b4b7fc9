/*
 * Turns the timing data held by HybridUbcFlow objects into performance events and sends each one
 * to the JS side as a SwanAppCustomMessage named by EVENT_NAME, through SwanAppController. A
 * launch flow goes through StartUpPerformanceEventUpdater to dispatchLaunchEvent. A route flow is
 * either sent at once (RoutePerformanceEventUpdater) or held in mRouteEventCache
 * (RoutePerformanceEventRecorder). Both route callbacks first flush any cached route event whose
 * route id differs from the new flow's id. Package download events are built separately from the
 * "startup" session.
 */
package com.baidu.swan.apps.performance

import com.baidu.swan.apps.event.message.SwanAppCustomMessage
import com.baidu.swan.apps.lifecycle.SwanAppController
import com.baidu.swan.apps.performance.pms.PmsPkgDownloadTimeRecorder
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.util.SwanAppJSONUtils
import com.baidu.swan.apps.util.SwanAppUrlUtils
import com.baidu.swan.apps.util.typedbox.TypedCallback

import org.json.JSONObject

/**
 * 收集小程序性能事件并提供给开发者
 *
 */
object PerformanceObserverManager {

    /**
     * Event ids read from every flow, in this order, when building the nested "timestamp" object.
     * Being a mutable shared list, any key added to it shows up in every later launch and route
     * payload.
     */
    @JvmField
    val PERFORMANCE_KEYS = mutableListOf(
        "naStart",
        "master_dispatch_start",
        "fe_start_load_app_js",
        "fe_end_load_app_js",
        "fe_route_start",
        "na_first_receive_action",
        "na_push_page_end",
        "na_page_show",
        "na_first_paint",
        "na_first_meaningful_paint",
        "slave_first_rendered",
        "slave_first_recieve_data"
    )

    /**
     * Every message sent from this object uses this one name, so the JS side tells events apart by
     * entryType.
     */
    const val EVENT_NAME = "performanceObserverEvent"
    // 性能事件的分类字段名称
    const val KEY_ENTRY_TYPE = "entryType"
    // 性能事件的名称字段名称
    const val KEY_NAME = "name"
    // 性能事件的时间戳字段名称
    const val KEY_TIMESTAMP = "timestamp"
    // 启动事件类型
    const val TYPE_LAUNCH = "launch"
    // 路由事件类型
    const val TYPE_ROUTE = "route"
    // 动态下载包事件类型
    const val ENTRY_TYPE_LOAD_PKG = "loadPackage"
    // 首次启动事件名称
    const val NAME_APP_LAUNCH = "appLaunch"
    // 下载包事件名称
    const val NAME_DOWNLOAD_PKG = "downloadPackage"
    // 页面栈字段名称
    const val KEY_PAGE_ID = "pageId"
    // 页面路径字段名称
    const val KEY_PATH = "path"
    // 导航类型字段名称
    const val KEY_NAVIGATION_TYPE = "navigationType"
    // 包名字段名称
    const val KEY_PACKAGE_NAME = "packageName"
    // 包体积字段名称
    const val KEY_PACKAGE_SIZE = "packageSize"
    // 上一个页面的页面路径字段名称
    const val KEY_REFERER_PATH = "referrerPath"
    // 上个页面的页面栈字段名称
    const val KEY_REFERER_PAGE_ID = "referrerPageId"
    // 路由事件的唯一标识
    const val KEY_ROUTE_ID = "routeId"
    // 开始加载 app js 的事件
    const val ACTION_START_LOAD_APP_JS = "fe_start_load_app_js"
    // 结束加载 app js 的事件
    const val ACTION_END_LOAD_APP_JS = "fe_end_load_app_js"
    // 主包名
    const val PACKAGE_NAME_MAIN = "__APP__"
    // 全部包名
    const val PACKAGE_NAME_ALL = "__ALL__"

    // 路由事件的事件缓存
    @JvmField
    var mRouteEventCache: JSONObject? = null

    private fun dispatchLaunchEvent(flow: HybridUbcFlow) {
        val eventData = createPerformanceEventData(flow)

        SwanAppJSONUtils.setValue(eventData, KEY_ENTRY_TYPE, TYPE_LAUNCH)
        SwanAppJSONUtils.setValue(eventData, KEY_NAVIGATION_TYPE, NAME_APP_LAUNCH)
        // 启动路由上没有设置slaveId，需要取到当前页面栈
        val pageId: String? = flow.getTemporaryParams("slaveId") as? String
            ?: SwanAppController.getInstance().slaveWebViewId
        // The path falls back to firstPageUrl both when the "path" ext is missing and when it is
        // an empty string. For example, an ext of "" gives firstPageUrl, while "pages/index" is
        // kept.
        val path: String? = flow.getExt("path")?.run {
            this.takeIf { it.isNotEmpty() }
                ?: SwanAppController.getInstance().firstPageUrl
        } ?: SwanAppController.getInstance().firstPageUrl

        SwanAppJSONUtils.setValue(eventData, KEY_PAGE_ID, pageId)
        SwanAppJSONUtils.setValue(eventData, KEY_PATH, path)

        val message = SwanAppCustomMessage(EVENT_NAME)
        message.put("data", eventData)
        SwanAppController.getInstance().sendJSMessage(message)
    }

    /**
     * 处理路由事件
     */
    private fun dispatchRouteEvent(flow: HybridUbcFlow) {
        val eventData = createRoutePerformanceEventData(flow)
        val message = SwanAppCustomMessage(EVENT_NAME)
        message.put("data", eventData)
        SwanAppController.getInstance().sendJSMessage(message)
        // The cache is cleared after sending. A cached event with the same route id, which
        // dealCachedRouteEvent skipped, is therefore replaced by this event and never sent itself.
        mRouteEventCache = null
    }

    // 处理真实性能事件数据
    private fun createPerformanceEventData(flow: HybridUbcFlow): JSONObject {
        val eventData = JSONObject()

        // A missing event gives 0 through the elvis, and only positive times are written. So a
        // flow that never recorded na_first_paint has no such key at all, rather than a 0.
        PERFORMANCE_KEYS.forEach { key ->
            val time: Long = flow.getEvent(key)?.time() ?: 0L
            if (time > 0) {
                SwanAppJSONUtils.setValue(eventData, key, time)
            }
        }

        // The timings are wrapped as {"timestamp": {...}}, so callers add entryType, path and the
        // other fields at the top level beside it.
        return JSONObject().apply {
            SwanAppJSONUtils.setValue(this, KEY_TIMESTAMP, eventData)
        }
    }

    /**
     * 将APS下载动态包的性能数据分发至开发者
     */
    fun dispatchLoadPackageEvent() {
        // Returns early, sending nothing (not even the per-package info below), if there is no
        // startup session or either APS download event is missing.
        val session = SwanAppPerformanceUBC.getSession("startup")
        if (session == null) return
        // 性能时间戳
        val start = session.getEvent("aps_start_download")?.time() ?: return
        val end = session.getEvent("aps_end_download")?.time() ?: return
        // 包体积
        val size = (session.getTemporaryParams("first_sub_pkg_size") as? Long ?: 0L) +
                (Swan.get().app.info.pmsAppInfo?.pkgSize ?: 0L)
        // 时间与包体积都有效的情况下分发数据
        if (start > 0L && end - start > 0L && size > 0) {
            // The size adds the session's first_sub_pkg_size (counted only when stored as a Long)
            // to the PMS pkgSize. For example, start 1000, end 1500 and size 2048 dispatch one
            // __ALL__ event, while end equal to start skips it.
            dispatchLoadPackageEvent(size, start, end, PACKAGE_NAME_ALL)
        }
        // 上传主包和子包的下载信息
        PmsPkgDownloadTimeRecorder.sendMainPkgDownloadInfoToSwanJs()
        // These two recorder calls run whenever both download timestamps exist, even when the
        // aggregate event above was skipped for a zero size or duration.
        PmsPkgDownloadTimeRecorder.sendSubPkgDownloadInfoToSwanJs()
    }

    /**
     * 将包下载的性能数据分发至开发者
     */
    fun dispatchLoadPackageEvent(packageSize: Long, startTime: Long, endTime: Long,
                                 packageName: String? = PACKAGE_NAME_MAIN) {
        // Uses the same nested shape as the launch and route events, with the two APS timestamps
        // under "timestamp". When no packageName is passed, it defaults to the main-package name.
        val message = SwanAppCustomMessage(EVENT_NAME)
        message.putValueToData(KEY_ENTRY_TYPE, ENTRY_TYPE_LOAD_PKG)
        message.putValueToData(KEY_NAME, NAME_DOWNLOAD_PKG)
        message.putValueToData(KEY_PACKAGE_NAME, packageName)
        message.putValueToData(KEY_PACKAGE_SIZE, packageSize)
        val timeJson = JSONObject().apply {
            SwanAppJSONUtils.setValue(this, "aps_start_download", startTime)
            SwanAppJSONUtils.setValue(this, "aps_end_download", endTime)
        }
        message.putValueToData(KEY_TIMESTAMP, timeJson)
        SwanAppController.getInstance().sendJSMessage(message)
    }

    /**
     * Null flows are ignored, so no launch event is sent for them.
     */
    class StartUpPerformanceEventUpdater : TypedCallback<HybridUbcFlow> {

        override fun onCallback(flow: HybridUbcFlow?) {
            flow?.let { dispatchLaunchEvent(it) }
        }
    }

    /**
     * Flushes an older cached route with a different id, then sends the current route at once.
     * This also clears the cache.
     */
    class RoutePerformanceEventUpdater : TypedCallback<HybridUbcFlow> {
        override fun onCallback(flow: HybridUbcFlow?) {
            flow?.let {
                dealCachedRouteEvent(flow)
                // 处理新的路由事件
                dispatchRouteEvent(flow)
            }
        }
    }

    /**
     * Flushes an older cached route with a different id, then caches the current route instead of
     * sending it. The cached event goes out only when a later route callback arrives with another
     * id.
     */
    class RoutePerformanceEventRecorder : TypedCallback<HybridUbcFlow> {
        override fun onCallback(flow: HybridUbcFlow?) {
            flow?.let {
                dealCachedRouteEvent(flow)
                recordRouteEvent(flow)
            }
        }
    }

    /**
     * 处理缓存中的路由事件
     */
    private fun dealCachedRouteEvent(flow: HybridUbcFlow) {
        if (mRouteEventCache == null) {
            return
        }
        /**
         * 如果当前需要处理的路由事件id与缓存中的路由事件id相同，则不处理。
         */
        if (flow.getTemporaryParams("na_multi_jump_route_id") as? String
            == mRouteEventCache?.optString(KEY_ROUTE_ID)) {
            // Matching ids mean the flow is the same route, so the cached event stays in place.
            // optString yields an empty string when the key is absent, so a flow without a String
            // route id never matches here.
            return
        }
        mRouteEventCache?.run {
            // In this code the route id is used only for matching, and it is stripped before the
            // cached event goes out.
            remove(KEY_ROUTE_ID)
            val message = SwanAppCustomMessage(EVENT_NAME)
            message.put("data", this)
            SwanAppController.getInstance().sendJSMessage(message)
        }
        mRouteEventCache = null
    }

    // 处理路由事件数据
    private fun createRoutePerformanceEventData(flow: HybridUbcFlow): JSONObject {
        // Adds the route fields on top of the launch-style timestamp object.
        return createPerformanceEventData(flow).apply {
            SwanAppJSONUtils.setValue(this, KEY_ENTRY_TYPE, TYPE_ROUTE)
            SwanAppJSONUtils.setValue(this, KEY_NAVIGATION_TYPE, getNavigationType(flow))

            // 上一个页面的信息
            val referrerPageId: String? =
                flow.getTemporaryParams("na_multi_jump_src_slave_id") as? String
            // optString gives an empty string when the source path is absent. Query parameters are
            // stripped, so "a/b?x=1" becomes a bare path.
            val referrerPath: String? =
                SwanAppUrlUtils.delAllParamsFromUrl(
                    flow.value.optString("na_multi_jump_src_path")
                )
            SwanAppJSONUtils.setValue(this, KEY_REFERER_PAGE_ID, referrerPageId)
            SwanAppJSONUtils.setValue(this, KEY_REFERER_PATH, referrerPath)

            // 当前页面的信息
            val pageId: String? = SwanAppController.getInstance().slaveWebViewId
            // The current pageId comes from the controller's current slave WebView, while the
            // referrer pageId comes from the flow's temporary params.
            val path: String? =
                SwanAppUrlUtils.delAllParamsFromUrl(
                    flow.value.optString("na_multi_jump_dst_path")
                )

            SwanAppJSONUtils.setValue(this, KEY_PATH, path)
            SwanAppJSONUtils.setValue(this, KEY_PAGE_ID, pageId)
        }
    }

    // 处理路由事件的导航方式
    private fun getNavigationType(flow: HybridUbcFlow): String {
        // optInt returns 0 when "type" is absent, so a flow without a type reports navigateTo. For
        // example, 10 maps to navigateBack and 11 to unknown.
        return when (flow.value.optInt("type")) {
            0,
            8,
            9
            -> "navigateTo"

            1,
            10
            -> "navigateBack"

            2
            -> "redirectTo"

            3
            -> "reLaunch"

            4,
            5,
            6,
            7
            -> "switchTab"
            else
            -> "unknown"
        }
    }

    /**
     * 缓存路由事件数据
     */
    private fun recordRouteEvent(flow: HybridUbcFlow) {
        // 缓存新的路由事件
        val eventData = createRoutePerformanceEventData(flow)
        val routeId: String? =
            flow.getTemporaryParams("na_multi_jump_route_id") as? String
        SwanAppJSONUtils.setValue(eventData, KEY_ROUTE_ID, routeId)
        // Only one route event is held at a time. Since differing ids were flushed just before, an
        // overwrite without sending happens only when the route ids match.
        mRouteEventCache = eventData
    }
}
