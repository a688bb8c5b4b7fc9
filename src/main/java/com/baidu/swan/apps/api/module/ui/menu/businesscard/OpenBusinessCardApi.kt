/*
 * Implements the openBusinessCard JS API, which shows a business card dialog only inside an agent
 * app that is in the foreground. openBusinessCard checks the environment and returns an error code
 * if a check fails. It then copies the JSON parameters into instance fields and calls
 * handleOpenBusinessCard. That method builds or reuses the dialog on the UI thread, passes the
 * fields to it, shows it and logs a statistic event. The dialog reference lives in the companion
 * object, so all instances share it.
 */
package com.baidu.swan.apps.api.module.ui.menu.businesscard

import android.app.Activity
import com.baidu.swan.apps.R
import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.base.SwanBaseApi
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.swan.apt.common.api.annotations.BindApi
import org.json.JSONArray
import org.json.JSONObject

/**
 * 唤起智能转介绍名片
 * 特殊仅支持智能体场景，如果调用时已打开名片，此次调用无效，直到名片关闭
 */
class OpenBusinessCardApi(context: ISwanApiContext) : SwanBaseApi(context) {

    /**
     * The constants name the API, its whitelist entry and the JSON keys read from params. The
     * volatile dialog field is the one shared reference that the showing check and the hide
     * listener both use.
     */
    companion object {
        const val TAG = "OpenBusinessCardApi"
        const val API_OPEN_BUSINESS_CARD = "openBusinessCard"
        const val WHITE_NAME_OPEN_BUSINESS_CARD = "swanAPI/openBusinessCard"

        const val ERROR_CODE_IS_SHOWING = 1003
        const val DEFAULT_ERRMSG = "openBusinessCard fail"

        // params
        // 好帮手数量
        const val PARAMS_HELPED_USERS_COUNT = "helpedUsersCount"

        const val PARAMS_RECOMMEND_TYPE = "recommendType"

        // 推荐列表
        const val PARAMS_RECOMMENDS = "recommends"

        const val PARAMS_NO_CLEAR_CONTEXT = "noCleanContext"
        const val PARAMS_EXT = "ext"
        const val PARAMS_EXT_SESSION_ID = "sessionId"
        const val PARAMS_CB = "cb"
        const val PARAMS_SHOW_SHARE = "showShare"
        const val PARAMS_AUTH_INFO = "authInfo"
        const val CHAT_TYPE_TEXT = "chatTypeText"


        // values
        @JvmField
        @Volatile
        var mBusinessCardDialog: BusinessCardDialog? = null
    }

    override fun getApiModule(): String {
        return "Menu"
    }

    override fun getLogTag(): String {
        return TAG
    }

    private fun handleOpenBusinessCard(swanActivity: Activity) {
        SwanAppUtils.runOnUiThread {
            if (mBusinessCardDialog == null) {
                mBusinessCardDialog = BusinessCardDialog(
                    swanActivity, R.style.ainative_business_card_dialog
                )
            }
            // Copies the mutable shared field into a local so the calls below all work on one
            // non-null dialog.
            val dialog = mBusinessCardDialog ?: return@runOnUiThread
            dialog.updateData(
                this.helpedUsersCount, this.recommendType, this.recommends,
                this.noCleanContext,
                this.sessionId, this.showShare, this.authInfo, this.chatTypeText
            )
            dialog.show()
            // Clearing the shared field when the dialog hides makes the next call build a new
            // dialog, and the showing check no longer blocks it.
            dialog.setOnHideListener { mBusinessCardDialog = null }
            BusinessCardDialog.cacheBusinessCardDialog(dialog)
            // UBC统计
            SwanAppUBCStatistic.onEvent("7498", dialog.createUBC7498Event("show", "business_card"))
        }
    }

    /**
     * 会话ID
     */
    private var sessionId: String? = null

    /**
     * 是否不清除上下文
     */
    private var noCleanContext = false

    /**
     * 好帮手数量
     */
    private var helpedUsersCount: String? = null

    /**
     * 名片类别
     */
    private var recommendType: String? = null

    /**
     * 推荐好友信息
     */
    private var recommends: JSONArray? = null

    /**
     * 是否展示分享卡片
     */
    private var showShare : Boolean = false

    /**
     * 授权信息
     */
    private var authInfo: JSONObject? = null

    /**
     * 聊天类型文案
     */
    private var chatTypeText: String? = null

    /**
     * 返回给JS层
     */
    private var cb: String? = null

    /**
     * 唤起名片
     *
     * @param params 传入参数
     * @return 调用结果
     */
    @BindApi(
        whitelistName = WHITE_NAME_OPEN_BUSINESS_CARD,
        name = API_OPEN_BUSINESS_CARD,
        module = "Menu"
    )
    fun openBusinessCard(params: String?): SwanApiResult {
        val swan = Swan.get()
        val activity = swan?.activity
        // Returns 1001 when there is no app, no activity or no agent environment, and 1002 (below)
        // when the container is in the background. Either check ends the call before any field
        // changes.
        if (Swan.get().app == null || activity == null || !SwanAppUtils.isLingJingAgent()) {
            return SwanApiResult(1001, "当前运行环境不是智能体")
        }
        val container = Swan.get().swanFrameContainer
        if (container?.isBackground == true) {
            return SwanApiResult(1002, "智能体不在前台")
        }
        // 已经弹出的情况下不再弹
        if (mBusinessCardDialog?.isShowing == true) {
            return SwanApiResult(ERROR_CODE_IS_SHOWING, DEFAULT_ERRMSG)
        }
        // If params are null or empty, or parsing fails, the fields keep their defaults or the
        // values an earlier call on this instance set.
        if (!params.isNullOrEmpty()) {
            val resultPair = parseJson(params)
            if (resultPair.first.isSuccess) {
                resultPair.second?.run {
                    helpedUsersCount = this.optString(PARAMS_HELPED_USERS_COUNT)
                    recommendType = this.optString(PARAMS_RECOMMEND_TYPE)
                    recommends = this.optJSONArray(PARAMS_RECOMMENDS)
                    authInfo = this.optJSONObject(PARAMS_AUTH_INFO)
                    // optBoolean returns false when the key is absent or can't be read as a
                    // boolean.
                    noCleanContext = this.optBoolean(PARAMS_NO_CLEAR_CONTEXT, false)
                    // sessionId changes only when ext is a JSON object; otherwise it keeps its
                    // earlier value.
                    this.optJSONObject(PARAMS_EXT)?.run {
                        sessionId = this.optString(PARAMS_EXT_SESSION_ID)
                    }
                    cb = this.optString(PARAMS_CB)
                    showShare = this.optBoolean(PARAMS_SHOW_SHARE)
                    val tmpString = optString(CHAT_TYPE_TEXT)
                    // For example, a missing or empty chatTypeText becomes "人聊过".
                    chatTypeText = if (tmpString.isNullOrEmpty()) "人聊过" else tmpString
                }
            }
        }
        // The fields must be assigned before this call, because the posted UI block reads them
        // when it runs.
        handleOpenBusinessCard(activity)
        // Both the callback and the return value report ok without any result from the dialog
        // itself.
        cb?.run { invokeCallback(this, SwanApiResult.ok()) }
        return SwanApiResult.ok()
    }
}
