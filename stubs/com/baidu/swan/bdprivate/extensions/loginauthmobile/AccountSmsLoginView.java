/*
 * Stand-in for the sign-in SDK's SMS login view (sign-in is a plain stand-in).
 */
package com.baidu.swan.bdprivate.extensions.loginauthmobile;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The SMS login view: a phone number field here.
 */
public class AccountSmsLoginView extends FrameLayout {
    private final EditText mPhone;

    public AccountSmsLoginView(Context context) {
        super(context);
        mPhone = new EditText(context);
        addView(mPhone, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void clean() {
        mPhone.setText("");
    }

    public void close() {
        clearFocus();
    }

    public void requestFocusAndShowKeyBoard() {
        mPhone.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mPhone, 0);
        }
    }
}
