/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;

import com.baidu.swan.apps.permission.SwanAppPermission;

/**
 * The engine's IDangerousPermissionManager:
 * only the members the project's code implements or calls.
 */
public interface IDangerousPermissionManager {
    void requestPermissions(Activity activity, int requestCode, String[] permissions,
            SwanAppPermission.PermissionCallback callback);
}
