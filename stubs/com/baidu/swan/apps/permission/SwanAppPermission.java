/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.permission;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission requests. The result comes back through the app activity, which the engine
 * runs; here the callback hears at once what is already granted.
 */
public final class SwanAppPermission {
    private static final SwanAppPermission INSTANCE = new SwanAppPermission();

    private SwanAppPermission() {
    }

    public static SwanAppPermission getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity activity, int requestCode, String[] permissions,
            PermissionCallback callback) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
        }
        callback.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /**
     * Receives the outcome of a request, one result per permission.
     */
    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
