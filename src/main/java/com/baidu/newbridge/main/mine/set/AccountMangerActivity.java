/*
 * Acts only as a launcher: initData finishes this screen and asks PassportSDK to load the account
 * center for the value from AccountUtils' getBduss, with personal data hidden. AccountCallback
 * then handles the account center's finish result.
 */
package com.baidu.newbridge.main.mine.set;

import com.baidu.barouter.BARouter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.result.AccountCenterResult;

public class AccountMangerActivity extends LoadingBaseActivity {

    public class AccountCallback extends AccountCenterCallback {
        public final AccountCenterDTO centerDTO;

        public AccountCallback(AccountCenterDTO accountCenterDTO) {
            this.centerDTO = accountCenterDTO;
        }

        @Override
        public void onBdussChange() {
            super.onBdussChange();
        }

        @Override
        public void onFinish(AccountCenterResult accountCenterResult) {
            // Acts only when handleLogin is set and the result code is -10001. After the login
            // route returns, loginSuc runs only if the intent carries INTENT_LOGIN_STATE as true.
            // A null intent or a false flag leaves the result alone.
            if (this.centerDTO.handleLogin && accountCenterResult.getResultCode() == -10001) {
                BARouter.start(AccountMangerActivity.this.context, "login", (resultCode, intent) -> {
                    if (intent != null && intent.getBooleanExtra("INTENT_LOGIN_STATE", false)) {
                        accountCenterResult.loginSuc();
                    }
                });
            }
        }

        @Override
        public void onSocialBind(String str) {
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
    }

    @Override
    public void initData() {
        // finish only marks this activity to close, so the lines below still run and the SDK call
        // is made on the way out.
        finish();
        AccountCenterDTO accountCenterDTO = new AccountCenterDTO();
        accountCenterDTO.bduss = AccountUtils.getInstance().getBduss();
        accountCenterDTO.paramsList.add(AccountCenterDTO.HIDE_PERSONAL_DATA);
        PassportSDK.getInstance().loadAccountCenter(new AccountCallback(accountCenterDTO), accountCenterDTO);
    }
}
