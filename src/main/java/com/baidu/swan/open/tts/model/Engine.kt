package com.baidu.swan.open.tts.model

import com.baidu.swan.apps.util.typedbox.modelDataDelegate

import org.json.JSONObject

data class Engine(
        private val model: JSONObject
) {
    /**
     * Each delegate runs its lambda against model, reading one key and turning a missing value
     * into an empty string.
     */
    private val typeDelegate = model.modelDataDelegate { optString(K_TYPE).orEmpty() }

    private val pidDelegate = model.modelDataDelegate { optString(K_PID).orEmpty() }

    private val keyDelegate = model.modelDataDelegate { optString(K_KEY).orEmpty() }

    // Falls back to the alias key when the primary value is missing or empty
    private val speakerDelegate = model.modelDataDelegate {
        (optString(K_SPEAKER).takeIf { !it.isNullOrEmpty() } ?: optString(K_SPEAKER_ALAS)).orEmpty()
    }

    // Falls back to the alias key when the primary value is missing or empty
    private val modelIdDelegate = model.modelDataDelegate {
        (optString(K_MODEL_ID).takeIf { !it.isNullOrEmpty() } ?: optString(K_MODEL_ID_ALAS)).orEmpty()
    }

    private val audioCtrlDelegate = model.modelDataDelegate { optString(K_AUDIO_CTRL).orEmpty() }

    /**
     * Equality rests only on model, so two engines built from equal JSON objects compare equal;
     * hashCode uses the same field to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Engine) return false

        if (model != other.model) return false

        return true
    }

    /**
     * These properties read through their delegates, so their values come from model; for example,
     * speaker yields the ttsengine_speaker value when speaker is "".
     */
    val audioCtrl: String by audioCtrlDelegate
    val key: String by keyDelegate
    val modelId: String by modelIdDelegate
    val pid: String by pidDelegate
    val speaker: String by speakerDelegate
    val type: String by typeDelegate

    override fun hashCode() = model.hashCode()

    /**
     * Returns true whatever type holds.
     */
    val isCloud: Boolean get() = true

    override fun toString(): String {
        return "Engine(model=$model)"
    }

    companion object {
        val LOCAL_TYPES: Array<String> = arrayOf("1", "null")

        /**
         * These are the keys the delegates above read from model.
         */
        const val K_TYPE = "type"
        const val K_PID = "pid"
        const val K_KEY = "key"
        const val K_SPEAKER = "speaker"
        /**
         * The alias keys are read only when the primary key gives an empty string.
         */
        const val K_SPEAKER_ALAS = "ttsengine_speaker"
        const val K_MODEL_ID = "modelId"
        const val K_MODEL_ID_ALAS = "ttsengine_modelId"
        const val K_AUDIO_CTRL = "audio_ctrl"
    }
}
