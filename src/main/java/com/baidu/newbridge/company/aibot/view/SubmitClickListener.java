/*
 * Handles the submit button. If no consultation type is selected, it shows a toast and stops;
 * otherwise it passes a SubmitPhoneListener to the phone field's SMS check.
 */
package com.baidu.newbridge.company.aibot.view;

import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.utils.toast.ToastUtil;

class SubmitClickListener implements View.OnClickListener {
    final AiBotPatentView view;

    public SubmitClickListener(AiBotPatentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.view.spinnerView.getTextTv().getText())) {
            ToastUtil.showToastCenter("请选择咨询类型");
            return;
        }
        this.view.phoneEdit.checkSms(new SubmitPhoneListener(this));
    }
}
