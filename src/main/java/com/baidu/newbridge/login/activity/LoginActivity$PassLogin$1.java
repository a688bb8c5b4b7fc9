/*
 * Receives the passport web login result for LoginActivity.PassLogin. A success whose session
 * holds a non-empty bduss copies bduss, display name and uid into the chain's LoginData and
 * advances the chain. Every other outcome, including a thrown exception, fails the step with code
 * 0 and the message 登录失败.
 */
package com.baidu.newbridge.login.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.crm.splash.R;
import com.baidu.newbridge.login.model.LoginData;
import com.baidu.newbridge.utils.life.AppLifeManger;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

public class LoginActivity$PassLogin$1 extends WebAuthListener
{
    public final    LoginActivity.PassLogin         this$1;

    public LoginActivity$PassLogin$1(LoginActivity.PassLogin this$1) {
        super();
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(WebAuthResult result) {
        try {
            SapiAccount account = SapiAccountManager.getInstance().getSession();
            // A success callback without a usable session counts as a failure, because LoginData
            // would otherwise carry no bduss.
            if (account == null || TextUtils.isEmpty(account.bduss)) {
                LoginActivity.accessProFailure(this.this$1.getLoginActivity(), this.this$1, 0, "登录失败", null);
                return;
            }
            // The procedure data is the LoginData that startLogin set, so the cast holds for this
            // chain.
            LoginData loginData = (LoginData) this.this$1.getProData();
            loginData.setBduss(account.bduss);
            loginData.setUserName(account.displayname);
            loginData.setUid(account.uid);
            this.this$1.nextProcedure(loginData);
            // If the passport SDK's login activity is found among tracked activities, its exit
            // animation is set to bottomdialog_out on the main thread, matching
            // LoginActivity.finish.
            Activity activity = AppLifeManger.getInstance().findActivityByName("com.baidu.sapi2.activity.LoginActivity");
            if (activity != null) {
                new Handler(Looper.getMainLooper()).post(
                        () -> activity.overridePendingTransition(0, R.anim.bottomdialog_out));
            }
        } catch (Exception ex) {
            LoginActivity.accessProFailure(this.this$1.getLoginActivity(), this.this$1, 0, "登录失败", null);
        }
    }

    @Override
    public void onFailure(WebAuthResult result) {
        LoginActivity.accessProFailure(this.this$1.getLoginActivity(), this.this$1, 0, "登录失败", null);
    }
}
