/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Camera and microphone checks.
 */
public final class SwanAppCameraManager {
    private static final SwanAppCameraManager INSTANCE = new SwanAppCameraManager();

    private SwanAppCameraManager() {
    }

    public static SwanAppCameraManager getIns() {
        return INSTANCE;
    }

    public boolean hasRecordPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
