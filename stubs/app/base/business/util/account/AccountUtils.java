/*
 * Stand-in for the app.base business modules.
 */
package app.base.business.util.account;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;

/**
 * The signed-in user of the sign-in SDK.
 */
public class AccountUtils {
    private static final AccountUtils INSTANCE = new AccountUtils();

    public static AccountUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user's id; null when nobody is signed in.
     */
    public String getUserId() {
        SapiAccount account = SapiAccountManager.getInstance().getSession();
        return account == null ? null : account.uid;
    }
}
