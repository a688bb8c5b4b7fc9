/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.app.base.user;

import com.baidu.sapi2.SapiAccountManager;

/**
 * The signed-in user: signed in when the sign-in SDK has a session.
 */
public class UserCenter {
    private static final UserCenter INSTANCE = new UserCenter();

    public static UserCenter getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return SapiAccountManager.getInstance().getSession() != null;
    }
}
