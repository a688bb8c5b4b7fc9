/*
 * Stateless dialog button listener that hands every click to the contact view's privacy-dialog
 * confirm handler.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.company.aibot.view.AiBotCommonContactView;

public final class ContactDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener has no fields.
     */
    public static final ContactDialogClickListener INSTANCE = new ContactDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AiBotCommonContactView.onPrivacyDialogOk(dialogInterface, i);
    }
}
