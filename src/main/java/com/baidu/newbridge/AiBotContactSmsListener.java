/*
 * Forwards each SMS layout height reported through AiBotPhoneEdit.SmsLayoutListener to the static
 * AiBotContactView.setSmsLayoutVisible, together with the contact view captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.view.AiBotContactView;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;

public final class AiBotContactSmsListener implements AiBotPhoneEdit.SmsLayoutListener {

    public final AiBotContactView contactView;

    public AiBotContactSmsListener(AiBotContactView contactView) {
        this.contactView = contactView;
    }

    @Override
    public final void onSysLayoutListener(int height) {
        AiBotContactView.setSmsLayoutVisible(this.contactView, height);
    }
}
