/*
 * Reports user actions on the fullscreen video page as UBC statistic events. Each public action
 * method passes an event id, type, value and optional extras to the private event helper. The
 * helper starts from createCommonEvent, which tags the event with the current app's id, title and
 * version, then sets the page and extras and submits it through SwanAppUBCStatistic.onEvent. All
 * four actions share event id "7498" and differ only by type and value.
 */
package com.baidu.swan.apps.statistic

import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent
import com.baidu.swan.apps.util.SwanAppJSONUtils
import org.json.JSONObject

object SwanAppPlayVideoUbc {

    const val VIDEO_VALUE = "video"

    const val VIDEO_PLAY_DURATION = "dura"

    const val VIDEO_PROGRESS = "video_progress"

    const val VALUE_VIDEO_CLOSE = "video_close"

    const val VALUE_SLIDE_RETURN = "slide_return"

    const val VIDEO_PAGE = "fullscreen_video"

    const val VALUE_IS_SELECTED = "is_selected"

    const val VALUE_PLAY_SWITCH = "play_switch"

    const val AGENT_VERSION = "agentversion"

    fun createCommonEvent(): SwanAppUBCBaseEvent {
        // Launch info is read at call time, so each event carries whichever app is current when it
        // fires.
        val launchInfo = Swan.get().app.info
        return with(SwanAppUBCBaseEvent()) {
            addExt("agentid", launchInfo.appId)
                    .addExt("agentname", launchInfo.appTitle)
                    .addExt(AGENT_VERSION, launchInfo.version)
                    .apply {
                        mFrom = ""
                    }
        }
    }

    private fun event(eventId: String, type: String? = null, value: String? = null,
                      ext: JSONObject? = null) {
        val event = createCommonEvent()
        event.mType = type
        event.mValue = value
        event.mPage = VIDEO_PAGE
        if (ext != null) {
            // Every extra is copied with optString, so non-string values arrive as strings; the 1
            // set by clickVideoPlay is sent as "1".
            val keyIterator = ext.keys()
            while (keyIterator.hasNext()) {
                val key = keyIterator.next()
                event.addExt(key, ext.optString(key))
            }
        }
        SwanAppUBCStatistic.onEvent(eventId, event)
    }

    fun clickVideoPlay(isSelected: Boolean) {
        val ext = JSONObject()
        // The flag is stored as 1 or 0 rather than a boolean.
        SwanAppJSONUtils.setValue(ext, VALUE_IS_SELECTED, if (isSelected) 1 else 0)
        event("7498", "click", VALUE_PLAY_SWITCH, ext)
    }

    fun clickClose() {
        event("7498", "click", VALUE_VIDEO_CLOSE)
    }

    fun slideClose() {
        event("7498", "slide", VALUE_SLIDE_RETURN)
    }

    /**
     * A seek bar drag is reported with the same "slide" type as slideClose and differs only by
     * value.
     */
    fun seekBarDrags() {
        event("7498", "slide", VIDEO_PROGRESS)
    }

}
