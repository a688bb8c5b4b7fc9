/*
 * Keeps the phone row of AiBotPhoneEdit in step with its text after each edit. It clears the phone
 * error, decides whether the bind button and SMS row are shown, and tells the send-code button
 * which number to use. It reads and writes the view's public fields directly, so those fields are
 * the state shared by the two classes.
 */
package com.baidu.newbridge.company.aibot.view.edit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;

public class PhoneTextWatcher implements TextWatcher {

    private final AiBotPhoneEdit aiBotPhoneEdit;

    public PhoneTextWatcher(AiBotPhoneEdit aiBotPhoneEdit) {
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
        aiBotPhoneEdit.phoneError.setVisibility(View.GONE);
        // With a bound number present, text equal to it, plain or masked, needs no verifying, so
        // the bind button and SMS row are hidden; any other text brings the bind button back.
        if (!TextUtils.isEmpty(aiBotPhoneEdit.userPhone)) {
            if (StringUtil.isEquals(editable.toString(), aiBotPhoneEdit.userPhone) ||
                    StringUtil.isEquals(editable.toString(), NumberUtils.markPhone(aiBotPhoneEdit.userPhone))) {
                aiBotPhoneEdit.setBindPhoneVisibility(false);
                aiBotPhoneEdit.layoutSms.setVisibility(View.GONE);
                if (aiBotPhoneEdit.smsLayoutListener != null) {
                    aiBotPhoneEdit.smsLayoutListener.onSysLayoutListener(View.GONE);
                }
            } else {
                aiBotPhoneEdit.setBindPhoneVisibility(true);
                // The SMS row needs exactly 11 characters and is hidden at any other length; with
                // needSms false and 11 characters its visibility is left as it was.
                if (editable.toString().length() == 11) {
                    if (aiBotPhoneEdit.needSms) {
                        // For the grouped types, retyping the history number, plain or masked,
                        // skips verification: after setEncryptionPhone writes the masked history
                        // number, this test matches and the row stays hidden.
                        if ((aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_SUPPLIER || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_INTENT_PUBLIC
                                || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_COMMON || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_PROCEDURE) &&
                                (StringUtil.isEquals(editable.toString(), aiBotPhoneEdit.historyPhone) || StringUtil.isEquals(editable.toString(),
                                        NumberUtils.markPhone(aiBotPhoneEdit.historyPhone)))) {
                            aiBotPhoneEdit.layoutSms.setVisibility(View.GONE);
                            if (aiBotPhoneEdit.smsLayoutListener != null) {
                                aiBotPhoneEdit.smsLayoutListener.onSysLayoutListener(View.GONE);
                            }
                        } else {
                            aiBotPhoneEdit.layoutSms.setVisibility(View.VISIBLE);
                            if (aiBotPhoneEdit.smsLayoutListener != null) {
                                aiBotPhoneEdit.smsLayoutListener.onSysLayoutListener(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    aiBotPhoneEdit.layoutSms.setVisibility(View.GONE);
                    if (aiBotPhoneEdit.smsLayoutListener != null) {
                        aiBotPhoneEdit.smsLayoutListener.onSysLayoutListener(View.GONE);
                    }
                }
            }
        } else {
            // Without a bound number the bind button stays hidden; the SMS rules below mirror the
            // branch above, so a change to one should be made to both.
            aiBotPhoneEdit.setBindPhoneVisibility(false);
            if (editable.toString().length() == 11) {
                if (aiBotPhoneEdit.needSms) {
                    if ((aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_SUPPLIER || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_INTENT_PUBLIC
                            || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_COMMON || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_PROCEDURE) &&
                            (StringUtil.isEquals(editable.toString(), aiBotPhoneEdit.historyPhone) || StringUtil.isEquals(editable.toString(),
                                    NumberUtils.markPhone(aiBotPhoneEdit.historyPhone)))) {
                        aiBotPhoneEdit.layoutSms.setVisibility(View.GONE);
                        if (aiBotPhoneEdit.smsLayoutListener != null) {
                            aiBotPhoneEdit.smsLayoutListener.onSysLayoutListener(View.GONE);
                        }
                    } else {
                        aiBotPhoneEdit.layoutSms.setVisibility(View.VISIBLE);
                        if (aiBotPhoneEdit.smsLayoutListener != null) {
                            aiBotPhoneEdit.smsLayoutListener.onSysLayoutListener(View.VISIBLE);
                        }
                    }
                }
            } else {
                aiBotPhoneEdit.layoutSms.setVisibility(View.GONE);
                if (aiBotPhoneEdit.smsLayoutListener != null) {
                    aiBotPhoneEdit.smsLayoutListener.onSysLayoutListener(View.GONE);
                }
            }
        }
        // The send-code button gets the real number from the tag when the text is masked in a
        // grouped type, otherwise the raw text; the masked userPhone written by setPhone yields
        // userPhone.
        if ((aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_SUPPLIER || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_INTENT_PUBLIC
                || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_COMMON || aiBotPhoneEdit.type == AiBotPhoneEdit.TYPE_PROCEDURE) &&
                editable.toString().contains("****") &&
                aiBotPhoneEdit.phoneEdit.getTag() != null) {
            String realPhone = ((String) aiBotPhoneEdit.phoneEdit.getTag());
            aiBotPhoneEdit.smsPost.setPhone(realPhone);
        } else {
            aiBotPhoneEdit.smsPost.setPhone(editable.toString());
        }
    }
}
