/*
 * Counts in the main process how many Swan processes are in the foreground, driven by show and
 * hide action messages. The count and the paused flag are static, so the static getters see the
 * same values. When a hide brings the count to zero, the paused flag is reset and the hover view
 * is hidden.
 */
package com.baidu.swan.open.tts.ipc;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.open.tts.manager.SwanHoverManager;

/**
 * Swan播放TTS时由从进程->主进程回调
 */
public class SwanLifecycleTTSDelegation extends SwanAppMessengerDelegation {
    public static final String TAG = "SwanLifecycleTTSDelegation";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    /**
     * The hide branch never takes this below zero. Two shows and then two hides move it 1, 2, 1,
     * 0, and only the last hide runs the hide handling.
     */
    public static int sForegroundSwanProcessCount = 0;
    public static boolean sPausedHostTTSBySwan = false;

    /**
     * @return true：有Swan进程处于前台，false：没有任一个Swan进程处于前台
     */
    public static boolean hasForegroundSwanProcess() {
        boolean hasForeground = sForegroundSwanProcessCount > 0;
        return hasForeground;
    }

    public static boolean isPausedHostTTSBySwan() {
        return sPausedHostTTSBySwan;
    }

    private void onSwanProcessShow() {
    }

    private void onSwanProcessHide() {
        sPausedHostTTSBySwan = false;
        SwanHoverManager.hideHoverView();
    }

    @Override
    public void execCall(@NonNull Bundle params) {
        // Messages that reach any other process are ignored, so only the main process keeps these
        // counters.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        String action = params.getString("key_action");
        if (TextUtils.equals("swanProcessShowing", action)) {
            // Sets the count to exactly 1 instead of adding to it, and does not run the show
            // handler.
            sForegroundSwanProcessCount = 1;
        } else if (TextUtils.equals("swanProcessShow", action)) {
            sForegroundSwanProcessCount++;
            if (sForegroundSwanProcessCount == 1) {
                onSwanProcessShow();
            }
        } else if (TextUtils.equals("swanProcessHide", action)) {
            if (sForegroundSwanProcessCount > 0) {
                sForegroundSwanProcessCount--;
            }
            // This is also true when a hide arrives while the count is already zero, so the hide
            // handling can run more than once.
            if (sForegroundSwanProcessCount == 0) {
                onSwanProcessHide();
            }
        }
    }
}
