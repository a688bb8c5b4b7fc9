/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.console;

import com.baidu.swan.apps.runtime.SwanApp;
import android.app.Activity;
import com.baidu.swan.apps.core.fragment.SwanAppAboutFragment$14$1;

public interface DeveloperAuthenticateHelper {
    public interface AuthenticateCallback {
        void onResult(boolean authenticated);
    }

    public interface AuthenticateListener {
        void onAuthenticateResult(boolean z, String str);
    }

    static Object doAuthenticate(SwanApp swanApp, Object value, DeveloperAuthenticateHelper.AuthenticateCallback authenticateCallback) {
        return null;
    }

    static void doAuthenticate(SwanApp swanApp, Object value, SwanAppAboutFragment$14$1 swanAppAboutFragment$14$1) {
    }

    static void showAuthenticateFailDialog(Object value, String text) {
    }

    static void showAuthenticateFailDialog(Activity activity, int value, String text) {
    }
}
