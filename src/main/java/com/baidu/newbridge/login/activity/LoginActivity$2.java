/*
 * Handles the reply to the Huawei notice-status request that LoginActivity.checkHuawei sends.
 */
package com.baidu.newbridge.login.activity;

import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class LoginActivity$2 extends NetworkRequestCallBack<Void> {
    public final    LoginActivity     this$0;

    public LoginActivity$2(LoginActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Void data) {
        // Clearing the flag makes checkHuawei skip the request on later logins. If the request
        // fails, the flag stays true and the request is sent again next time.
        PreferencesUtil.putBoolean("HUAWEI_FIRST_OPEN", false);
    }
}
