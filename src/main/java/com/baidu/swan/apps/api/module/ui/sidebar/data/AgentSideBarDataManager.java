/*
 * Singleton, reached through INSTANCE, holding sidebar data errno constants: 0 for success, -1 for
 * failure.
 */
package com.baidu.swan.apps.api.module.ui.sidebar.data;

public final class AgentSideBarDataManager {

    public static final int ERRNO_SUCCESS = 0;
    public static final int ERRNO_FAIL = -1;

    public static final AgentSideBarDataManager INSTANCE = new AgentSideBarDataManager();

    private AgentSideBarDataManager() {
    }
}
