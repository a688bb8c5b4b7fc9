/*
 * Captures a slave manager, a fragment and a menu view when it is built, and passes all three to
 * AgentMenuUtils.runShowAgentMenu when it runs, so the call can be posted or put off until later.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.api.module.ui.menu.agentmenu.AgentMenuUtils;
import com.baidu.swan.apps.api.module.ui.menu.agentmenu.AgentMenuView;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;

public final class AgentMenuRunnable implements Runnable {

    public final ISwanAppSlaveManager slaveManager;

    public final SwanAppBaseFragment fragment;

    public final AgentMenuView menuView;

    public AgentMenuRunnable(ISwanAppSlaveManager iSwanAppSlaveManager,
            SwanAppBaseFragment swanAppBaseFragment, AgentMenuView agentMenuView) {
        // The fields are final and set only here, so every run uses the same three objects the
        // runnable was built with.
        this.slaveManager = iSwanAppSlaveManager;
        this.fragment = swanAppBaseFragment;
        this.menuView = agentMenuView;
    }

    @Override
    public final void run() {
        AgentMenuUtils.runShowAgentMenu(this.slaveManager, this.fragment, this.menuView);
    }
}
