/*
 * Wraps a speech-synthesis session's callback data in a JSONObject, exposing each field as a
 * delegated property that reads from and writes straight into joModel. asCloudTTSModel copies the
 * session id, status, current index and fixed mode and category into that object, adds errno and
 * errmsg when an error is present, and returns the same joModel instance, so repeated calls mutate
 * and share it.
 */
package com.baidu.swan.open.tts.model

import com.baidu.newbridge.ErrorMessageFormatter
import com.baidu.swan.apps.util.typedbox.ModelDataDelegate
import com.baidu.swan.apps.util.typedbox.modelDataDelegate
import com.baidu.swan.open.tts.manager.cloud.Session
import org.json.JSONObject

/**
 * 语音合成状态变化回调中使用的数据模型
 */
data class StatusCallbackInfo(
    val session: Session,
    val status: Session.Status = session.status,
    val error: CloudTTSError? = null,
    val joModel: JSONObject = JSONObject(),
) {
    companion object {
        const val K_ID = "id"
        const val K_CATEGORY = "category"
        const val K_MODE = "mode"
        const val K_TTS_STATUS = "ttsStatus"

        const val K_PROGRESS = "progress"
        const val K_TOTAL_PROGRESS = "totalProgress"
        const val K_FINISHED = "finished"
        const val K_INDEX = "index"

        const val K_ICON_IMAGE_URL = "iconImageUrl"

        const val K_ERRNO = "errno"
        const val K_ERR_MSG = "errmsg"

        const val LOG_TAG = "StatusCallbackInfo"
    }

    /**
     * Reads apply getter to obj with the fixed key; writes call put on that key, and a failing put
     * is caught and dropped, leaving the previous value in place.
     */
    private fun <Data> modelDataDelegate(
        obj: JSONObject, key: String, getter: (obj: JSONObject, key: String) -> Data
    ): ModelDataDelegate<JSONObject, Data> = modelDataDelegate(obj, { getter(this, key) }, { value ->
        kotlin.runCatching {
            put(key, value)
        }.onFailure {
            // the message is only built, not reported
            "put error: $it"
        }
    })

    var id by modelDataDelegate(joModel, K_ID) { o, k ->
        o.optString(k) ?: ""
    }

    var category by modelDataDelegate(
        joModel, K_CATEGORY
    ) { o, k -> o.optString(k) ?: "" }

    var mode by modelDataDelegate(joModel, K_MODE) { o, k ->
        o.optString(k) ?: ""
    }

    var ttsStatus by modelDataDelegate(joModel, K_TTS_STATUS) { o, k ->
        o.optString(k) ?: ""
    }

    /**
     * Read-only here; optInt yields 0 when the key is absent or not numeric.
     */
    val progress by modelDataDelegate(
        joModel, K_PROGRESS
    ) { o, k -> o.optInt(k) }

    val totalProgress by modelDataDelegate(
        joModel, K_TOTAL_PROGRESS
    ) { o, k -> o.optInt(k) }

    private var _finished by modelDataDelegate(joModel, K_FINISHED) { o, k ->
        o.optString(k) ?: ""
    }
    /**
     * Stored as the text "1" or "0"; any other stored value, including a missing key, reads as
     * false.
     */
    var finished: Boolean
        get() {
            return _finished == "1"
        }
        set(value) {
            _finished = if (value) "1" else "0"
        }

    var index by modelDataDelegate(joModel, K_INDEX) { o, k ->
        o.optString(k) ?: ""
    }

    val iconImageUrl by modelDataDelegate(joModel, K_ICON_IMAGE_URL) { o, k ->
        o.optString(k) ?: ""
    }

    fun asCloudTTSModel(): JSONObject {
        this.id = session.params.id
        this.ttsStatus = status.getCallbackValue()
        this.finished = status.isFinished()
        // Stored as text, so a current index of 3 becomes "3".
        this.index = session.getCurrentIndex().toString()
        this.mode = "content"
        this.category = "swanapp"

        // Error keys are written only when error is non-null; if formatting throws, errno may
        // already be set while errmsg stays missing.
        error?.run {
            kotlin.runCatching {
                joModel.put(K_ERRNO, code)
                val sErrMsg = ErrorMessageFormatter.format(this)
                joModel.put(K_ERR_MSG, sErrMsg)
            }
        }

        return joModel
    }
}
