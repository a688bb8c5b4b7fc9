package com.baidu.newbridge.company.aibot.view.edit;

public interface OnPhoneListener {
    boolean cusCheckSms();

    void onCommit(String arg0);

    void onCommit(String arg0, String arg1);

    void onCommit(String arg0, String arg1, int arg2);

    void onDismissLoading();

    void onShowLoading();
}
