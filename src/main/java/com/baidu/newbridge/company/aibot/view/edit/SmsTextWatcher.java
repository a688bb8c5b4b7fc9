/*
 * Clears the inline SMS code error of AiBotPhoneEdit as soon as the user edits the code field.
 */
package com.baidu.newbridge.company.aibot.view.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SmsTextWatcher implements TextWatcher {

    private final AiBotPhoneEdit aiBotPhoneEdit;

    public SmsTextWatcher(AiBotPhoneEdit aiBotPhoneEdit) {
        this.aiBotPhoneEdit = aiBotPhoneEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every change, deletions included, so an error from checkSms or CheckSmsCallBack
        // goes away on the next edit.
        aiBotPhoneEdit.smsError.setVisibility(View.GONE);
    }
}
