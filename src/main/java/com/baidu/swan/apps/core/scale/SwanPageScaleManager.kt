/*
 * Controls forced zooming for mini-program pages. A global switch, read once when the object is
 * first used, turns the whole feature off. When the switch is off, enableForceZoomConfig sets the
 * web view's force-scale flag. isCurrentPageEnableForceScale decides for each page by checking, in
 * order, the top fragment, the agent mode, an app-wide flag and a route blacklist.
 */
package com.baidu.swan.apps.core.scale

import com.baidu.browser.sailor.BdSailorWebView
import com.baidu.swan.apps.core.fragment.SwanAppFragment
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.lifecycle.SwanAppController
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.util.SwanAppJSONUtils
import com.baidu.swan.apps.util.SwanAppUtils

import java.io.File

/**
 * 控制小程序强制缩放的 webview 强制可缩放.
 */
object SwanPageScaleManager {

    /** 是否全局禁用缩放 */
    const val AB_KEY_DISABLE_GLOBAL_SCALE = "swan_disable_global_scale"
    /**
     * This value is read once, when the object initialises, so a change to the switch only applies
     * in a new process.
     */
    @JvmField
    val AB_SWITCH_DISABLE_GLOBAL_SCALE: Boolean =
        SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch(AB_KEY_DISABLE_GLOBAL_SCALE, true)

    /**
     * 允许缩放
     */
    fun enableForceZoomConfig(sailorWebView: BdSailorWebView?) {
        // When the switch is on, the web view setting is left untouched.
        if (AB_SWITCH_DISABLE_GLOBAL_SCALE) {
            return
        }

        val currentDuMixWebview = sailorWebView?.getCurrentWebView()
        val settings = currentDuMixWebview?.getSettings()
        // A null web view, inner view or settings object skips the assignment without error.
        settings?.forcePageCanBeScaled = true
    }

    /**
     * 是否支持缩放
     *
     * @param isCheckProperty 权限属性是否满足
     */
    fun isCurrentPageEnableForceScale(isCheckProperty: Boolean = true): Boolean {
        if (AB_SWITCH_DISABLE_GLOBAL_SCALE) {
            return false
        }

        // Only a SwanAppFragment at the top counts, so an empty stack or any other fragment type
        // yields false.
        val curFragment = SwanAppController.getInstance().swanPageManager
            ?.getTopFragment() as? SwanAppFragment
        if (curFragment == null) {
            return false
        }

        // LingJing agent 下不能缩放
        if (isCheckProperty && SwanAppUtils.isLingJingAgent()) {
            return false
        }

        val app = Swan.get().app
        val pmsAppInfo = app.info.pmsAppInfo
        // A value of 1 disables zooming for every page of the app. A missing pmsAppInfo leaves the
        // blacklist null, so the method then returns true.
        if (pmsAppInfo != null && pmsAppInfo.disableGlobalScale == 1) {
            return false
        }

        // 页面黑名单之内也不能缩放
        val disableGlobalScaleList = pmsAppInfo?.disableGlobalScalePageList
        if (!disableGlobalScaleList.isNullOrEmpty()) {
            val jsonArray = SwanAppJSONUtils.parseStringToArray(disableGlobalScaleList);
            val separator = File.separator
            val curRoutePath = curFragment.curSwanAppPageParams.routePage
                ?.removePrefix(separator)?.removeSuffix(separator)

            // Both sides drop one leading and one trailing separator, so "/pages/index/" in the
            // list matches the route "pages/index".
            for (i in 0 until jsonArray.length()) {
                val routePath = jsonArray.optString(i)?.removePrefix(separator)
                    ?.removeSuffix(separator)
                // 命中配置路由 不能缩放
                if (routePath == curRoutePath) {
                    return false
                }
            }
        }

        return true
    }
}
