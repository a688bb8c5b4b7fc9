/*
 * Holds the agent menu's setting IDs, its item table, statistics helpers and the flow that opens
 * the menu. showAgentMenu checks the activity, the app, the foreground state and the top fragment,
 * then builds an AgentMenuView, starts an async fetch of recommended agents and a red-dot refresh,
 * and shows the menu on the UI thread while reporting a show event. The fetch result reaches the
 * view through ServerMenuInfoDataCallback, which stores the parsed PanelData in the shared
 * recommendAgentPanelData field before asking the view to redraw its recommended area.
 * animateSlide plays the show and hide slides, and a finished hide unregisters the view's tagged
 * activity callback and detaches the view.
 */
package com.baidu.swan.apps.api.module.ui.menu.agentmenu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.baidu.searchbox.http.callback.ResponseCallback
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.config.URLConfig
import com.baidu.swan.apps.core.fragment.SwanAppFragment
import com.baidu.swan.apps.framework.ISwanAppActivityCallback
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.lifecycle.SwanAppController
import com.baidu.swan.apps.SwanAppLibConfig.DEBUG
import com.baidu.swan.apps.message.SwanAppMessageHelper
import com.baidu.swan.apps.network.NetworkDef
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent
import com.baidu.swan.apps.util.SwanAppJSONUtils
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.swan.apps.util.typedbox.TypedCallback
import com.baidu.swan.menu.R
import com.baidu.swan.menu.SwanAppMenuItem
import com.baidu.swan.network.manager.SwanHttpManager
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder

/**
 * As a Kotlin object, its mutable fields (the show listener and the cached panel data) are one
 * process-wide copy shared by every menu view created through showAgentMenu.
 */
object AgentMenuUtils {
    const val TAG = "AgentMenuUtils"
    const val MENU_ITEM_MESSAGE_DEFAULT_COUNT = 0

    /**
     * 当前智能体分享功能settingId = 4
     */
    const val MENU_ITEM_SHARE = 4

    /**
     * 当前智能体添加桌面功能settingId = 35
     */
    const val MENU_ITEM_ADD_TO_LAUNCHER = 35

    /**
     * 当前智能体清空聊天上下文功能settingId = 56
     */
    const val MENU_ITEM_CLEAR_CONTEXT = 56

    /**
     * 查看更多智能体广场功能settingId = 55
     */
    const val MENU_ITEM_AGENT_CENTER = 55

    /**
     * 历史会话功能settingId = 57
     */
    const val MENU_ITEM_HISTORY = 57

    /**
     * 智能体消息中心功能功能settingId = 48
     */
    const val MENU_ITEM_MESSAGE = 48

    /**
     * 个人主页功能settingId = 58
     */
    const val MENU_ITEM_HOME = 58

    /**
     * 智能体设置功能功能settingId = 49
     */
    const val MENU_ITEM_SETTING = 49

    /**
     * 字体设置功能功能settingId = 50
     */
    const val MENU_ITEM_FONT = 50

    /**
     * 全屏对话功能settingId = 59
     */
    const val MENU_ITEM_CHAT_STYLE_FULLSCREEN = 59

    /**
     * 沉浸对话功能功能settingId = 60
     */
    const val MENU_ITEM_CHAT_STYLE_IMMERSIVE = 60

    /**
     * 我的关注功能settingId = 61
     */
    const val MENU_ITEM_MY_FOLLOW = 61
    const val MENU_ITEM_SWITCH = "switch"
    const val MENU_ITEM_TYPE = "type"
    const val MENU_ITEM_TYPE_CHAT_STYLE = 1
    const val MENU_ITEM_TYPE_CHAT_STYLE_INDEX = 6
    const val RECOMMEND_AREA_TYPE_RECENTLY_USE = "recentlyUsed"
    const val RECOMMEND_AREA_TYPE_HOT_USE = "hotAgent"

    /**
     * 动画时长
     */
    const val ANIM_DURATION = 300L

    /**
     * 每行菜单项数量
     */
    const val MENU_ITEM_COUNT_ONE_LINE = 5

    /**
     * 个人中心页面Scheme
     */
    const val SCHEME_PERSONAL_CENTER =
        "baiduboxapp://ucenter/entry?params=%7B%22source%22%3A%22agent_client%22%2C%22independentTask%22%3Atrue%7D"

    /**
     * Keyed by settingId, and each value repeats that same id together with a text resource, a day
     * icon and a night icon. The map has twelve entries, one for each settingId constant
     * documented above, and mapOf keeps them in declaration order when iterated. Looking up any
     * other id returns null.
     */
    val dataMap = mapOf(
        Pair(
            MENU_ITEM_SHARE,
            SwanAppMenuItem(
                MENU_ITEM_SHARE,
                R.string.aiapp_menu_text_share,
                com.baidu.swan.apps.R.drawable.agent_menu_share,
                com.baidu.swan.apps.R.drawable.agent_menu_share_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_ADD_TO_LAUNCHER,
            SwanAppMenuItem(
                MENU_ITEM_ADD_TO_LAUNCHER,
                R.string.agent_menu_add_launcher,
                com.baidu.swan.apps.R.drawable.agent_menu_add_to_desktop,
                com.baidu.swan.apps.R.drawable.agent_menu_add_to_desktop_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_CLEAR_CONTEXT,
            SwanAppMenuItem(
                MENU_ITEM_CLEAR_CONTEXT,
                R.string.agent_menu_clean_context,
                com.baidu.swan.apps.R.drawable.agent_menu_clean_context,
                com.baidu.swan.apps.R.drawable.agent_menu_clean_context_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_AGENT_CENTER,
            SwanAppMenuItem(
                MENU_ITEM_AGENT_CENTER,
                R.string.agent_menu_agent_center,
                com.baidu.swan.apps.R.drawable.agent_menu_square,
                com.baidu.swan.apps.R.drawable.agent_menu_square_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_HISTORY,
            SwanAppMenuItem(
                MENU_ITEM_HISTORY,
                R.string.agent_menu_history,
                com.baidu.swan.apps.R.drawable.agent_menu_history,
                com.baidu.swan.apps.R.drawable.agent_menu_history_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_MESSAGE,
            SwanAppMenuItem(
                MENU_ITEM_MESSAGE,
                R.string.aiapp_menu_global_notice_private,
                com.baidu.swan.apps.R.drawable.agent_menu_message,
                com.baidu.swan.apps.R.drawable.agent_menu_message_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_HOME,
            SwanAppMenuItem(
                MENU_ITEM_HOME,
                R.string.agent_menu_home,
                com.baidu.swan.apps.R.drawable.agent_menu_home,
                com.baidu.swan.apps.R.drawable.agent_menu_home_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_SETTING,
            SwanAppMenuItem(
                MENU_ITEM_SETTING,
                R.string.swan_app_menu_setting,
                com.baidu.swan.apps.R.drawable.agent_menu_setting,
                com.baidu.swan.apps.R.drawable.agent_menu_setting_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_FONT,
            SwanAppMenuItem(
                MENU_ITEM_FONT,
                R.string.swanapp_menu_font_setting,
                com.baidu.swan.apps.R.drawable.agent_menu_fontsize,
                com.baidu.swan.apps.R.drawable.agent_menu_fontsize_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_CHAT_STYLE_FULLSCREEN,
            SwanAppMenuItem(
                MENU_ITEM_CHAT_STYLE_FULLSCREEN,
                R.string.agent_full_screen_chat,
                com.baidu.swan.apps.R.drawable.agent_menu_fullscreen_chat,
                com.baidu.swan.apps.R.drawable.agent_menu_fullscreen_chat_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_CHAT_STYLE_IMMERSIVE,
            SwanAppMenuItem(
                MENU_ITEM_CHAT_STYLE_IMMERSIVE,
                R.string.agent_immersive_chat,
                com.baidu.swan.apps.R.drawable.agent_menu_immersive_chat,
                com.baidu.swan.apps.R.drawable.agent_menu_immersive_chat_night,
                true
            )
        ),
        Pair(
            MENU_ITEM_MY_FOLLOW,
            SwanAppMenuItem(
                MENU_ITEM_MY_FOLLOW,
                R.string.agent_menu_my_follow,
                com.baidu.swan.apps.R.drawable.agent_menu_my_follow,
                com.baidu.swan.apps.R.drawable.agent_menu_my_follow_night,
                true
            )
        ),
    )

    /**
     * -----------------------------------UBC定义区👇---------------------------------------
     */
    // UBC统计常量
    const val UBC_VALUE_FUNCTION_PANEL: String = "function_panel"
    /**
     * The fullscreen and immersive chat-style items both report this one function name.
     */
    const val UBC_FUNCTION_NAME_CHAT_MODE: String = "chat_mode"
    const val UBC_VALUE_WRONG_SERVER_DATA: String = "wrong_server_data"
    const val UBC_VALUE_PANEL_RECENT_AGENT = "panel_recent_agent"
    const val UBC_VALUE_PANEL_HOT_AGENT = "panel_hot_agent"
    const val UBC_VALUE_PANEL_RECENT_MORE = "panel_recent_more"
    const val UBC_VALUE_PANEL_HOT_MORE = "panel_hot_more"
    const val UBC_VALUE_PANEL_PROFILE = "panel_profile"

    /**
     * UBC ext扩展字段，是否沉浸
     */
    const val UBC_EXT_KEY_P_IS_IMMERSE = "p_is_immerse"
    const val UBC_EXT_KEY_FUNCTION_NAME = "function_name"

    /**
     * 获取菜单ITEM的功能Key，用于统计
     */
    fun getMenuUBCFunctionName(itemId: Int): String {
        // Unlisted ids fall through to "unKnown". For example, 59 and 60 both give "chat_mode", 4
        // gives "share", and 0 gives "unKnown".
        return when (itemId) {
            MENU_ITEM_SHARE -> "share"
            MENU_ITEM_ADD_TO_LAUNCHER -> "add_desktop"
            MENU_ITEM_CHAT_STYLE_FULLSCREEN, MENU_ITEM_CHAT_STYLE_IMMERSIVE -> UBC_FUNCTION_NAME_CHAT_MODE
            MENU_ITEM_AGENT_CENTER -> "find_agent"
            MENU_ITEM_FONT -> "font_size"
            MENU_ITEM_HOME -> "home"
            MENU_ITEM_MY_FOLLOW -> "follow_list"
            MENU_ITEM_HISTORY -> "history"
            MENU_ITEM_MESSAGE -> "message"
            MENU_ITEM_SETTING -> "setting"
            MENU_ITEM_CLEAR_CONTEXT -> "clear"
            else -> {
                "unKnown"
            }
        }
    }

    /**
     * 创建一个智能体内菜单操作的7498统计事件
     */
    fun createUBC7498MenuEvent(type: String, value: String): SwanAppUBCBaseEvent {
        // Page is fixed to "homepage" and from is empty, so only type and value differ between
        // events built here.
        val event = SwanAppUBCBaseEvent()
        event.mPage = "homepage"
        event.mType = type
        event.mValue = value
        event.mFrom = ""
        // Agent id and title are read directly from Swan.get().app, so this needs a loaded app at
        // call time.
        event.addExt(
            "agentid",
            Swan.get().app.info.getAppId()
        )
        event.addExt(
            "agentname",
            Swan.get().app.info.getAppTitle()
        )
        return event
    }


    /**
     * 菜单展示后的回调，参数为调用方传入的cb
     */
    private var showAgentMenuListener: ((cb: String) -> Unit)? = null

    /**
     * Only one listener is held. Each call replaces the previous one, and showAgentMenu invokes it
     * with the caller's "cb" string.
     */
    fun setAgentMenuShowListener(listener: (String) -> Unit) {
        showAgentMenuListener = listener
    }

    /**
     * 缓存推荐智能体数据信息
     */
    var isCachedRecommendAgentData: Boolean = false

    /**
     * Overwritten by every completed fetch. A failed request or a rejected payload sets it to
     * null, but nothing is written if the activity is gone when the result arrives.
     */
    var recommendAgentPanelData: PanelData? = null

    /**
     * The fields are nullable, but toPanelData fills the three strings with optString, which
     * yields "" rather than null for missing keys. Only agentList can be null, when "agentList" is
     * absent or not an array.
     */
    data class PanelData(
        val title: String?,
        val buttonUrl: String?,
        val type: String?,
        val agentList: List<RecommendAgentInfo>?
    )

    /**
     * scheme is filled from the JSON key "schema", not "scheme".
     */
    data class RecommendAgentInfo(
        val name: String?,
        val iconUrl: String?,
        val agentId: String?,
        val scheme: String?
    )


    /**
     * showAgentMenu实际调用
     */
    fun showAgentMenu(params: String?): SwanApiResult {
        /**
         * Returns 1001 when there is no activity, no app, the app is not an agent, there is no top
         * fragment, or that fragment is not a SwanAppFragment. Returns 1002 when the frame
         * container is in the background. None of these cases creates a view.
         */
        val context = Swan.get().activity ?: return SwanApiResult(1001)
        if (Swan.get().app == null || !SwanAppUtils.isLingJingAgent()) {
            return SwanApiResult(1001)
        }
        if (Swan.get().swanFrameContainer?.isBackground == true) {
            return SwanApiResult(1002)
        }

        val topFragment =
            SwanAppController.getInstance().swanPageManager?.topFragment ?: return SwanApiResult(1001)
        if (topFragment !is SwanAppFragment) {
            return SwanApiResult(1001)
        }
        /**
         * The view is created before the fetch so the callback can hold it. Because the request
         * starts before the menu is shown, the recommended area may fill in after the menu has
         * appeared. The red-dot refresh falls back to "" when the app has no paNumber.
         */
        val curAgentMenuView = AgentMenuView(params, context)
        fetchRecommendAgentListFromServer(ServerMenuInfoDataCallback(curAgentMenuView))
        SwanAppMessageHelper.updateAgentMenuRedDotRefresh(
            context,
            curAgentMenuView,
            Swan.get().app?.info?.pmsAppInfo?.paNumber ?: ""
        )


        /**
         * Inside the UI block, the input-method check runs before the menu is attached to the
         * fragment's WebView container, and the show statistic is sent only after showMenu
         * returns.
         */
        val inputManager = topFragment.currentWebViewManager

        SwanAppUtils.runOnUiThread {
            inputManager?.checkInputMethod()
            val container = topFragment.webViewContainer
            curAgentMenuView.showMenu(container)

            SwanAppUBCStatistic.onEvent(
                "7498",
                createUBC7498MenuEvent("show", UBC_VALUE_FUNCTION_PANEL)
            )
        }


        /**
         * Null params return ok without calling the listener. Because runOnUiThread may post the
         * block, the listener can fire before the menu is actually on screen. For params
         * {"cb":"onShow"} the listener receives "onShow". A missing or blank cb gives "" from
         * optString and is skipped.
         */
        if (params == null) return SwanApiResult.ok()
        val jsonObject = SwanAppJSONUtils.parseString(params)
        val callback = jsonObject.optString("cb")
        if (!callback.isBlank()) {
            showAgentMenuListener?.invoke(callback)
        }
        return SwanApiResult.ok()
    }

    /**
     * 动画函数
     */
    fun animateSlide(view: View?, show: Boolean, duration: Long = ANIM_DURATION) {
        // A height of 0 means the view has not been laid out yet. For a show, the view is made
        // visible but transparent so layout can run without a flash, and the whole call is retried
        // after the next layout pass via post.
        if (view == null) return
        val h = view.height
        if (h == 0) {
            if (show) {
                view.visibility = View.VISIBLE
                view.alpha = 0f
            }
            view.post { animateSlide(view, show, duration) }
            return
        }
        // Start values are set before the animator runs so the first frame already sits
        // off-screen. For h = 400, a show moves translationY from 400 to 0 and alpha from 0 to 1
        // over 300 ms, and a hide does the reverse.
        if (show) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.translationY = h.toFloat()
        }
        val fromAlpha = if (show) 0f else 1f
        val toAlpha = if (show) 1f else 0f
        val fromY = if (show) h.toFloat() else 0f
        val toY = if (show) 0f else h.toFloat()
        val transAnim = ObjectAnimator.ofFloat(view, "translationY", fromY, toY)
        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha)
        AnimatorSet().apply {
            playTogether(transAnim, alphaAnim)
            this.duration = duration
            // Only the hide path gets an end listener. The cleanup is posted to the parent so it
            // runs after the animation callback returns. If the view's tag holds an
            // ISwanAppActivityCallback, it is unregistered from the frame container before the
            // view is removed. runCatching swallows any exception from removeView.
            if (!show) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        (view.parent as? ViewGroup)?.post {
                            val cb = view.tag as? ISwanAppActivityCallback
                            if (cb != null) {
                                Swan.get().app.swanFrameContainer?.unregisterCallback(cb)
                            }
                            runCatching { (view.parent as? ViewGroup)?.removeView(view) }
                        }
                    }
                })
            }
        }.start()
    }

    /**
     * Json转PanelData
     */
    fun JSONObject.toPanelData(): PanelData {
        val title = optString("title")
        val buttonUrl = optString("buttonUrl")
        val type = optString("type")

        // The list has exactly as many entries as the JSON array, read by index. Each entry's
        // missing fields become "" through optString.
        val recommendAgentList = optJSONArray("agentList")?.let { jsonArray ->
            List(jsonArray.length()) { index ->
                val jsonObj = jsonArray.optJSONObject(index)
                RecommendAgentInfo(
                    name = jsonObj.optString("name"),
                    iconUrl = jsonObj.optString("iconUrl"),
                    agentId = jsonObj.optString("agentId"),
                    scheme = jsonObj.optString("schema")
                )
            }
        }

        return PanelData(
            title = title,
            buttonUrl = buttonUrl,
            type = type,
            agentList = recommendAgentList
        )
    }

    /**
     * Implements the TypedCallback that fetchRecommendAgentListFromServer calls with the "data"
     * object or null.
     */
    class ServerMenuInfoDataCallback(agentMenuView: AgentMenuView) : TypedCallback<JSONObject?> {
        //防止内存泄漏采用弱引用
        private val agentMenuViewRef: WeakReference<AgentMenuView> = WeakReference(agentMenuView)
        /**
         * The weak reference lets a pending request avoid keeping a closed menu view alive. If the
         * view has been collected, the data is still cached but the redraw is skipped.
         */
        override fun onCallback(data: JSONObject?) {
            //防止拉取数据期间用户关闭Activity
            if (Swan.get().activity == null) return
            if (DEBUG) Log.d(TAG, "recommendArea data: $data")
            // A null result, meaning a failed request, a nonzero errno or no "data" object, clears
            // the cached panel rather than keeping older data.
            recommendAgentPanelData = data?.toPanelData()
            // setRecommendedView touches views, so it is posted to the UI thread whatever thread
            // delivered the response.
            SwanAppUtils.runOnUiThread {
                agentMenuViewRef.get()?.setRecommendedView()
            }
        }
    }


    /**
     * 获取推荐智能体列表,从服务端
     */
    fun fetchRecommendAgentListFromServer(callback: TypedCallback<JSONObject?>) {
        // The URL is the configured host plus /ma/agent/menu_info. It is passed through the
        // common-parameter runtime, and the request carries a fresh cookie manager and the current
        // app's sessionId as a URL parameter.
        val url = String.format("%s/ma/agent/menu_info", URLConfig.BAIDU_HOST)
        val soloUrl: String = SwanAppRuntime.getCommonParamRuntime().processUrl(url)
        val manager = SwanAppRuntime.getCookieRuntime().createCookieManager()
        val swanApp = Swan.get().app
        SwanHttpManager.getDefault().getRequest().cookieManager(manager).url(soloUrl)
            .addUrlParam("sessionId", swanApp.sessionId)
            .addHeader("Content-Type", NetworkDef.ContentType.FORM_ENCODED.toString()).build()
            .executeAsync(object : ResponseCallback<JSONObject>() {
                private fun String.toJsonObject(): JSONObject = SwanAppJSONUtils.parseString(this)

                @Throws(IOException::class)
                override fun parseResponse(response: Response?, statusCode: Int): JSONObject? {
                    val rspStr = response?.body?.string()
                    val rspJson: JSONObject? =
                        rspStr?.apply {
                            if (DEBUG) Log.d(TAG, "fetchDataFromServer:${rspStr}")
                        }?.toJsonObject()
                    return rspJson?.let {
                        if (it.optInt("errno", -1) == 0) {
                            it.optJSONObject("data")
                        } else null
                    }
                }

                // Success can still carry null when parseResponse rejected the payload, so the
                // callback must handle null on this path too.
                override fun onSuccess(data: JSONObject?, statusCode: Int) {
                    callback.onCallback(data)
                }

                // Failures are forwarded as null, so the caller sees the same value for a network
                // error as for a rejected payload.
                override fun onFail(e: Exception) {
                    callback.onCallback(null)
                }
            })
    }

    /**
     * URL编码
     */
    fun getEncodeValue(value: String): String {
        // Uses form-style URL encoding, so spaces become "+". For example, "a b&c" becomes
        // "a+b%26c". If UnsupportedEncodingException is thrown, the value is returned unencoded.
        return try {
            URLEncoder.encode(value, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            if (DEBUG) {
                e.printStackTrace()
            }
            value
        }
    }
}
