/*
 * Forwards each check change from a group row's switch to its GroupViewHold, which holds the
 * group's configs and decides whether to act.
 */
package com.baidu.newbridge.debug.mock;

import com.baidu.crm.customui.SwitchButton;

public final class GroupCheckListener implements SwitchButton.OnCheckedChangeListener {
    public final MockActivity.GroupViewHold hold;

    public GroupCheckListener(MockActivity.GroupViewHold hold) {
        this.hold = hold;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        this.hold.onSwitchChecked(switchButton, isChecked);
    }
}
