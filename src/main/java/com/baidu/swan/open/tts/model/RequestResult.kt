/*
 * Wraps a JSON response and exposes its status, message, content URI list and log id as
 * properties, each read from the model through modelDataDelegate with a fallback when the field is
 * absent.
 */
package com.baidu.swan.open.tts.model

import android.net.Uri
import com.baidu.swan.apps.util.typedbox.modelDataDelegate
import org.json.JSONObject

/**
 * 请求返回结果，各字段从 [model] 中读取
 */
data class RequestResult(private val model: JSONObject) {

    val status: Int by modelDataDelegate(model) {
        // A missing status falls back to K_STATUS_OK (0), so an absent field reads as success.
        optInt(K_STATUS, K_STATUS_OK)
    }

    val message: String by modelDataDelegate(model) {
        optString(K_MESSAGE).orEmpty()
    }

    val dataContentList:List<Uri> by modelDataDelegate(model) {
        // Reads data.contentList; if either the data object or the array is missing, the list is
        // empty.
        val array = optJSONObject(K_DATA)?.optJSONArray(K_DATA_CONTENTS)
        array?.let { RequestResultKt.toList(it) } ?: emptyList()
    }

    val logid:String by modelDataDelegate(model) {
        optString(K_LOG_ID).orEmpty()
    }

    companion object {
        internal const val K_STATUS = "status"
        internal const val K_STATUS_OK = 0
        internal const val K_MESSAGE = "message"
        internal const val K_DATA = "data"
        internal const val K_LOG_ID = "logid"
        internal const val K_DATA_CONTENTS = "contentList"
    }
}
