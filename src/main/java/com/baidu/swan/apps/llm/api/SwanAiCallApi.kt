/*
 * Exposes the startAICall bridge API in the LLM module, which starts an AI call only after the
 * user grants the scope_ai_call authorization. A request first goes through the base class's
 * common parameter parsing. The authorization check then runs, and only when it succeeds is the
 * frame container's background state checked before the request is handed to the runtime's AI call
 * service. Every outcome after parsing is delivered asynchronously through the callback name.
 */
package com.baidu.swan.apps.llm.api

import android.app.Activity
import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.base.SwanBaseApi
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.setting.oauth.OAuthUtils
import com.baidu.swan.apt.common.api.annotations.BindApi
import org.json.JSONObject

class SwanAiCallApi(swanApiContext: ISwanApiContext) : SwanBaseApi(swanApiContext) {

    companion object {
        const val ACTION_START_AI_CALL = "startAICall"
        const val WHITELIST_START_AI_CALL = "swanAPI/$ACTION_START_AI_CALL"

        const val ERROR_CODE_INTERNAL_ERROR = 1002
        const val ERROR_MSG_INTERNAL_ERROR = "internal error"
        const val ERROR_CODE_IN_BACKGROUND = 1001
        const val ERROR_MSG_IN_BACKGROUND = "app is not active"
        const val TAG = "SwanAiCallApi"


        /**
         * Delegates to the AI call runtime, so held callbacks can be cleared without an API
         * instance.
         */
        fun clearAiCallCallbacks() {
            SwanAppRuntime.getSwanAiCallRuntime().clearAiCallCallbacks()
        }
    }

    private fun checkStatusAndInvokeAiCall(
        activity: Activity,
        paramsJo: JSONObject,
        cb: String
    ) {
        val swanFrameContainer = Swan.get().swanFrameContainer
        // A null container counts as foreground, so the call still proceeds.
        if (swanFrameContainer != null && swanFrameContainer.isBackground)
            invokeCallback(cb, SwanApiResult(ERROR_CODE_IN_BACKGROUND, ERROR_MSG_IN_BACKGROUND))
        else
            SwanAppRuntime.getSwanAiCallRuntime().startAiCall(activity, paramsJo
            ) { invokeCallback(cb, it) }
    }

    @BindApi(
        module = "LLM",
        name = ACTION_START_AI_CALL,
        whitelistName = WHITELIST_START_AI_CALL
    )
    fun startAICall(params: String): SwanApiResult {
        logInfo("#$ACTION_START_AI_CALL", false)
        // Authorization completes later, so this handler returns ok at once and the real result
        // arrives through cb.
        return handleParseCommonParam(params, true, true, true) { app, activity, paramsJo, cb ->
            // 先申请 AI 通话授权，授权通过后再发起通话
            app.setting.checkOrAuthorize(activity, "scope_ai_call") { result ->
                if (OAuthUtils.isAuthorizeOk(result)) {
                    checkStatusAndInvokeAiCall(activity, paramsJo, cb)
                } else {
                    // On denial, the OAuth result code is passed through unchanged and its message
                    // is looked up from that same code.
                    val errorCode: Int = result.errorCode
                    val errorMessage: String = OAuthUtils.getErrorMessage(result.errorCode)
                    invokeCallback(cb, SwanApiResult(errorCode, errorMessage))
                }
            }
            SwanApiResult.ok()
        }
    }

    /**
     * Returns the same module name that the BindApi annotation on startAICall uses.
     */
    override fun getApiModule(): String {
        return "LLM"
    }

    override fun getLogTag(): String = TAG
}
