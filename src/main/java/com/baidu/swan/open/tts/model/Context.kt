/*
 * Wraps a JSON object and exposes typed fields read from it by the keys in the companion object,
 * with defaults for absent keys.
 */
package com.baidu.swan.open.tts.model

import com.baidu.swan.apps.util.typedbox.modelDataDelegate

import org.json.JSONObject

data class Context(private val model: JSONObject) {

    /**
     * An absent or unconvertible value reads as 0.
     */
    val paragraphCount: Long by modelDataDelegate(model) { optLong(K_PARAGRAPH_COUNT, 0) }

    val letterCount: Long by modelDataDelegate(model) { optLong(K_LETTER_COUNT, 0) }

    val imageUrl: String by modelDataDelegate(model) { optString(K_IMAGE_URL) ?: "" }

    val iconImageUrl: String by modelDataDelegate(model) { optString(K_ICON_IMAGE_URL) ?: "" }

    val disableFloatView: Boolean by modelDataDelegate(model) { optBoolean(K_DISABLE_FLOAT_VIEW, false) }

    /**
     * Null when the key is absent or not a JSON object; otherwise the nested object is wrapped in
     * Engine.
     */
    val engine: Engine? by modelDataDelegate(model) { optJSONObject(K_ENGINE)?.let { it1 -> Engine(it1) } }

    /**
     * Renaming a constant changes which JSON field its property reads.
     */
    companion object {
        const val K_PARAGRAPH_COUNT = "paragraphCount"
        const val K_LETTER_COUNT = "letterCount"
        const val K_IMAGE_URL = "imageUrl"
        const val K_ICON_IMAGE_URL = "iconImageUrl"
        const val K_DISABLE_FLOAT_VIEW = "disableFloatView"
        const val K_ENGINE = "engine"
    }
}
