/*
 * When the new-number field loses focus, the typed number is checked. If it is invalid, a toast is
 * shown and the new-number SMS view is disabled.
 */
package com.baidu.newbridge.interest.dialog;

import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.claim.view.InputEditText;

public class ChangePhoneDialog$4 implements InputEditText.FocusChangeListener {
    public final ChangePhoneDialog changePhoneDialog;

    @Override
    public void onFocusChanged(boolean isFocus) {
        // Gaining focus does nothing. This check only adds a warning on leaving the field, on top
        // of the per-keystroke handling in ChangePhoneDialog$3.
        if (!isFocus) {
            String text = changePhoneDialog.editTextPhone.getText().toString();
            if (!StringUtil.checkPhoneNumber(text)) {
                ToastUtil.showToastCenter("请输入正确的手机号码");
                // The submit button is not touched here, because refreshSubmitEnable already
                // rejects the same invalid number.
                changePhoneDialog.smsTextViewNew.setEnabled(false);
            }
        }
    }

    public ChangePhoneDialog$4(ChangePhoneDialog changePhoneDialog) {
        this.changePhoneDialog = changePhoneDialog;
    }
}
