/*
 * Hosts a mini-program inside an embedded view. init reads the launch URL from the intent extra,
 * keeps its "fr" query parameter, hides the frame menu, places the action bar below the status bar
 * and loads the app. Start, resume, pause, stop, destroy, configuration, permission, memory-trim,
 * key and back events are forwarded to the embedded view, which may consume activity results, back
 * presses and key presses before the base activity sees them. onCreate flags another SwanActivity
 * and the main screen's business fragment to reload; a flagged SwanActivity reloads its URL on its
 * next restart.
 */
package com.baidu.newbridge.application.swan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.swan.utils.OnSwanPathListener;
import com.baidu.newbridge.debug.view.Debug;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.utils.DeviceTypeUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcherHolder;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.framework.SwanFrameConfig;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 小程序容器页
 */

public class SwanActivity extends BaseFragActivity implements ActivityResultDispatcherHolder, IScreenShot {


    /**
     * Embedded mini-program view taken from the layout; it is null until init runs, which is why
     * the callbacks below check it before forwarding.
     */
    public SwanAppEmbedView mSwanAppEmbedView;
    public View swanLayout;
    public String url;
    /**
     * Set by another SwanActivity's onCreate, then read and cleared in onRestart.
     */
    public boolean shouldReLoad;

    public static final String INTENT_URL = "INTENT_SWAN_URL";
    public static final String APP_KEY = "YOUR_SWAN_APP_KEY";
    public static final String APP_SWAN_URL = "aiqicha://swan/" + APP_KEY;

    /**
     * Holds the "fr" query parameter of the launch URL; it starts empty but becomes null when the
     * URL has no such parameter, since getQueryParameter returns null then.
     */
    public String frKey = "";

    public String getFrKey() {
        return frKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_swan;
    }

    @Override
    public void init() {
        mSwanAppEmbedView = findViewById(R.id.swan_view);
        swanLayout = findViewById(R.id.swanLayout);

        SwanFrameConfig frameConfig = new SwanFrameConfig();
        frameConfig.isHideMenu = true;
        // The action bar's top margin equals the status bar height, so a 24 px status bar gives a
        // 24 px margin.
        frameConfig.actionBarTopMargin = ResourcesManager.getStatusBarHeight();
        mSwanAppEmbedView.setFrameConfig(frameConfig);
        try {
            // Any exception while reading the extra or parsing it is printed and swallowed; url
            // and frKey keep what they held, and loadApp below still runs.
            url = getStringParam(INTENT_URL);
            Uri uri = Uri.parse(url);
            frKey = uri.getQueryParameter("fr");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSwanAppEmbedView.loadApp(url, this);
        Debug.getInstance().onResume(this);
        DeviceTypeUtils.changeViewPadding(swanLayout);
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void initEvent() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Flags the activity that getActivityByClassName returns for this class's simple name, so
        // it reloads its app the next time onRestart runs.
        Activity swanActivity = getActivityByClassName(getClass().getSimpleName());
        if (swanActivity instanceof SwanActivity) {
            ((SwanActivity) swanActivity).setShouldReLoad(true);
        }
        // Also flags the business fragment of the main screen, reached through MainFastActivity,
        // but only when the main activity and the fragment both exist.
        Activity mainFastActivity = getActivityByClassName(MainFastActivity.class.getSimpleName());
        if (mainFastActivity instanceof MainFastActivity) {
            MainActivity mainActivity = ((MainFastActivity) mainFastActivity).getMainActivity();
            if (mainActivity != null && mainActivity.getBusinessFragment() != null) {
                mainActivity.getBusinessFragment().setShouldReLoad(true);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onDestroy();
        }
        // Drops the listener reference so it is not held after destruction.
        if (onSwanPathListener != null) {
            onSwanPathListener = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the embedded view consumes a result, handling ends here; only results it declines
        // reach the base activity.
        if (mSwanAppEmbedView != null && mSwanAppEmbedView.onActivityResult_2(requestCode, resultCode,
                data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        // Unlike activity results, permission results go to both the base activity and the
        // embedded view.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only after a newer SwanActivity was created. The flag is cleared once the reload
        // runs.
        if(TextUtils.isEmpty(url) || !shouldReLoad) return;
        // Cleared before reloading so that one flag causes exactly one reload.
        shouldReLoad = false;
        //需要时重新加载小程序
        mSwanAppEmbedView.loadApp(url,this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onTrimMemory(level);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSwanAppEmbedView != null) {
            mSwanAppEmbedView.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // The embedded view gets the back press first; the base activity handles it only when the
        // view returns false.
        if (mSwanAppEmbedView != null && mSwanAppEmbedView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys follow the same pattern: when the embedded view returns true, the event counts as
        // handled.
        if (mSwanAppEmbedView != null && mSwanAppEmbedView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public OnSwanPathListener onSwanPathListener;

    public OnSwanPathListener getOnSwanPathListener() {
        return onSwanPathListener;
    }

    public void setOnSwanPathListener(OnSwanPathListener onSwanPathListener) {
        this.onSwanPathListener = onSwanPathListener;
    }

    /**
     * @return 返回Activity结果分发器
     */
    @Override
    @Nullable
    public ActivityResultDispatcher getResultDispatcher() {
        // Before init has found the view, there is no dispatcher and null is returned.
        if (mSwanAppEmbedView != null) {
            return mSwanAppEmbedView.getResultDispatcher();
        }
        return null;
    }

    @Override
    public List<View> getScreenView() {
        // The embedded view is the only view returned; if init has not run, the list holds a
        // single null entry.
        List<View> list = new ArrayList<View>();
        list.add(mSwanAppEmbedView);
        return list;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    public SwanAppEmbedView getSwanAppEmbedView() {
        return mSwanAppEmbedView;
    }

    public String getUrl() {
        return url;
    }

    public void setShouldReLoad(boolean shouldReLoad) {
        this.shouldReLoad = shouldReLoad;
    }
}
