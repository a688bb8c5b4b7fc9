/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 * No mini-program runs: loading an app shows nothing, and every key, result and back press is left to the host.
 */
package com.baidu.swan.apps.embed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.embed.page.SwanPageManager;
import com.baidu.swan.apps.framework.SwanFrameConfig;

/**
 * Runs a mini-program inside an embed view.
 */
public class SwanEmbedContainer {
    private final SwanPageManager pageManager = new SwanPageManager();
    private final ActivityResultDispatcher resultDispatcher = new ActivityResultDispatcher();
    private SwanFrameConfig frameConfig;

    public void setFrameConfig(SwanFrameConfig frameConfig) {
        this.frameConfig = frameConfig;
    }

    public void loadApp(Bundle launchData, Activity activity) {
    }

    public boolean isBackground() {
        return false;
    }

    public boolean isContainerFinishing() {
        return false;
    }

    public SwanPageManager getSwanPageManager() {
        return pageManager;
    }

    public ActivityResultDispatcher getResultDispatcher() {
        return resultDispatcher;
    }

    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onTrimMemory(int level) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
