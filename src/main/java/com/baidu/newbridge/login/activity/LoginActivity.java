/*
 * Hosts the passport login as a headless screen. It hides its title and loading views and at once
 * runs a one-step ProcedureManger chain whose PassLogin step opens the passport SDK. Results come
 * back through LoginActivity$PassLogin$1 into LoginActivity$1, which uses the static access
 * bridges to reach this class's private methods. A successful login saves the account, notifies
 * listeners through EventBus and an OK result, refreshes dependent managers and closes the screen.
 */
package com.baidu.newbridge.login.activity;

import android.content.Intent;
import android.os.Build;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.mobads.action.BaiduAction;
import com.baidu.newbridge.ad.AdManager;
import com.baidu.newbridge.baidupush.request.BaiduPushRequest;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.login.model.LoginData;
import com.baidu.newbridge.login.model.LoginErrorData;
import com.baidu.newbridge.main.mine.set.request.SetRequest;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.net.CookieUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.dto.WebLoginDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends LoadingBaseActivity {

    public static final String TAG = "LoginActivity-";
    public static final String INTENT_LOGIN_STATE = "INTENT_LOGIN_STATE";
    /**
     * This failure code makes LoginActivity$1 show the message and restart login instead of
     * closing.
     */
    public static final int GET_ENTRY_UID_ERROR = 1000;//获取uid的异常code
    /**
     * Static, so it is shared across instances; loginSuccess sets it to true.
     */
    public static boolean isLoginChange;//登录状态变化
    /**
     * Incremented by LoginActivity$1; once it exceeds 1, the activity finishes instead of
     * retrying.
     */
    public int reLoginCount;//重试次数

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initActivity() {
        // Passing 0 for both animations disables the open transition.
        overridePendingTransition(0, 0);
        setTitleBarGone();
        setPageLoadingViewGone();
        startLogin();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean customerPushJump() {
        return true;
    }

    private void startLogin() {
        // Each start builds a new manager with an empty LoginData, so a retry does not reuse data
        // from the previous attempt.
        ProcedureManger procedureManger = new ProcedureManger();
        procedureManger.addProcedure(new PassLogin());
        procedureManger.setData(new LoginData());
        procedureManger.setOnProcedureListener(new LoginActivity$1(this, procedureManger));
        procedureManger.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromPush) {
            // A screen opened from a push also starts the main route when it is left.
            BARouter.start(this, new BARouterModel("main"));
        }
    }

    /**
     * When the BDUSS cookie differs from the passport account's, the account value is written into
     * the cookie.
     */
    private boolean checkCookie() {
        String cookieBduss = CookieUtils.getCookie("BDUSS");
        String accountBduss = SapiAccountManager.getInstance().getSession().bduss;
        boolean isEquals = StringUtil.isEquals(cookieBduss, accountBduss);
        if (!isEquals) {
            // Writes the account's bduss into the BDUSS cookie when the two values differ.
            CookieUtils.modifyCookie("BDUSS", accountBduss, true);
            isEquals = StringUtil.isEquals(cookieBduss, CookieUtils.getCookie("BDUSS"));
        }
        return true;
    }

    private void loginSuccess(ProcedureManger procedureManger) {
        isLoginChange = true;
        BaiduAction.logAction("LOGIN");
        LoginData loginData = (LoginData) procedureManger.getData();
        // The account is saved before checkHuawei, which needs isLoginVaild to pass.
        AccountUtils.getInstance().save(loginData);
        new BaiduPushRequest(this).savePushId();
        checkHuawei();
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setLogin(1);
        EventBus.getDefault().post(loginEvent);
        Intent intent = new Intent();
        // LoginCheck calls its callback only when the login returns RESULT_OK, so this result is
        // what triggers it.
        intent.putExtra(INTENT_LOGIN_STATE, true);
        setResult(RESULT_OK, intent);
        CommentConfigManger.getInstance().refresh();
        AdManager.getInstance().refreshDeviceInfo();
        //刷新是否为SVIP用户
        SVIPManager.getInstance().refresh();
        // The screen closes through onBackPressed, which also handles the push case.
        startTargetModule(null);
        removeActivity(this);
        onBackPressed();
    }

    private void checkHuawei() {
        // Runs only on Huawei-branded devices, with a valid login and the first-open flag still at
        // its default of true. LoginActivity$2 clears the flag once the request succeeds.
        if ("HUAWEI".equals(Build.BRAND)) {
            if (AccountUtils.getInstance().isLoginVaild() && PreferencesUtil.getBoolean(
                    "HUAWEI_FIRST_OPEN",
                    true)) {
                new SetRequest(context).saveNoticeStatus("14", "0", new LoginActivity$2(this));
            }
        }
    }

    public class PassLogin extends Procedure {

        /**
         * The constructor is private, so only this activity builds the step, in startLogin.
         */
        private PassLogin() {
            super();
        }

        public LoginActivity getLoginActivity() {
            return LoginActivity.this;
        }

        @Override
        public void doProcedure(Object data) {
            // The incoming data is not read here; LoginActivity$PassLogin$1 fetches it later
            // through getProData.
            WebLoginDTO dto = new WebLoginDTO();
            dto.closeEnterAnimId = 0;
            // This close animation matches the ones used by finish and LoginActivity$PassLogin$1.
            dto.closeExitAnimId = R.anim.bottomdialog_out;
            dto.openEnterAnimId = R.anim.bottomdialog_in;
            dto.openExitAnimId = -1;
            PassportSDK.getInstance().startLogin(context, new LoginActivity$PassLogin$1(this), dto);
        }
    }

    private void proFailure(Procedure procedure, int code, String msg, String errorMsg) {
        // Wraps the failure so that LoginActivity$1.onFailure can read its code and message.
        LoginErrorData errorData = new LoginErrorData();
        errorData.setCode(code);
        errorData.setMsg(msg);
        errorData.setErrorMsg(errorMsg);
        procedure.procedureFailure(errorData);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so that the exit plays bottomdialog_out.
        overridePendingTransition(0, R.anim.bottomdialog_out);
    }

    // 供同包回调类访问私有成员
    public static int accessReLoginCount(LoginActivity activity) {
        return activity.reLoginCount;
    }

    public static void accessSetReLoginCount(LoginActivity activity, int reLoginCount) {
        activity.reLoginCount = reLoginCount;
    }

    public static boolean accessCheckCookie(LoginActivity activity) {
        return activity.checkCookie();
    }

    public static void accessLoginSuccess(LoginActivity activity, ProcedureManger procedureManger) {
        activity.loginSuccess(procedureManger);
    }

    public static void accessProFailure(LoginActivity activity, Procedure procedure, int code,
            String msg, String errorMsg) {
        activity.proFailure(procedure, code, msg, errorMsg);
    }

    public static void accessStartLogin(LoginActivity activity) {
        activity.startLogin();
    }
}
