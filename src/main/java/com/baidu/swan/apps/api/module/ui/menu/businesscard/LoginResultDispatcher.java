/*
 * A Runnable that keeps a login result code and its dialog from construction, and when run passes
 * both to the static onResult$lambda_0 helper of BusinessCardDialog.LoginResultListener.
 */
package com.baidu.swan.apps.api.module.ui.menu.businesscard;

// 将登录结果转交给 BusinessCardDialog.LoginResultListener 处理的任务
public final class LoginResultDispatcher implements Runnable {
    public final int loginResult; // 登录结果状态
    public final BusinessCardDialog dialog; // 弹框

    public LoginResultDispatcher(int i, BusinessCardDialog businessCardDialog) {
        this.loginResult = i;
        this.dialog = businessCardDialog;
    }

    @Override
    public final void run() {
        BusinessCardDialog.LoginResultListener.onResult$lambda_0(this.loginResult, this.dialog);
    }
}
