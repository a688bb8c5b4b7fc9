/*
 * Wraps a JSON model of speech request parameters, reading its fields through modelDataDelegate
 * and deciding whether the float view is skipped.
 */
package com.baidu.swan.open.tts.model

import com.baidu.swan.apps.util.typedbox.modelDataDelegate
import org.json.JSONObject

data class Params @JvmOverloads constructor(
    private val model: JSONObject,
    val swanAppId: String = ""
) {

    val id by model.modelDataDelegate({ optString(K_ID) ?: "" })
    /**
     * Falls back to 0 when the index key is absent.
     */
    val index by model.modelDataDelegate({ optInt(K_CONTENT_INDEX, 0) })
    val title by model.modelDataDelegate({ optString(K_TITLE) ?: "" })
    val context by model.modelDataDelegate({
        optJSONObject(K_CONTEXT)?.let { Context(it) }
    })
    val content by model.modelDataDelegate({
        optJSONArray(K_CONTENT)?.let { Content(it) }
    })

    /**
     * Cached after first access; false when context or its engine is absent.
     */
    val isCloudEngine by lazy {
        context?.engine?.run { isCloud } ?: false
    }

    fun shouldIgnoreFloatView(): Boolean {
        // Parsed as isCloudEngine || (disableFloatView ?: false), so a cloud engine always skips
        // the float view.
        return isCloudEngine || context?.disableFloatView ?: false
    }

    companion object {

        internal const val K_ID = "id"
        internal const val K_TITLE = "title"
        internal const val K_CONTENT_INDEX = "index"
        internal const val K_CONTENT = "content"
        internal const val K_CONTEXT = "context"
    }
}
