/*
 * Builds the parameter map for a text-to-speech request. The text and appId come from the
 * constructor, while speaker, service type and audio control are read lazily from the engine of
 * the params' context. Each of these is resolved once, on first use. toMap then adds the device
 * identity from the runtime and includes optional entries only when they are present.
 */
package com.baidu.swan.open.tts.model

import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.util.SwanAppUtils

data class RequestParams(
    val text: String,
    val appId: String,
    private val params: Params
) {

    /**
     * A null context makes engine null, so per and audioCtrl fall back to PER_DEFAULT and srvType
     * stays null.
     */
    val context: Context? by lazy {
        params.context
    }

    private val engine: Engine? by lazy {
        context?.engine
    }

    /**
     * A null or empty speaker falls back to PER_DEFAULT.
     */
    private val per: String by lazy {
        val speaker = engine?.speaker
        if (!speaker.isNullOrEmpty()) {
            speaker
        } else {
            PER_DEFAULT
        }
    }

    private val srvType: String? by lazy {
        engine?.type
    }

    private val audioCtrl: String by lazy {
        val audioCtrl = engine?.audioCtrl
        if (!audioCtrl.isNullOrEmpty()) {
            audioCtrl
        } else {
            PER_DEFAULT
        }
    }

    fun toMap(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[K_TO_MAP_TEXT] = text
        params[K_TO_MAP_APP_ID] = appId
        // Queried on every toMap call, unlike the lazily cached engine values.
        params[K_TO_MAP_CUID] = SwanAppRuntime.getSwanAppAccountRuntime().getDeviceIdentity(SwanAppRuntime.getAppContext())
        params[K_TO_MAP_AUDIO_CTRL] = SwanAppUtils.getEncodeValue(audioCtrl)
        // A null or empty type leaves the srvType key out entirely instead of sending a blank
        // value.
        srvType?.let {
            if (it.isNotEmpty()) {
                params[K_TO_MAP_SRV_TYPE] = it
            }
        }
        // Omitted from the map whenever per is empty.
        if (per.isNotEmpty()) {
            params[K_TO_MAP_PER] = per
        }
        // Returns a read-only copy, so later changes to the local builder map cannot reach
        // callers.
        return params.toMap()
    }

    companion object {
        const val K_TO_MAP_TEXT = "text"

        const val K_TO_MAP_APP_ID = "appId"

        const val K_TO_MAP_CUID = "cuid"

        const val K_TO_MAP_AUDIO_CTRL = "audio_ctrl"

        const val K_TO_MAP_SRV_TYPE = "srvType"

        const val K_TO_MAP_PER = "per"

        const val PER_DEFAULT = ""

        const val K_STATUS_OK = 0
    }
}
