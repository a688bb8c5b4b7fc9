/*
 * Stand-in for the lib.core business modules, which no registry serves.
 * Its pages are not part of this build: each open is only logged.
 */
package lib.core.app.account;

import android.content.Context;
import android.util.Log;

/**
 * Opens the login page and person pages.
 */
public final class AccountHelper {
    private AccountHelper() {
    }

    public static void login(Context context, Object loginListener, Object extra) {
        Log.i("AccountHelper", "login");
    }

    public static void openPerson(Context context, String personId, boolean fromSearch, boolean showTab) {
        Log.i("AccountHelper", "person " + personId);
    }
}
