/*
 * Stand-in for the device-id (gdid) SDK's error and network helpers, which are not in the tree.
 */
package com.baidu.xclient.gdid.egl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Errors of the SDK are dumped, as the SDK's StackTraces does. */
    public static void report(Throwable t) {
        StackTraces.dump(t);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
