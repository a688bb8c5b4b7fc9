/*
 * Forwards each check change from a child row's switch to its ChildViewHold, which holds the row's
 * config and decides whether to act.
 */
package com.baidu.newbridge.debug.mock;

import com.baidu.crm.customui.SwitchButton;

public final class ChildCheckListener implements SwitchButton.OnCheckedChangeListener {
    public final MockActivity.ChildViewHold hold;

    public ChildCheckListener(MockActivity.ChildViewHold hold) {
        this.hold = hold;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        this.hold.onSwitchChecked(switchButton, isChecked);
    }
}
