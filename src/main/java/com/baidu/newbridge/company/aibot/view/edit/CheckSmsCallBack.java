/*
 * Network callback for the SMS check started by AiBotPhoneEdit.checkSms. It dismisses loading in
 * both outcomes, shows a code error only for error number 6, and on success forwards the view's
 * phone field and the captured code to the listener.
 */
package com.baidu.newbridge.company.aibot.view.edit;

import com.baidu.newbridge.company.aibot.model.AiBotCheckModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class CheckSmsCallBack extends NetworkRequestCallBack<AiBotCheckModel> {
    private final AiBotPhoneEdit aiBotPhoneEdit;
    private final OnPhoneListener onPhoneListener;
    private final String sms;

    public CheckSmsCallBack(AiBotPhoneEdit aiBotPhoneEdit, OnPhoneListener onPhoneListener, String sms) {
        this.aiBotPhoneEdit = aiBotPhoneEdit;
        this.onPhoneListener = onPhoneListener;
        this.sms = sms;
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        if (onPhoneListener != null) {
            onPhoneListener.onDismissLoading();
        }
        if (errNo == 6) {
            aiBotPhoneEdit.showSmsError("请输入正确的验证码");
        }
    }

    @Override
    public void onSuccess(AiBotCheckModel aiBotCheckModel) {
        if (onPhoneListener != null) {
            onPhoneListener.onDismissLoading();
            // Each of the three onCommit overloads is called in turn; phoneCheck falls back to 0
            // when the model is null.
            onPhoneListener.onCommit(aiBotPhoneEdit.phone);
            onPhoneListener.onCommit(aiBotPhoneEdit.phone, sms);
            int phoneCheck = aiBotCheckModel != null ? aiBotCheckModel.getPhoneCheck() : 0;
            onPhoneListener.onCommit(aiBotPhoneEdit.phone, sms, phoneCheck);
        }
    }
}
