/*
 * Listens to the login procedure chain started by LoginActivity.startLogin. On success it moves to
 * the UI thread, syncs the BDUSS cookie and completes the login. On failure it either restarts the
 * login or backs out, and it clears stored user info in both cases.
 */
package com.baidu.newbridge.login.activity;

import android.os.Handler;
import android.os.Looper;

import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.login.model.LoginErrorData;
import com.baidu.newbridge.utils.user.LogoutUtils;

public class LoginActivity$1 extends OnProcedureListener {
    /**
     * The manager is kept so that loginSuccess can read the LoginData that PassLogin filled in.
     */
    public final    ProcedureManger   val$manger;
    public final    LoginActivity     this$0;

    public LoginActivity$1(final LoginActivity this$0, ProcedureManger procedureManger) {
        super();
        this.this$0 = this$0;
        this.val$manger = procedureManger;
    }

    @Override
    public void onSuccess(Object data) {
        ProcedureManger procedureManger = this.val$manger;
        this.this$0.runOnUiThread(() -> {
            // 登录成功但cookie未刷新时，重新进行静默登录更新cookie
            if (LoginActivity.accessCheckCookie(this$0)) {
                LoginActivity.accessLoginSuccess(this$0, procedureManger);
            } else {
                // The count lives on the activity instance. The first pass raises 0 to 1 and
                // schedules a retry after 1000 ms; a later pass raises it to 2 and finishes the
                // activity.
                LoginActivity.accessSetReLoginCount(this$0, LoginActivity.accessReLoginCount(this$0) + 1);
                if (LoginActivity.accessReLoginCount(this$0) > 1) {
                    this$0.finish();
                } else {
                    // 延迟1秒后重新登录
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // Stored user info is cleared before the login starts again.
                        LogoutUtils.cleanUserInfo();
                        LoginActivity.accessStartLogin(this$0);
                    }, 1000L);
                }
            }
        });
    }

    @Override
    public void onFailure(Object data) {
        // Only code 1000 (GET_ENTRY_UID_ERROR) shows the message and restarts login. Failures sent
        // by LoginActivity$PassLogin$1 carry code 0, so they take the back branch.
        if (data instanceof com.baidu.newbridge.login.model.LoginErrorData && ((LoginErrorData)data).getCode() == 1000) {
            ToastUtil.showToastCenter(((LoginErrorData)data).getMsg());
            LoginActivity.accessStartLogin(this.this$0);
        } else {
            this.this$0.onBackPressed();
        }
        // This runs after either branch, so user info is cleared even when login was just
        // restarted.
        LogoutUtils.cleanUserInfo();
    }
}
