package com.baidu.swan.open.tts.manager.cloud

import com.baidu.newbridge.ot0

/**
 * [Session] 的日志 TAG
 *
 */
object SessionLogTag : ot0<String> {

    /**
     * Returns a fixed tag string, so every call yields the same value.
     */
    override fun invoke(): String {
        return "CloudTTSManager::Session"
    }
}
