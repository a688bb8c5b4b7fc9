/*
 * Stand-in for the mini-program (swan) engine's embed wrapper view: a frame around the page's
 * embed view, handing the host's lifecycle calls on to it.
 */
package com.baidu.swan.apps.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.baidu.swan.apps.embed.model.SwanAppRuntimeConfig;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;

/**
 * A frame that holds a mini-program's embed view (its child with the id swan_app_embed_view) and
 * passes the host activity's lifecycle to it.
 */
public class SwanAppEmbedWrapperView extends FrameLayout {
    public SwanAppRuntimeConfig mAppRuntimeConfig;
    public SwanAppEmbedView mSwanAppEmbedView;

    public SwanAppEmbedWrapperView(Context context) {
        super(context);
    }

    public SwanAppEmbedWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwanAppEmbedWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends an event to the host; the host is told nothing here.
     */
    public void sendEventToHost(String event) {
    }

    public void loadApp(Bundle launchData, Activity activity) {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.loadApp(launchData, activity);
        }
    }

    public ActivityResultDispatcher getResultDispatcher() {
        return mSwanAppEmbedView != null ? mSwanAppEmbedView.getResultDispatcher() : null;
    }

    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return mSwanAppEmbedView != null && mSwanAppEmbedView.onActivityResult_2(requestCode, resultCode, data);
    }

    public boolean onBackPressed() {
        return mSwanAppEmbedView != null && mSwanAppEmbedView.onBackPressed();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mSwanAppEmbedView != null && mSwanAppEmbedView.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onConfigurationChanged(newConfig);
        }
    }

    public void onStart() {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onStart();
        }
    }

    public void onResume() {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onResume();
        }
    }

    public void onPause() {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onPause();
        }
    }

    public void onStop() {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onStop();
        }
    }

    public void onDestroy() {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onDestroy();
        }
    }

    public void onTrimMemory(int level) {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onTrimMemory(level);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    public void loadApp(String launchScheme, Activity activity) {
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.loadApp(launchScheme, activity);
        }
    }
}
