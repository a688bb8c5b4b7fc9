/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;

import com.baidu.swan.apps.adaptation.interfaces.IDangerousPermissionManager;
import com.baidu.swan.apps.permission.SwanAppPermission;

/**
 * The engine's DefaultDangerousPermissionManager: hands the request to {@link SwanAppPermission}.
 */
public class DefaultDangerousPermissionManager implements IDangerousPermissionManager {
    @Override
    public void requestPermissions(Activity activity, int requestCode, String[] permissions,
            SwanAppPermission.PermissionCallback callback) {
        SwanAppPermission.getInstance().requestPermissions(activity, requestCode, permissions, callback);
    }
}
