/*
 * Forwards SMS layout status changes from the phone edit view to the static
 * AiBotProcedureContactView.dispatchShowSmsView helper, passing the held view and the status
 * integer unchanged.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.view.AiBotProcedureContactView;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;

public final class SmsLayoutChangeListener implements AiBotPhoneEdit.SmsLayoutListener {

    public final AiBotProcedureContactView view;

    public SmsLayoutChangeListener(AiBotProcedureContactView view) {
        this.view = view;
    }

    @Override
    public final void onSysLayoutListener(int status) {
        AiBotProcedureContactView.dispatchShowSmsView(view, status);
    }
}
