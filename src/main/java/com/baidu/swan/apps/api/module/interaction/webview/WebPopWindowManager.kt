/*
 * Manages a single half-screen web popup shown over the current activity's content view, held in
 * the shared mutable field mWebParallelManager. showHalfScreenWebview checks the requested height,
 * then on the UI thread builds a manager through initParallelManager. initParallelManager
 * registers a back-key callback and a keyboard watcher and wires up the close and open-container
 * listeners. Opening and closing are reported to the JS layer as halfScreenWebViewMessage events
 * through sendMessageToJs. dismissHalfScreenWebview and release clear the shared field before the
 * manager is destroyed, and the close listener undoes the registrations made at init.
 */
package com.baidu.swan.apps.api.module.interaction.webview

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.UiThread
import com.baidu.swan.apps.SwanAppLibConfig
import com.baidu.swan.apps.api.module.interaction.WebPopWindowApi
import com.baidu.swan.apps.api.module.interaction.parallel.ChatSearchParallelManager
import com.baidu.swan.apps.api.module.keyboard.KeyboardWatcher
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.core.fragment.SwanAppFragment
import com.baidu.swan.apps.event.message.SwanAppCustomMessage
import com.baidu.swan.apps.lifecycle.SwanAppController
import com.baidu.swan.apps.network.update.node.SwanAppAccreditNode
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.util.SwanAppJSONUtils
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.searchbox.unitedscheme.SchemeRouter
import com.baidu.swan.apps.ioc.SwanAppRuntime
import java.lang.ref.WeakReference
import java.net.URLEncoder
import org.json.JSONObject

object WebPopWindowManager {
    @JvmField
    val DEBUG = SwanAppLibConfig.DEBUG

    const val TAG = "WebPopWindowApi"

    const val EVENT_HALF_WEB_MESSAGE = "halfScreenWebViewMessage"

    const val KEY_TYPE = "type"

    const val TYPE_EVENT = "event"

    const val TYPE_OPEN = "open"

    const val TYPE_CLOSE = "close"

    const val KEY_TITLE = "title"

    const val KEY_URL = "url"

    const val KEY_PERCENT = "halfScreenPercent"

    /**
     * The only height allowed outside the 0.25 to 0.75 range, and it is granted only when the user
     * is authorized.
     */
    const val PERCENT_90 = 0.9

    const val PERCENT_MAX = 0.75

    const val PERCENT_MIN = 0.25

    /**
     * Milliseconds to wait after dismiss before destroy, so the popup is gone before it is torn
     * down.
     */
    const val DESTROY_DELAY = 500L

    /**
     * The URL-encoded target URL is appended to this prefix in the open-container listener.
     */
    const val JUMP_SCHEME_PREFIX = "baiduboxapp://v1/browser/open?toolbarinfo=%7B%22toolinfos%22%3A%5B%7B%22id%22%3A%221%22%7D%2C%7B%22id%22%3A%223%22%7D%2C%7B%22id%22%3A%224%22%7D%2C%7B%22id%22%3A%225%22%7D%5D%7D&url="

    /**
     * Non-null from a successful show until dismissHalfScreenWebview, release or the close
     * listener clears it; the exist and showing checks read it.
     */
    @JvmField
    var mWebParallelManager: ChatSearchParallelManager? = null

    /**
     * Stopped and cleared both by the close listener and by release.
     */
    @JvmField
    var mKeyboardWatcher: WeakReference<KeyboardWatcher>? = null

    const val KEY_CLOSE_TYPE = "closeType"


    /**
     * Builds the manager but does not publish it; the caller assigns mWebParallelManager. The
     * keyboard lambda reads that field rather than newParallelManager, so keyboard events reach
     * the popup only after assignment and only while it is showing.
     */
    private fun initParallelManager(activity: Activity): ChatSearchParallelManager {
        val newParallelManager = ChatSearchParallelManager()
        val activityCallback = DismissOnBackCallback()
        // The back callback stays registered until a back press or the close listener removes it.
        Swan.get().app.swanFrameContainer?.registerCallback(activityCallback)

        //添加键盘状态监听
        val keyboardWatcher = KeyboardWatcher.create(activity) { isShow, showHeight ->
            mWebParallelManager?.takeIf { it.isShowing() }?.also {
                if (isShow) {
                    it.onKeyboardShow(showHeight)
                } else {
                    it.onKeyboardHide()
                }
            }
        }
        keyboardWatcher.prepare().startWatcher()
        mKeyboardWatcher = WeakReference(keyboardWatcher)

        // On close, JS is told the closeType, the back callback and keyboard watcher are removed,
        // the shared state is cleared, and the top fragment's color mapping is restored.
        newParallelManager.setOnCloseListener { closeType ->
            sendMessageToJs(TYPE_CLOSE, closeType = closeType)
            Swan.get().app.swanFrameContainer?.unregisterCallback(activityCallback)
            mKeyboardWatcher?.get()?.stopWatcher()
            mWebParallelManager = null
            mKeyboardWatcher = null
            setKernelColorMapping()
        }
        newParallelManager.setOpenContainerListener { url ->
            var isSuccess = false
            //判断当前宿主为百度App
            if (SwanAppUtils.isBaiduBoxApp()) {
                // Any exception from encoding or routing leaves isSuccess false, so the listener
                // returns false instead of throwing.
                runCatching {
                    val jumpSchemeStr = (
                            JUMP_SCHEME_PREFIX
                                    + URLEncoder.encode(url)
                            )
                    SchemeRouter.invoke(
                            Swan.get().activity ?: SwanAppRuntime.getAppContext(),
                            jumpSchemeStr
                    )
                    isSuccess = true
                }
            }
            // Returns false when the host check fails or the invoke threw.
            isSuccess
        }
        return newParallelManager
    }

    /**
     * Returns early when no popup exists, and checks again on the UI thread because the field may
     * be cleared in the meantime.
     */
    fun onNightModeCoverChanged(isShow: Boolean) {
        mWebParallelManager ?: return
        val jsShow = "javascript:window._webViewThemeModeChange(\"dark\")"
        val jsHide = "javascript:window._webViewThemeModeChange(\"light\")"
        val jsStr = if (isShow) jsShow else jsHide
        SwanAppUtils.runOnUiThread {
            mWebParallelManager?.let {
                runCatching {
                    it.updateNightMode()
                    it.sendMessageToWebView(jsStr)
                }
            }
        }
    }

    /**
     * Fields are cleared at once while destroy runs later on the UI thread on the captured local,
     * so later calls see no popup right away.
     */
    fun release() {
        //然后把webViewContainer释放
        val parallelManager = mWebParallelManager
        if (parallelManager != null) {
            SwanAppUtils.runOnUiThread {
                parallelManager.let {
                    runCatching {
                        it.destory()
                    }
                }
            }
            mWebParallelManager = null
            mKeyboardWatcher?.get()?.stopWatcher()
            mKeyboardWatcher = null
        }
    }

    /**
     * 向js层发送消息，消息格式：
     * {
     *     "type":"open", "event", "close"
     *     "data": {}
     * }
     */
    fun sendMessageToJs(type: String, data: JSONObject? = null, closeType: String? = null) {
        val customEvent = SwanAppCustomMessage(EVENT_HALF_WEB_MESSAGE)
        customEvent.putValueToData(KEY_TYPE, type)
        var resultData = data
        // A null or empty closeType adds nothing, and the data key is left out when resultData
        // stays null.
        if (!closeType.isNullOrEmpty()) {
            resultData = SwanAppJSONUtils.setValue(resultData, KEY_CLOSE_TYPE, closeType)
        }
        resultData?.let {
            customEvent.putValueToData("data", it)
        }
        // The message goes to whichever slave webview id is current when it is sent.
        val slaveId = SwanAppController.getInstance().slaveWebViewId
        SwanAppController.getInstance().sendJSMessage(slaveId, customEvent)
    }

    /**
     * Acts only when the top fragment is a SwanAppFragment; otherwise it does nothing.
     */
    private fun setKernelColorMapping() {
        val fragment = SwanAppController.getInstance().swanPageManager?.topFragment
            ?: return
        val swanBaseFragment = fragment as? SwanAppFragment
        swanBaseFragment?.setKernelColorMapping()
    }

    const val JS_NIGHT_MODE_DARK = "javascript:window._webViewThemeModeChange(\"dark\")"
    const val JS_NIGHT_MODE_LIGHT = "javascript:window._webViewThemeModeChange(\"light\")"

    @UiThread
    fun dismissHalfScreenWebview(type: String) {
        //先释放引用
        val parallelManager: ChatSearchParallelManager? = mWebParallelManager
        // Cleared before dismiss so that the exist and showing checks report false at once and a
        // new show is not blocked.
        mWebParallelManager = null

        if (parallelManager != null) {
            // For example "5" when the back key closes the popup.
            parallelManager.setCloseType(type)
            parallelManager.dismiss()
            //等gone了再destory
            SwanAppUtils.postOnUi({ parallelManager.destory() }, DESTROY_DELAY)
        }
        setKernelColorMapping()

    }

    @UiThread
    fun isHalfScreenWebviewExist() = mWebParallelManager != null

    @UiThread
    fun isHalfScreenWebviewShowing(): Boolean {
        return mWebParallelManager?.isShowing() == true
    }

    fun showHalfScreenWebview(api: WebPopWindowApi, cb: String, customParams: JSONObject) {
        val url = customParams.optString(KEY_URL)
        val title = customParams.optString(KEY_TITLE)
        // optDouble gives NaN when the key is missing or not numeric, and NaN is treated as no
        // value.
        var percent: Double? = customParams.optDouble(KEY_PERCENT)
        if (percent?.isNaN() == true) {
            percent = null
        } else if (percent != null && !(percent == PERCENT_90 || percent in PERCENT_MIN..PERCENT_MAX)) {
            // Worked example: 0.5 is kept; 0.8 becomes null and then defaults to 0.75; 0.9 is kept
            // pending the authorization check.
            percent = null
        }
        //默认0.75
        var height = (percent ?: PERCENT_MAX).toFloat()
        // 0.9 stays only when the local accredit cache grants halfScreen90, otherwise it drops to
        // 0.75; the debug force-authorization switch restores 0.9.
        if (percent == PERCENT_90) {
            val fromLocalCache =
                    SwanAppAccreditNode.getAccreditListDataFromLocalCache("scope_web_window_custom")
            fromLocalCache?.parseScopeDetail()
            val isHalfScreenAccredit = fromLocalCache?.scopeDetail?.halfScreen90 == true
            if (!isHalfScreenAccredit) {
                height = PERCENT_MAX.toFloat()
            }
            if (DEBUG && SwanAppDebugUtil.getForceAuthorizedDebug()) {
                height = (percent ?: PERCENT_MAX).toFloat()
            }
        }
        // The URL is checked only after the height is worked out; an empty URL fails with 202 and
        // no UI work is done.
        if (url.isEmpty()) {
            api.invokeCallback(cb, SwanApiResult(202, "url is invalid"))
            return
        }
        if (DEBUG) {
            "title:$title" +
                    ",percent$height" +
                    ",url:$url"
        }
        SwanAppUtils.runOnUiThread {
            val activity = Swan.get().activity
            val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
            if (activity == null || rootView == null) {
                api.invokeCallback(cb, SwanApiResult(1001))
                return@runOnUiThread
            }
            // Refuses with 303 when either the api or this manager reports a popup showing.
            if (api.isHalfScreenWebviewShowing() || isHalfScreenWebviewShowing()) {
                api.invokeCallback(cb, SwanApiResult(303, "execute failed, halfScreenWebview is showing"))
                return@runOnUiThread
            }
            // The field is assigned before show so the keyboard and back callbacks can find the
            // manager; the open message follows show, then a success callback with status 0.
            val parallelManager = initParallelManager(activity)
            mWebParallelManager = parallelManager
            parallelManager.show(rootView, title, url, height)
            sendMessageToJs(TYPE_OPEN)
            val resultData = JSONObject()
            SwanAppJSONUtils.setValue(resultData, "status", 0)
            api.invokeCallback(cb, SwanApiResult(0, "show halfScreenWebview success", resultData))
        }
    }
}
