/*
 * Lets a mini-program turn the current activity window's FLAG_SECURE on or off, which on Android
 * blocks or allows screenshots and screen recording of that window. Both bound API methods and the
 * companion's clear helper go through operateActivityWindow. It checks that the Swan runtime's
 * activity is active, runs the window change on the UI thread, and returns ok or error 1001.
 */
package com.baidu.swan.apps.api.module.system

import android.view.Window
import android.view.WindowManager
import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.util.SwanAppActivityUtils
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.swan.apt.common.api.annotations.BindApi

/**
 * Enable/Disable screen record.
 */
class ScreenRecordEnabledApi(context: ISwanApiContext) : AbsSystemApi(context) {

    companion object {
        const val TAG = "ScreenRecordEnabledApi"
        const val API_DISABLE_SCREEN_RECORD = "disableUserScreenRecord"
        const val WHITE_LIST_DISABLE_SCREEN_RECORD = "swanAPI/disableUserScreenRecord"
        const val API_ENABLE_SCREEN_RECORD = "enableUserScreenRecord"
        const val WHITE_LIST_ENABLE_SCREEN_RECORD = "swanAPI/enableUserScreenRecord"

        /**
         * Clear the screen record disabled flag.
         */
        fun clearScreenRecordDisabledFlag() {
            // This helper can be called outside an API request; it discards the result, so a
            // missing or inactive activity is silently ignored.
            operateActivityWindow { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        /**
         * Operate the activity window on the UI thread; fails with 1001 when no active activity exists.
         */
        private fun operateActivityWindow(runnable: (Window) -> Unit): SwanApiResult {
            val activity = Swan.get().activity
            return if (SwanAppActivityUtils.isActivityActive(activity) && activity != null) {
                SwanAppUtils.runOnUiThread {
                    // A null window skips the change, yet ok is still returned, so ok only
                    // reflects the activity check and not the flag change.
                    activity.window?.let { runnable.invoke(it) }
                }
                SwanApiResult.ok()
            } else {
                SwanApiResult(1001)
            }
        }
    }

    override fun getLogTag(): String {
        return TAG
    }

    /**
     * disable screen record
     *
     * @return the api result of this api.
     */
    @BindApi(
        module = "System",
        name = API_DISABLE_SCREEN_RECORD,
        whitelistName = WHITE_LIST_DISABLE_SCREEN_RECORD
    )
    /**
     * The added flag stays on the window until enableUserScreenRecord or
     * clearScreenRecordDisabledFlag clears it.
     */
    fun disableUserScreenRecord(): SwanApiResult {
        logInfo("#disableUserScreenRecord", false)
        return operateActivityWindow { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * enable screen record
     *
     * @return the api result of this api.
     */
    @BindApi(
        module = "System",
        name = API_ENABLE_SCREEN_RECORD,
        whitelistName = WHITE_LIST_ENABLE_SCREEN_RECORD
    )
    fun enableUserScreenRecord(): SwanApiResult {
        logInfo("#enableUserScreenRecord", false)
        return operateActivityWindow { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
