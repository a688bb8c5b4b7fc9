/*
 * Stand-in for the mini-program (swan) engine's message center; no mini-program runs.
 */
package com.baidu.swan.apps.message;

import android.content.Context;

import com.baidu.swan.apps.api.module.ui.menu.agentmenu.AgentMenuView;

/**
 * Unread counts of the agent's message center.
 */
public final class SwanAppMessageHelper {
    private SwanAppMessageHelper() {
    }

    /**
     * Refreshes the menu's unread red dot for the given service number; no message center runs
     * here, so the dot is left as it is.
     */
    public static void updateAgentMenuRedDotRefresh(Context context, AgentMenuView menuView, String paNumber) {
    }
}
