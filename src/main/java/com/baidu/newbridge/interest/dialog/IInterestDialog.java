package com.baidu.newbridge.interest.dialog;

import com.baidu.crm.customui.dialog.CustomAlertDialog;

public interface IInterestDialog {
    CustomAlertDialog getDialog();

    void onDestory();
}
