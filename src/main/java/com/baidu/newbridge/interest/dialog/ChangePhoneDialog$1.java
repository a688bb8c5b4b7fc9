/*
 * Handles the server reply to a phone change. A true reply records a trace, posts the new number
 * on the EventBus, stores it in the dialog and hands control to the manager's commit dialog. Any
 * other reply shows an error and brings the dialog back.
 */
package com.baidu.newbridge.interest.dialog;

import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneDialog$1 extends NetworkRequestCallBack<Boolean> {
    public final ChangePhoneDialog changePhoneDialog;
    public final String newPhone;

    @Override
    public void onSuccess(Boolean aBoolean) {
        // The trace is recorded for every reply, before the result is checked.
        PrivacyManger.getInstance().onTrace("phone", 1);
        // A null reply counts as failure, the same as false, and goes through onFail.
        if (aBoolean != null && aBoolean) {
            ToastUtil.showToastCenter("已提交成功！");
            ChangePhoneMsg msg = new ChangePhoneMsg();
            msg.newPhone = newPhone;
            EventBus.getDefault().post(msg);
            changePhoneDialog.phone = newPhone;
            // Clearing the dialog makes the next show() build new views, which start from the
            // updated phone number and empty code fields.
            changePhoneDialog.dialog = null;
            changePhoneDialog.manger.showCommitDialog();
        } else {
            onFail(-1, "提交失败");
        }
        // Closes the loading indicator that onSubmitClick opened.
        if (changePhoneDialog.context instanceof BaseFragActivity) {
            ((BaseFragActivity) changePhoneDialog.context).dismissDialog();
        }
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        ToastUtil.showToastCenter(errMsg);
        // The dialog was dismissed before the request was sent, so this shows the same dialog
        // object again so the user can retry.
        changePhoneDialog.dialog.show();
        if (changePhoneDialog.context instanceof BaseFragActivity) {
            ((BaseFragActivity) changePhoneDialog.context).dismissDialog();
        }
    }


    public ChangePhoneDialog$1(ChangePhoneDialog changePhoneDialog, String newPhone) {
        this.changePhoneDialog = changePhoneDialog;
        this.newPhone = newPhone;
    }
}
