/*
 * Applies a text-selection menu configuration to the top page's web view. It walks from the frame
 * container to the top SwanAppFragment's current web view, parses the "menus" array as text-type
 * entries, and hands the list to the NgWebView's select pop window. A null anywhere in that chain
 * skips the update.
 */
package com.baidu.swan.apps.api.module.ui.menu

import com.baidu.swan.apps.core.container.NgWebView
import com.baidu.swan.apps.core.fragment.SwanAppFragment
import com.baidu.swan.apps.framework.ISwanFrameContainer
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.runtime.config.SwanCustomMenuConfig
import org.json.JSONObject

internal object ConfigTextContextMenuCallback : (JSONObject) -> Unit {

    override fun invoke(paramsJo: JSONObject) {
        val container: ISwanFrameContainer? = Swan.get().swanFrameContainer
        val swanPageManager = container?.swanPageManager
        val topFragment = swanPageManager?.topFragment
        val fragment = topFragment as? SwanAppFragment
        val webViewManager = fragment?.getCurrentWebViewManager()
        val webViewWidget = webViewManager?.webViewWidget
        // Prefers the widget's web view and falls back to the manager's own web view when the
        // widget or its view is null.
        val webView = webViewWidget?.webView ?: webViewManager?.webView
        val ngWebView = webView as? NgWebView

        val menusArray = paramsJo.optJSONArray(CustomTextContextMenuApi.JSON_MENUS_ARRAY)

        var menuList = SwanCustomMenuConfig.parseTextMenuConfig(menusArray, SwanCustomMenuConfig.MenuType.TYPE_TEXT)

        // A null parse result becomes an empty list, so the web view is still updated, just with
        // no entries.
        if (menuList == null) {
            menuList = arrayListOf()
        }
        ngWebView?.updateSelectPopWindow(menuList)
    }
}
