/*
 * Adapts a SwitchButton checked-change callback to a static AiBotCommonContactView handler. It
 * passes along the view captured at construction, the button and the new checked state.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.newbridge.company.aibot.view.AiBotCommonContactView;

public final class AiBotContactSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final AiBotCommonContactView contactView;

    public AiBotContactSwitchListener(AiBotCommonContactView contactView) {
        this.contactView = contactView;
    }

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean checked) {
        AiBotCommonContactView.dispatchCheckedChanged(contactView, button, checked);
    }
}
