/*
 * Exposes two Menu APIs for a custom long-press text menu, and both are parsed and gated the same
 * way. Each entry point passes its raw params to parseParamsAndCheckAuthorize, which parses them
 * and asks the current app's settings to check or request the custom long-press menu scope. If
 * authorization fails, the error code and message go to the caller's callback. If it succeeds, the
 * API's task runs on the UI thread with the parsed JSON, and then an ok result is sent to the
 * callback. configTextContextMenu's task sets the menu entries, while preConfigTextContextMenu's
 * task preloads icons off the UI thread and sets viewport fitting and show delay on the top page's
 * web view.
 */
package com.baidu.swan.apps.api.module.ui.menu

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.baidu.searchbox.elasticthread.ExecutorUtilsExt
import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.base.SwanBaseApi
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.core.container.NgWebView
import com.baidu.swan.apps.core.fragment.SwanAppFragment
import com.baidu.swan.apps.framework.ISwanFrameContainer
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.runtime.SwanApp
import com.baidu.swan.apps.setting.oauth.OAuthUtils
import com.baidu.swan.apps.setting.oauth.TaskResult
import com.baidu.swan.apps.util.SwanAppFrescoImageUtils
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.swan.apt.common.api.annotations.BindApi
import com.baidu.swan.pms.node.common.LongPressCustomTextMenuManager
import org.json.JSONArray
import org.json.JSONObject

//自定义长按文本菜单Api
class CustomTextContextMenuApi(swanApiContext: ISwanApiContext) : SwanBaseApi(swanApiContext) {

    override fun getLogTag(): String {
        return "CustomTextContextMenuApi"
    }

    override fun getApiModule(): String {
        return "Menu"
    }


    /**
     * 自定义文本菜单，入口函数
     * @param params 菜单配置信息
     * @return 参数解析结果
     */
    @BindApi(module = "Menu", name = "configTextContextMenu", whitelistName = WHITELIST_MENU_CONFIG)
    fun configTextContextMenu(params: String?): SwanApiResult {
        logInfo("#$API_NAME_MENU_CONFIG", false)
        // ConfigTextContextMenuCallback runs only after the scope is granted, and then on the UI
        // thread.
        return parseParamsAndCheckAuthorize(params,ConfigTextContextMenuCallback)
    }

    /**
     * 提前配置自定义菜单
     * @param params 菜单配置信息
     * @return 参数解析结果
     */
    @BindApi(module = "Menu", name = "preConfigTextContextMenu", whitelistName = WHITELIST_MENU_PRE_CONFIG)
    fun preConfigTextContextMenu(params: String?): SwanApiResult {
        logInfo("#$API_NAME_MENU_PRE_CONFIG", false)

        // This lambda is the post-authorization task, and it receives the parsed params as it.
        return parseParamsAndCheckAuthorize(params) {
            val container: ISwanFrameContainer? = Swan.get().swanFrameContainer
            val webViewManager = container
                ?.swanPageManager?.topFragment
                ?.let {
                    it as? SwanAppFragment
                }
                ?.getCurrentWebViewManager()
            val webView = webViewManager
                ?.webViewWidget
                ?.webView
                ?: webViewManager?.webView
            // Without an NgWebView the task returns early, so nothing is preloaded or applied, yet
            // invokeCallbackWithResult still sends an ok callback afterwards.
            val ngWebView = webView
                    as? NgWebView
                    ?: return@parseParamsAndCheckAuthorize

            // optJSONArray yields null when the key is missing or not an array, and then icon
            // preloading is skipped.
            val preloadIcons: JSONArray? = it.optJSONArray(KEY_PRELOAD_ICON_LIST)
            if (preloadIcons != null) {
                doPreloadMenuIcons(preloadIcons)
            }


            // optBoolean gives false when the key is absent or not a boolean, so false is passed
            // by default.
            ngWebView.setSelectPopWindowFitsInViewport(
                    it.optBoolean(KEY_MENU_ALWAYS_IN_VIEWPORT)
            )

            // optLong gives 0 when the delay key is absent or not a number.
            ngWebView.preConfigCustomMenu(it.optLong(KEY_DELAY_TIME_WHEN_MENU_SHOW))
        }
    }

    /**
     * 解析参数，如果参数有效则检查权限
     *
     * @param params 菜单配置json
     * @param callback 授权成功后在UI线程执行的任务
     * @return 参数解析结果
     */
    private fun parseParamsAndCheckAuthorize(
        params: String?,
        callback: (JSONObject) -> Unit
    ): SwanApiResult {
        // The three flags are passed unchanged to the base class parser, which hands the app,
        // activity, parsed JSON and callback id to the lambda.
        return handleParseCommonParam(
                params,
                true,
            true,
            true
        ) { swanApp, activity, paramsJo, callbackId ->
            checkOrAuthorizeLongPressMenu(this, callback, swanApp, activity, paramsJo, callbackId)
        }
    }

    /**
     * 预加载菜单icon列表中的icon
     *
     * @param preloadIconList 需要提前加载的图标id列表
     */
    private fun doPreloadMenuIcons(preloadIconList: JSONArray) {

        // The icon lookups and cache checks are posted to an elastic background thread under the
        // API's tag, keeping them off the UI thread where the task runs.
        ExecutorUtilsExt.postOnElastic(
            Runnable { preloadMenuIcons(preloadIconList) },
            "CustomTextContextMenuApi",
            3
        )
    }


    companion object{

        const val API_NAME_MENU_PRE_CONFIG = "preConfigTextContextMenu"
        const val API_NAME_MENU_CONFIG = "configTextContextMenu"

        /**
         * Key of the menu entries array that ConfigTextContextMenuCallback reads.
         */
        const val JSON_MENUS_ARRAY = "menus"
        const val KEY_MENU_ALWAYS_IN_VIEWPORT = "menuAlwaysInViewport"
        const val KEY_DELAY_TIME_WHEN_MENU_SHOW = "delayTimeWhenMenuShow"

        const val KEY_PRELOAD_ICON_LIST = "preloadIconList"

        /**
         * Whitelist names are the API names prefixed with swanAPI/, for example
         * swanAPI/configTextContextMenu.
         */
        const val WHITELIST_MENU_CONFIG = "swanAPI/$API_NAME_MENU_CONFIG"
        const val WHITELIST_MENU_PRE_CONFIG = "swanAPI/$API_NAME_MENU_PRE_CONFIG"

        const val TAG = "CustomTextContextMenuApi"

        /**
         * 预加载菜单icon列表中的icon
         *
         * @param preloadIcons 需要提前加载的图标id列表
         */
        private fun preloadMenuIcons(preloadIcons: JSONArray) {
            val appContext: Application = SwanAppRuntime.getAppContext()
            var i: Int = 0
            val j: Int = preloadIcons.length()
            // Each entry is an icon id. An id that cannot be read as an int comes back as -1 and
            // is skipped, and so is one unknown to LongPressCustomTextMenuManager or one with a
            // null or empty URI string. For [5, "x"], 5 is looked up and "x" is skipped.
            while (i < j) {
                val id: Int = preloadIcons.optInt(i, -1)
                if (id == -1) {
                    // Every skip path increments i before continue, because otherwise the while
                    // loop would never advance.
                    ++i
                    continue
                }
                val customText = LongPressCustomTextMenuManager.getInstance().getCustomText(
                    id
                )
                // The second element of the custom text pair is used as the icon URI string.
                val uriStr = customText?.second
                if (uriStr == null || uriStr.isEmpty()) {
                    ++i
                    continue
                }
                val iconUri: Uri? = SwanAppUtils.getUri(uriStr)
                if (iconUri == null) {
                    ++i
                    continue
                }
                // Icons already in the cache need no further work.
                val bitmap = SwanAppFrescoImageUtils.getBitmapFromCache(iconUri, appContext)
                if (bitmap == null) {
                    //not in the cache yet, so prefetch it into memory
                    SwanAppFrescoImageUtils.prefetchInMemory(iconUri, "customMenu")
                }
                ++i
            }
        }

        /**
         * Check or authorize long press menu
         *
         * @param api        Menu Api
         * @param task       the task to run after authorization succeeds
         * @param swanApp    current swan app
         * @param activity   current activity
         * @param paramsJo   parsed params
         * @param callbackId callback id
         * @return 始终返回成功结果，授权结果通过回调返回
         */
        private fun checkOrAuthorizeLongPressMenu(
            api: CustomTextContextMenuApi,
            task: (JSONObject) -> Unit,
            swanApp: SwanApp,
            activity: Activity,
            paramsJo: JSONObject,
            callbackId: String?
        ): SwanApiResult {

            // The scope string names the long-press menu permission, and the authorization outcome
            // is handled in the lambda rather than in the returned value.
            swanApp.getSetting().checkOrAuthorize(
                activity,
                "scope_custom_long_press_menu"
            ) { result ->
                handleAuthorizeResult(api, callbackId, task, paramsJo, result)
            }
            return SwanApiResult.ok()
        }

        /**
         * 用户授权后的回调处理
         *
         * @param api        Menu Api
         * @param callbackId callback id
         * @param task       授权成功后执行的任务
         * @param paramsJo   传入的参数
         * @param result     授权结果
         */
        private fun handleAuthorizeResult(
            api: CustomTextContextMenuApi,
            callbackId: String?,
            task: (JSONObject) -> Unit,
            paramsJo: JSONObject,
            result: TaskResult<*>
        ) {
            // A failed authorization sends the OAuth error code and its message to the callback
            // and skips the task entirely.
            if (!OAuthUtils.isAuthorizeOk(result)) {
                val errorCode: Int = result.getErrorCode()
                val errMsg: String? = OAuthUtils.getErrorMessage(errorCode)

                api.invokeCallback(
                    callbackId,
                    SwanApiResult(errorCode, errMsg)
                )
                return
            }
            // The task works on web view objects, so it is run through runOnUiThread.
            SwanAppUtils.runOnUiThread(
               Runnable { invokeCallbackWithResult(task, paramsJo, api, callbackId) }
            )
        }

        /**
         * 用户授权后执行真正的回调
         *
         * @param task       要执行的任务
         * @param paramsJo   传入的参数
         * @param api        swan api
         * @param callbackId callback id
         */
        private fun invokeCallbackWithResult(
            task: (JSONObject) -> Unit,
            paramsJo: JSONObject,
            api: CustomTextContextMenuApi, callbackId: String?
        ) {
            // The task runs before the ok callback, so the caller hears of success only after the
            // settings are applied, and an exception thrown by the task prevents the callback.
            task.invoke(paramsJo)
            api.invokeCallback(callbackId, SwanApiResult.ok())
        }


    }

}
