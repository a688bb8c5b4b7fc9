package com.baidu.newbridge;

import com.baidu.newbridge.utils.user.LogoutUtils;

/**
 * H5 报告登录失效时在主线程执行：与接口返回登录失效时一样，弹出被踢下线的对话框。
 */
public final class LoginInvalidTask implements Runnable {
    public static final LoginInvalidTask INSTANCE = new LoginInvalidTask();

    private LoginInvalidTask() {
    }

    @Override
    public void run() {
        LogoutUtils.showKickOut();
    }
}
