/*
 * Maps voice recognition error codes to messages and starts recognition through the runtime only
 * after asking it whether the voice panel is already showing. The check is asynchronous: its
 * answer arrives in a lambda that either fails the callback or launches recognition.
 */
package com.baidu.swan.apps.llm.manager

import android.app.Activity
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.llm.api.StartVoiceRecognitionApi

object VoiceRecognizePanelManager {

    private val mErrorMap = mapOf(
        2001 to "swan activity is null",
        1002 to "\u667a\u80fd\u4f53\u4e0d\u5728\u524d\u53f0",
        1003 to "\u9ea6\u514b\u98ce\u6743\u9650\u672a\u6253\u5f00",
        1004 to "\u7f51\u7edc\u65ad\u5f00",
        1005 to "\u7528\u6237\u53d6\u6d88",
        1006 to "\u672a\u8bc6\u522b\u5230\u6e05\u6670\u8bed\u97f3",
        1007 to "\u6536\u97f3\u4e2d\u65ad",
        1008 to "\u8bed\u97f3\u9762\u677f\u91cd\u590d\u8c03\u8d77",
        1010 to "\u8bed\u97f3\u8bc6\u522b\u5931\u8d25"
    )

    /**
     * Codes not in the map fall back to the same text as code 1010; for example,
     * getErrorMessage(9999) finds no entry and returns that default.
     */
    fun getErrorMessage(errorCode: Int): String {
        val errorMsg = mErrorMap[errorCode]

        return if (errorMsg.isNullOrEmpty()) {
            "\u8bed\u97f3\u8bc6\u522b\u5931\u8d25"
        } else {
            errorMsg
        }
    }

    fun startVoiceRecognition(
        activity: Activity,
        callback: StartVoiceRecognitionApi.IVoiceRecognitionResultCallback
    ) {
        // The activity and callback are held by the lambda until the runtime reports whether the
        // panel is showing.
        SwanAppRuntime.getStartVoiceRecognitionRuntime().isVoicePanelShowing {
            onVoicePanelShowingResult(callback, activity, it)
        }
    }

    // A panel that is already showing is reported as error 1008 instead of being opened again.
    private fun onVoicePanelShowingResult(
        callback: StartVoiceRecognitionApi.IVoiceRecognitionResultCallback,
        activity: Activity, showing: Boolean
    ) {
        if (showing) {
            callback.onFail(
                1008
            )
        } else {
            SwanAppRuntime.getStartVoiceRecognitionRuntime()
                .startVoiceRecognition(activity, callback)
        }
    }
}
