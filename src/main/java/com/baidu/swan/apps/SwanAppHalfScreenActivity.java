/*
 * Hosts a half-screen view inside an activity and forwards nearly every lifecycle, input, result,
 * permission and configuration callback to that view. onCreate validates the launching intent,
 * inflates the layout, wires the lifecycle callback so a closed screen finishes the activity,
 * applies an optional runtime config from the "runtimeConfig" extra and asks the view to load the
 * app; onNewIntent repeats validation and loading for a reused instance. Most forwarders
 * dereference mHalfScreenView directly, so they rely on onCreate having assigned it, while
 * onDestroy checks for null because an invalid intent finishes the activity before the view is
 * looked up.
 */
package com.baidu.swan.apps;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcherHolder;
import com.baidu.searchbox.process.ipc.util.TranslucentUtils;
import com.baidu.swan.api.interfaces.ISwanHalfScreenViewApp;
import com.baidu.swan.apps.core.turbo.SwanAppCoreRuntime;
import com.baidu.swan.apps.core.turbo.cpu.SwanCpuBoosterWrapper;
import com.baidu.swan.apps.embed.model.SwanAppRuntimeConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.cache.SwanAppCacheAPIManager;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.util.SwanAppIntentUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.SwanAppHalfScreenView;

/**
 * 用于承载小程序半窗模式的 Activity
 */
public class SwanAppHalfScreenActivity extends Activity implements ActivityResultDispatcherHolder {
    public static final String COMPONENT_NAME =
            "com.baidu.swan.apps.SwanAppHalfScreenActivity";
    public SwanAppHalfScreenView mHalfScreenView;
    /**
     * Created with the field initializer so it holds this activity; onCreate hands it to the view.
     */
    public ISwanHalfScreenViewApp.LifecycleCallback mLifecycleCallback = new HalfScreenLifecycleCallback(this);

    /**
     * Rejects a null intent, one that SwanAppIntentUtils refuses, or one whose explicit component
     * class does not start with COMPONENT_NAME; because the match is a prefix,
     * "com.baidu.swan.apps.SwanAppHalfScreenActivity2" would also pass.
     */
    private boolean isInvalidIntent(Intent intent) {
        if (intent == null) {
            return true;
        }

        if (SwanAppIntentUtils.checkIntentRefuseService(intent)) {
            return true;
        }
        // An intent without an explicit component is accepted
        ComponentName cn = intent.getComponent();
        return cn != null && !cn.getClassName().startsWith(COMPONENT_NAME);
    }

    public SwanAppHalfScreenView getHalfScreenView(){
        return mHalfScreenView;
    }

    public SwanAppProcessInfo getProcessInfo(){
        // Fixed to P0; onCreate passes it to SwanAppProcessInfo.init before super.onCreate runs.
        return SwanAppProcessInfo.P0;
    }


    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        // Results for requests started through this dispatcher are routed by the view.
        return mHalfScreenView.getResultDispatcher();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view gets the first chance at the result; default handling runs only when it reports
        // the result as unhandled.
        if (mHalfScreenView.onActivityResult_2(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the view does not consume back, it animates out and finishes instead of calling
        // super, so the default immediate finish never runs.
        if (mHalfScreenView.onBackPressed()) {
            return;
        }

        mHalfScreenView.animAndFinish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mHalfScreenView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SwanCpuBoosterWrapper.startBooster();
        SwanAppProcessInfo.init(getProcessInfo());
        // The requested orientation is released before super.onCreate and the returned value is
        // reapplied right after it.
        int thisRequestedOrientation = SwanAppUtils.releaseFixedOrientation(this);
        super.onCreate(savedInstanceState);
        SwanAppUtils.fixedOrientation(this, thisRequestedOrientation);
        SwanAppUtils.changeScreenOrientation(this);
        Intent intent = getIntent();
        // Finishing here skips setContentView, so mHalfScreenView stays null for the rest of this
        // instance.
        if (isInvalidIntent(intent)) {
            finish();
            return;
        }
        SwanAppCoreRuntime.V8MasterSwitcher.updateSwitcherForNext(intent);
        // Only on API level 26 is the activity converted from translucent before its content is
        // set.
        if (Build.VERSION.SDK_INT == 26) {
            TranslucentUtils.convertFromTranslucent(this);
        }
        setContentView(R.layout.swanapp_half_screen_activity);
        SwanAppUIUtils.applyImmersion(this);
        Bundle bundle = intent.getExtras();
        mHalfScreenView = findViewById(R.id.swan_app_half_screen_container);
        mHalfScreenView.setLifecycleCallback(mLifecycleCallback);
        mHalfScreenView.initView(this, findViewById(R.id.swan_app_half_activity_mask));
        // The runtime config is set only when extras exist, but loadApp still runs with a null
        // bundle.
        if (bundle != null) {
            mHalfScreenView.setRuntimeConfig(
                    SwanAppRuntimeConfig.parseFromJson(bundle.getString("runtimeConfig")));
        }
        mHalfScreenView.loadApp(bundle, this);
    }

    @Override
    public void onDestroy() {
        // Tears down the view after super; the null check covers instances that finished on an
        // invalid intent.
        super.onDestroy();
        if (mHalfScreenView != null) {
            mHalfScreenView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the view first and reach the default handling only when the view does
        // not consume them.
        if (mHalfScreenView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An invalid intent finishes the already running instance rather than just being ignored.
        if (isInvalidIntent(intent)) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mHalfScreenView.setRuntimeConfig(
                    SwanAppRuntimeConfig.parseFromJson(bundle.getString("runtimeConfig")));
        }
        mHalfScreenView.loadApp(intent.getExtras(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHalfScreenView.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The current night-mode switch state is cached in SwanAppCacheAPIManager and pushed to
        // the view once creation completes.
        boolean previous = SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState();
        SwanAppCacheAPIManager.setNightModeState(previous);
        mHalfScreenView.onNightModeCoverChanged(previous, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the default handling first, then to the view.
        mHalfScreenView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Like the other lifecycle forwarders, super runs before the view is notified.
        super.onResume();
        mHalfScreenView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mHalfScreenView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mHalfScreenView.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mHalfScreenView.onTrimMemory(level);
    }

}
