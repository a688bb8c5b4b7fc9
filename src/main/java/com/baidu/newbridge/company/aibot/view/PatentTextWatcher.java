/*
 * Keeps the description counter in step with the text by showing the current length over 500; for
 * example, 12 characters gives "12/500". The other two hooks do nothing.
 */
package com.baidu.newbridge.company.aibot.view;

import android.text.Editable;
import android.text.TextWatcher;

class PatentTextWatcher implements TextWatcher {
    private final AiBotPatentView view;

    public PatentTextWatcher(AiBotPatentView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        view.countTv.setText(editable.length() + "/500");
    }
}
