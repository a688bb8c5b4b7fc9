/*
 * Binds an activity, agent menu panel data and a menu view into a click listener; each click
 * forwards those three values, plus the clicked view, to the static
 * AgentMenuView.handleRecommendMoreClick, and the listener keeps no other state.
 */
package com.baidu.newbridge;

import android.app.Activity;
import android.view.View;

import com.baidu.swan.apps.api.module.ui.menu.agentmenu.AgentMenuUtils;
import com.baidu.swan.apps.api.module.ui.menu.agentmenu.AgentMenuView;

public final class AgentMenuClickListener2 implements View.OnClickListener {

    public final Activity activity;
    public final AgentMenuUtils.PanelData panelData;
    public final AgentMenuView agentMenuView;

    public AgentMenuClickListener2(Activity activity, AgentMenuUtils.PanelData panelData, AgentMenuView agentMenuView) {
        this.activity = activity;
        this.panelData = panelData;
        this.agentMenuView = agentMenuView;
    }

    @Override
    public final void onClick(View v) {
        AgentMenuView.handleRecommendMoreClick(activity, panelData, agentMenuView, v);
    }
}
