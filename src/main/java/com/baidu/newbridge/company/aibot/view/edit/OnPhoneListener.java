package com.baidu.newbridge.company.aibot.view.edit;

/**
 * 手机号 + 短信验证码校验的回调；子类只覆盖关心的节点
 */
public abstract class OnPhoneListener {
    /**
     * 返回 true 时由调用方自己校验验证码，不再请求校验接口
     */
    public boolean cusCheckSms() {
        return false;
    }

    public void onShowLoading() {
    }

    public void onDismissLoading() {
    }

    public void onCommit(String phone) {
    }

    public void onCommit(String phone, String sms) {
    }

    /**
     * phoneCheck 为校验接口返回的手机号校验结果
     */
    public void onCommit(String phone, String sms, int phoneCheck) {
    }
}
