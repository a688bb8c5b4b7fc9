/*
 * Tracks a five-minute window after a request to delete all account data, persisting its start
 * time and a skip flag in shared preferences so the state is reloaded on class init. Calling the
 * delete method opens the window and clears the flag. A login update sets the flag, which ends the
 * window early. The status check is true only while both hold.
 */
package com.baidu.swan.apps.account;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;

public final class AccountDataClearManager {
    /**
     * Window length in milliseconds, 300000 ms being five minutes.
     */
    public static final long DELETE_ALL_INFO_INTERVAL = 300000L;
    public static final String DELETE_ALL_INFO_SKIP_KEY = "swan_app_delete_all_info_skip";
    public static final String DELETE_ALL_INFO_TIME_KEY = "swan_app_delete_all_info_time";
    public static final String TAG = "AccountDataClearManager";
    public static final AccountDataClearManager INSTANCE = new AccountDataClearManager();
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Read once when the class loads; later changes go to memory and preferences together.
     */
    public static volatile boolean mDataClearEnableSkip =
            SwanAppSpHelper.getInstance().getBoolean(DELETE_ALL_INFO_SKIP_KEY, false);

    public static volatile long mDataClearStartTime =
            SwanAppSpHelper.getInstance().getLong(DELETE_ALL_INFO_TIME_KEY, 0L);

    private AccountDataClearManager() {
    }

    public final void deleteAllInfoInCurrentAccount() {
        mDataClearStartTime = System.currentTimeMillis();
        mDataClearEnableSkip = false;

        SwanAppSpHelper.getInstance().putLong(DELETE_ALL_INFO_TIME_KEY, mDataClearStartTime);
        SwanAppSpHelper.getInstance().putBoolean(DELETE_ALL_INFO_SKIP_KEY, mDataClearEnableSkip);
    }

    public final boolean isInAccountInfoDeleteStatus() {
        long interval = System.currentTimeMillis() - mDataClearStartTime;

        // Example: start 1,000,000 and now 1,200,000 gives interval 200,000 < 300,000, so true
        // unless login set the skip flag.
        boolean status = interval < DELETE_ALL_INFO_INTERVAL && !mDataClearEnableSkip;

        if (DEBUG) {
            String msg = "isInAccountInfoDeleteStatus:" + status + ",interval:" + interval;
        }

        return status;
    }

    public final void updateLoginStatus(boolean login) {
        if (DEBUG) {
            String msg = "updateLoginStatus:" + login;
        }

        boolean old = mDataClearEnableSkip;
        mDataClearEnableSkip = login;
        // Preferences are written only when the flag actually changes.
        if (old != mDataClearEnableSkip) {
            SwanAppSpHelper.getInstance().putBoolean(DELETE_ALL_INFO_SKIP_KEY, mDataClearEnableSkip);
        }
    }
}
