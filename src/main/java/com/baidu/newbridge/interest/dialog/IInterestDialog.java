package com.baidu.newbridge.interest.dialog;

public interface IInterestDialog {
    void getDialog();
}
