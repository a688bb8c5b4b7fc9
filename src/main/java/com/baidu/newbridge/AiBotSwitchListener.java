/*
 * Relays a switch button's checked-state change to a static handler on AiBotView, together with
 * the view captured when the listener was built.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.newbridge.company.aibot.view.AiBotView;

public final class AiBotSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final AiBotView aiBotView;

    public AiBotSwitchListener(AiBotView aiBotView) {
        this.aiBotView = aiBotView;
    }

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        AiBotView.onMingLuSwitchChanged(this.aiBotView, button, isChecked);
    }
}
