/*
 * Function object that looks up the system AudioManager from the runtime's application context on
 * every invoke instead of caching it.
 */
package com.baidu.swan.open.tts.manager.cloud

import android.content.Context
import android.media.AudioManager
import com.baidu.swan.apps.ioc.SwanAppRuntime

/**
 * 获取系统的 [AudioManager]
 *
 */
object PlayTaskAudioManager : () -> AudioManager {

    override fun invoke(): AudioManager {
        return SwanAppRuntime
                .getAppContext()
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
