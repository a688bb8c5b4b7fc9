/*
 * Runs on every edit of the new-number field. It enables the new-number SMS view only while the
 * text is a valid phone number, then rechecks the submit button.
 */
package com.baidu.newbridge.interest.dialog;

import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.claim.view.InputEditText;

public class ChangePhoneDialog$3 implements InputEditText.TextChangeListener {
    public final ChangePhoneDialog changePhoneDialog;

    @Override
    public void onTextChanged(String value) {
        if (StringUtil.checkPhoneNumber(value)) {
            changePhoneDialog.smsTextViewNew.setEnabled(true);
            // Only a number that passed checkPhoneNumber is handed to the SMS view.
            changePhoneDialog.smsTextViewNew.setPhone(value);
        } else {
            changePhoneDialog.smsTextViewNew.setEnabled(false);
        }
        // Because this runs on every keystroke, deleting a digit disables submit at once.
        changePhoneDialog.refreshSubmitEnable();
    }

    public ChangePhoneDialog$3(ChangePhoneDialog changePhoneDialog) {
        this.changePhoneDialog = changePhoneDialog;
    }
}
