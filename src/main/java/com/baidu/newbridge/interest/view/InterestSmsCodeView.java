/*
 * A horizontal row pairing a verification-code field with an SmsTextView that requests codes for
 * the phone given through setPhone. init sets the button's label and its default TYPE_COMMIT type,
 * caps the code at six characters and forwards each text change to the optional listener.
 * setNewPhoneSms switches the button's type, and setEnabled also enables or disables the button.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.company.view.SmsTextView;
import com.baidu.newbridge.main.claim.view.InputEditText;
import com.baidu.xin.aiqicha.R;

public class InterestSmsCodeView extends BaseLinearView {

    public SmsTextView smsTextView;
    public InputEditText editText;
    public OnTextChangeListener onTextChangeListener;

    public InterestSmsCodeView(@NonNull Context context) {
        super(context);
    }

    public InterestSmsCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterestSmsCodeView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_insterest_sms_code_layout;
    }

    @Override
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        smsTextView = findViewById(R.id.get_sms);
        smsTextView.setDefaultText("获取");
        smsTextView.setType("TYPE_COMMIT");
        editText = findViewById(R.id.edit_code);
        // Caps input at six characters; null is passed as the second argument.
        editText.setMaxLength(6, null);
        editText.setTextChangeListener(new InputEditText.TextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                // Listener is optional; changes made before setOnTextChangeListener are not
                // forwarded.
                if (null != onTextChangeListener) {
                    onTextChangeListener.onChange(str);
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the SMS button follows the enabled state here; the code field is not changed by
        // this call.
        smsTextView.setEnabled(enabled);
    }

    public String getCode() {
        return editText.getText().toString();
    }

    public void setPhone(String phone) {
        smsTextView.setPhone(phone);
    }

    public void setNewPhoneSms() {
        // Replaces the TYPE_COMMIT type set in init, so call it after init.
        smsTextView.setType("TYPE_NEW_PHONE");
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
}
