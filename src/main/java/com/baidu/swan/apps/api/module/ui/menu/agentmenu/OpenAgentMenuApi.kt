/*
 * Handles the Menu module's openAgentMenu call: given non-null parameters, it registers a show
 * listener that answers the supplied callback with code 0, then passes the parameters to
 * AgentMenuUtils.showAgentMenu and returns its result.
 */
package com.baidu.swan.apps.api.module.ui.menu.agentmenu

import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.base.SwanBaseApi
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apt.common.api.annotations.BindApi

class OpenAgentMenuApi(context: ISwanApiContext) : SwanBaseApi(context) {
    override fun getApiModule(): String? {
        return "Menu"
    }

    override fun getLogTag(): String {
        return TAG
    }

    @BindApi(
        module = "Menu",
        name = API_OPEN_AGENT_MENU,
        whitelistName = WHITE_NAME_OPEN_MENU
    )
    fun openMenu(paramsStr: String?): SwanApiResult? {
        logInfo(TAG, false)
        // The listener is set before showAgentMenu runs; with null parameters none is set, but
        // showAgentMenu is still called with null.
        if (paramsStr != null) {
            // Reports success to the given callback once the menu is shown
            AgentMenuUtils.setAgentMenuShowListener({ cb: String ->
                invokeCallback(cb, SwanApiResult(0))
            })
        }
        return AgentMenuUtils.showAgentMenu(paramsStr)
    }

    companion object {
        const val TAG = "OpenAgentMenuApi"
        const val API_OPEN_AGENT_MENU = "openAgentMenu"
        const val WHITE_NAME_OPEN_MENU = "swanAPI/openAgentMenu"
    }
}
