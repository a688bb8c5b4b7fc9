/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcherHolder;

/**
 * A view that shows a mini-program inside a host page and takes the page's life events.
 */
public interface ISwanEmbed extends ActivityResultDispatcherHolder {
    void loadApp(String launchScheme, Activity activity);

    void loadApp(Bundle launchData, Activity activity);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

    boolean onBackPressed();

    void onTrimMemory(int level);

    boolean onActivityResult_2(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
