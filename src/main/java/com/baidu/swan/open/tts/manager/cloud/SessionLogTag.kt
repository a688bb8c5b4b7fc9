/*
 * Function object that returns the fixed log tag string for Session on each invoke.
 */
package com.baidu.swan.open.tts.manager.cloud


/**
 * [Session] 的日志 TAG
 *
 */
object SessionLogTag : () -> String {

    override fun invoke(): String {
        return "CloudTTSManager::Session"
    }
}
