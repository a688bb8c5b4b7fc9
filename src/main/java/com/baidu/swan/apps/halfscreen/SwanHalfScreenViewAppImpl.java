/*
 * Embeds a half-screen mini-app view into a host Activity's content area and forwards that
 * Activity's lifecycle, key, permission and result events to it. loadApp inflates the view, builds
 * its runtime config from the supplied JSON and the src query, attaches it, and registers app-wide
 * activity and component observers. The observers forward events only for the attached Activity.
 * finish undoes all of this: it detaches the view, unregisters the observers, clears the external
 * listener lists, and restores the window flags and system UI visibility saved at attach time.
 * External listeners are stored in two lists, each guarded by synchronizing on the list itself,
 * and the view's own callbacks fan out to them.
 */
package com.baidu.swan.apps.halfscreen;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.api.interfaces.ISwanHalfScreenViewApp;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.embed.model.SwanAppRuntimeConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.cache.SwanAppCacheAPIManager;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.view.SwanAppHalfScreenView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 半屏的 app 实现类
 */
public class SwanHalfScreenViewAppImpl {

    private static final String TAG = SwanHalfScreenViewAppImpl.class.getSimpleName();
    private static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * These three are set together in the first-load branch of loadApp and nulled together in
     * finish. A non-null mActivity means a view is attached, and every forwarding method checks
     * mHalfScreenView before using it.
     */
    private SwanAppHalfScreenView mHalfScreenView;
    private ViewGroup mRootView;
    private Activity mActivity;

    /**
     * Holds the window state captured before attaching, so finish can put the host window back as
     * it was.
     */
    private ImmersionKeeper mImmersionKeeper;

    /**
     * Single instances, so the objects unregistered in finish are the same ones registered in
     * loadApp.
     */
    private ActivityLifecycleObserver mActivityLifecycleObserver = new ActivityLifecycleObserver();
    private ComponentCallbacks mComponentCallbacks = new ComponentCallbacks();

    /**
     * Lists of external listeners, each locked on itself in every read and write.
     */
    private List<ISwanHalfScreenViewApp.LifecycleCallback> mAppLifecycleCallbacks = new ArrayList<>();
    private List<ISwanHalfScreenViewApp.ViewChangeCallback> mAppViewChangeCallbacks =
            new ArrayList<>();

    /**
     * Given to the half-screen view; relays its close, full-screen and half-screen events to the
     * registered lifecycle listeners.
     */
    private ISwanHalfScreenViewApp.LifecycleCallback mAppLifecycleCallback =
            new ISwanHalfScreenViewApp.LifecycleCallback() {

                @Override
                public void onScreenClosed() {
                    SwanAppLog.d(TAG, "onScreenClosed");
                    // Takes a snapshot under the lock because finish clears
                    // mAppLifecycleCallbacks; iterating the live list after finish would notify
                    // nobody.
                    List<ISwanHalfScreenViewApp.LifecycleCallback> copyCallback;
                    synchronized (mAppLifecycleCallbacks) {
                        copyCallback = new ArrayList<>(mAppLifecycleCallbacks);
                    }

                    // Tears down before notifying, so listeners see an already detached instance.
                    finish();

                    for (ISwanHalfScreenViewApp.LifecycleCallback callback : copyCallback) {
                        SwanAppLog.d(TAG, "onScreenClosed:: callback: " + callback);
                        callback.onScreenClosed();
                    }
                }

                @Override
                public void onFullScreen() {
                    SwanAppLog.d(TAG, "onFullScreen");
                    // Dispatch runs while holding the lock. Because the lock is reentrant, a
                    // listener that registers or unregisters on the same thread during this loop
                    // changes the list mid-iteration and gets a ConcurrentModificationException.
                    synchronized (mAppLifecycleCallbacks) {
                        for (ISwanHalfScreenViewApp.LifecycleCallback callback : mAppLifecycleCallbacks) {
                            SwanAppLog.d(TAG, "onFullScreen:: callback: " + callback);
                            callback.onFullScreen();
                        }
                    }
                }

                @Override
                public void onHalfScreen() {
                    SwanAppLog.d(TAG, "onHalfScreen");
                    synchronized (mAppLifecycleCallbacks) {
                        for (ISwanHalfScreenViewApp.LifecycleCallback callback : mAppLifecycleCallbacks) {
                            SwanAppLog.d(TAG, "onHalfScreen:: callback: " + callback);
                            callback.onHalfScreen();
                        }
                    }
                }
            };

    /**
     * Given to the half-screen view; relays height animation and drag events to the registered
     * view-change listeners under their lock.
     */
    private ISwanHalfScreenViewApp.ViewChangeCallback mViewChangeCallback =
            new ISwanHalfScreenViewApp.ViewChangeCallback() {
                @Override
                public void onHeightAnimation(ISwanHalfScreenViewApp.AnimationEvent event) {
                    SwanAppLog.d(TAG, "onHeightAnimation:: event: " + event);
                    synchronized (mAppViewChangeCallbacks) {
                        for (ISwanHalfScreenViewApp.ViewChangeCallback callback : mAppViewChangeCallbacks) {
                            SwanAppLog.d(TAG, "onHeightAnimation::: callback: "
                                    + callback + ", event: " + event);
                            callback.onHeightAnimation(event);
                        }
                    }
                }

                @Override
                public void onHeightDrag(int defHeight, int curHeight) {
                    SwanAppLog.d(TAG, "onHeightDrag:: defHeight: "
                            + defHeight + ",curHeight: " + curHeight);
                    synchronized (mAppViewChangeCallbacks) {
                        for (ISwanHalfScreenViewApp.ViewChangeCallback callback : mAppViewChangeCallbacks) {
                            SwanAppLog.d(TAG, "onHeightDrag::: callback:: "
                                    + callback + ", defHeight: "
                                    + defHeight + ",curHeight: " + curHeight);
                            callback.onHeightDrag(defHeight, curHeight);
                        }
                    }
                }
            };

    /**
     * Does nothing when the activity, its window or decor view is missing, or when src is empty.
     */
    public void loadApp(Activity activity, String src, JSONObject swanData) {
        if (activity == null
                || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null
                || TextUtils.isEmpty(src)) {
            return;
        }

        // Loading into a different Activity first tears down the old one. For example, after
        // loading into A, a call with B runs finish (mActivity becomes null), and the next branch
        // then builds a fresh view for B.
        if (mActivity != activity && mActivity != null) {
            finish();
        }
        // First load, or load after finish: build everything. Otherwise the same Activity is
        // reused and only the config is replaced.
        if (mActivity == null) {
            mActivity = activity;
            mImmersionKeeper = new ImmersionKeeper(activity);
            // Captured before the view is attached, so recovery restores the pre-embedding window
            // state.
            mImmersionKeeper.storeConfig();

            // Inflated without a parent; the match-parent layout params are supplied in
            // addHalfViewToContent.
            mRootView = (ViewGroup) mActivity.getLayoutInflater()
                    .inflate(R.layout.swanapp_half_screen_activity, null);
            mHalfScreenView = mRootView.findViewById(R.id.swan_app_half_screen_container);

            mHalfScreenView.setLifecycleCallback(mAppLifecycleCallback);
            mHalfScreenView.setViewChangeCallback(mViewChangeCallback);
            mHalfScreenView.initView(mActivity, mRootView.findViewById(R.id.swan_app_half_activity_mask));

            SwanAppRuntimeConfig config =
                    mergeConfig(swanData, getConfigFromScheme(src));
            mHalfScreenView.setRuntimeConfig(config);

            // If the content container cannot be found, returns before registering observers and
            // before loading the app.
            if (!addHalfViewToContent()) {
                return;
            }
            SwanAppRuntime.getAppContext().registerActivityLifecycleCallbacks(mActivityLifecycleObserver);
            SwanAppRuntime.getAppContext().registerComponentCallbacks(mComponentCallbacks);
        } else {
            // Same Activity: keeps the existing view and only swaps its runtime config before
            // reloading.
            SwanAppRuntimeConfig config =
                    mergeConfig(swanData, getConfigFromScheme(src));
            mHalfScreenView.setRuntimeConfig(config);
        }

        mHalfScreenView.loadApp(src, mActivity);
    }

    /**
     * Reads the _baiduboxapp query parameter of src as a JSON object and parses its runtimeConfig
     * field. For example, src "x?_baiduboxapp={\"runtimeConfig\":...}" yields that field's value.
     * Returns null when the parameter is absent, and also when any exception occurs (the stack
     * trace is logged).
     */
    private SwanAppRuntimeConfig getConfigFromScheme(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        SwanAppRuntimeConfig config = null;

        Uri uri = Uri.parse(src);
        try {
            String baiduboxapp = uri.getQueryParameter("_baiduboxapp");
            if (TextUtils.isEmpty(baiduboxapp)) {
                return null;
            }
            JSONObject rootObj = new JSONObject(baiduboxapp);
            String configStr = rootObj.optString("runtimeConfig");
            config = SwanAppRuntimeConfig.parseFromJson(configStr);

        } catch (Exception e) {
            SwanAppLog.e(TAG, Log.getStackTraceString(e));
        }
        return config;
    }

    /**
     * Without swanData the scheme config is returned as is, possibly null. Otherwise swanData is
     * parsed, with the scheme config passed in as a second argument when one exists.
     */
    private SwanAppRuntimeConfig mergeConfig(JSONObject config,
                                             SwanAppRuntimeConfig schemeConfig) {
        if (config == null) {
            return schemeConfig;
        }
        SwanAppRuntimeConfig result = null;
        if (schemeConfig == null) {
            result = SwanAppRuntimeConfig.parseFromJson(config);
        } else {
            result = SwanAppRuntimeConfig.parseFromJson(config, schemeConfig);
        }
        return result;
    }

    /**
     * Overlays the root view on android.R.id.content, using -1 (MATCH_PARENT) for both width and
     * height, so it covers the whole content area.
     */
    private boolean addHalfViewToContent() {
        View decorView = mActivity.getWindow().getDecorView();
        if (decorView == null) {
            return false;
        }
        View contentView = decorView.findViewById(android.R.id.content);
        if (!(contentView instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) contentView).addView(mRootView, new ViewGroup.LayoutParams(-1, -1));
        return true;
    }

    /**
     * Returns true when there is no root view to remove, and false when the root has no ViewGroup
     * parent.
     */
    private boolean removeHalfViewFromContent() {
        if (mRootView == null) {
            return true;
        }
        ViewParent parent = mRootView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) parent).removeView(mRootView);
        return true;
    }

    /**
     * Always reports the P0 process, whatever the state.
     */
    public SwanAppProcessInfo getProcessInfo() {
        return SwanAppProcessInfo.P0;
    }

    /**
     * Order matters. The view is removed and observers are unregistered first, then the references
     * are nulled so every forwarding method becomes a no-op. Window state is restored last,
     * through the keeper's own Activity reference.
     */
    public void finish() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "finish");
        }
        removeHalfViewFromContent();

        SwanAppRuntime.getAppContext().unregisterActivityLifecycleCallbacks(mActivityLifecycleObserver);
        SwanAppRuntime.getAppContext().unregisterComponentCallbacks(mComponentCallbacks);

        synchronized (mAppViewChangeCallbacks) {
            mAppViewChangeCallbacks.clear();
        }
        synchronized (mAppLifecycleCallbacks) {
            mAppLifecycleCallbacks.clear();
        }

        mActivity = null;
        mRootView = null;
        mHalfScreenView = null;

        if (mImmersionKeeper != null) {
            mImmersionKeeper.recovery();
            mImmersionKeeper = null;
        }
    }

    /**
     * Returns false when no view is attached, so the caller can handle the result itself.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onActivityResult:: requestCode: " + requestCode +
                    ", resultCode: " + resultCode + ", data: " + data);
        }
        if (mHalfScreenView == null) {
            return false;
        }
        return mHalfScreenView.onActivityResult_2(requestCode, resultCode, data);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onKeyDown:: keyCode: " + keyCode + ", event: " + event);
        }

        if (mHalfScreenView == null) {
            return false;
        }

        // The view gets first chance at any key. Only an unconsumed BACK key falls through to
        // onBackPressed.
        if (mHalfScreenView.onKeyDown(keyCode, event)) {
            return true;
        }
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return onBackPressed();
        }
        return false;
    }

    public boolean onBackPressed() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onBackPressed");
        }
        if (mHalfScreenView == null) {
            return false;
        }
        // If the view does not consume back, the close animation is started. Either way, back is
        // reported consumed whenever a view is attached.
        if (mHalfScreenView.onBackPressed()) {
            return true;
        }
        mHalfScreenView.animAndFinish();
        return true;
    }

    /**
     * onResume, onPause, onStop, onStart and onDestroy are driven by ActivityLifecycleObserver for
     * the attached Activity, and do nothing once finish has nulled the view.
     */
    public void onResume() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onResume");
        }
        if (mHalfScreenView != null) {
            mHalfScreenView.onResume();
        }
    }

    public void onPause() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onPause");
        }
        if (mHalfScreenView != null) {
            mHalfScreenView.onPause();
        }
    }

    public void onStop() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onStop");
        }
        if (mHalfScreenView != null) {
            mHalfScreenView.onStop();
        }
    }

    public void onStart() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onStart");
        }
        if (mHalfScreenView != null) {
            mHalfScreenView.onStart();
        }
    }

    public void onDestroy() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onDestroy");
        }
        if (mHalfScreenView != null) {
            mHalfScreenView.onDestroy();
        }
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onConfigurationChanged:: newConfig: " + newConfig);
        }
        if (mHalfScreenView == null) {
            return;
        }

        mHalfScreenView.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onRequestPermissionsResult:: requestCode: " + requestCode +
                    ", permissions: " + Arrays.toString(permissions) +
                    ", grantResults: " + Arrays.toString(grantResults));
        }
        if (mHalfScreenView == null) {
            return;
        }

        mHalfScreenView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public ActivityResultDispatcher getResultDispatcher() {
        if (DEBUG) {
            SwanAppLog.d(TAG, "getResultDispatcher");
        }
        if (mHalfScreenView == null) {
            return null;
        }
        return mHalfScreenView.getResultDispatcher();
    }

    /**
     * The night-mode state is stored in the cache manager even when no view is attached; the view
     * is updated only if present.
     */
    public void onPostCreate() {
        boolean isNightMode = SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState();

        SwanAppCacheAPIManager.setNightModeState(isNightMode);

        if (mHalfScreenView != null) {
            mHalfScreenView.onNightModeCoverChanged(isNightMode, false);
        }
    }

    /**
     * Reached through ComponentCallbacks on the application context.
     */
    public void onTrimMemory(int level) {
        if (DEBUG) {
            SwanAppLog.d(TAG, "onTrimMemory:: level:" + level);
        }
        if (mHalfScreenView == null) {
            return;
        }

        mHalfScreenView.onTrimMemory(level);
    }

    /**
     * A null callback and an already present one (by equals) both return true without adding, so
     * each listener appears at most once.
     */
    public boolean registerViewChangeCallback(ISwanHalfScreenViewApp.ViewChangeCallback callback) {
        if (callback == null) {
            return true;
        }

        synchronized (mAppViewChangeCallbacks) {
            if (mAppViewChangeCallbacks.contains(callback)) {
                return true;
            }
            return mAppViewChangeCallbacks.add(callback);
        }
    }

    /**
     * A null callback returns true. Otherwise returns false when the callback was not registered.
     */
    public boolean unRegisterViewChangeCallback(ISwanHalfScreenViewApp.ViewChangeCallback callback) {
        if (callback == null) {
            return true;
        }
        synchronized (mAppViewChangeCallbacks) {
            return mAppViewChangeCallbacks.remove(callback);
        }
    }

    public boolean registerLifecycleCallback(ISwanHalfScreenViewApp.LifecycleCallback callback) {
        if (callback == null) {
            return true;
        }

        synchronized (mAppLifecycleCallbacks) {
            if (mAppLifecycleCallbacks.contains(callback)) {
                return true;
            }
            return mAppLifecycleCallbacks.add(callback);
        }
    }


    public boolean unRegisterLifecycleCallback(ISwanHalfScreenViewApp.LifecycleCallback callback) {
        if (callback == null) {
            return true;
        }
        synchronized (mAppLifecycleCallbacks) {
            return mAppLifecycleCallbacks.remove(callback);
        }
    }

    /**
     * Registered on the application context, so it receives configuration and trim-memory events
     * for the whole app; low-memory events are ignored.
     */
    private class ComponentCallbacks implements ComponentCallbacks2 {
        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            SwanHalfScreenViewAppImpl.this.onConfigurationChanged(newConfig);
        }

        @Override
        public void onLowMemory() {
            // not care
        }

        @Override
        public void onTrimMemory(int level) {
            SwanHalfScreenViewAppImpl.this.onTrimMemory(level);
        }
    }

    /**
     * Registered app-wide, so each handler first filters by identity against mActivity. Events
     * from other activities, or arriving after finish nulls mActivity, are dropped.
     */
    private class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // do nothing
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (activity != mActivity) {
                return;
            }
            // onDestroy must reach the view before finish nulls mHalfScreenView; in the reverse
            // order the view would never be destroyed.
            SwanHalfScreenViewAppImpl.this.onDestroy();
            SwanHalfScreenViewAppImpl.this.finish();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (activity != mActivity) {
                return;
            }
            SwanHalfScreenViewAppImpl.this.onPause();
        }

        @Override
        public void onActivityPostCreated(@NonNull Activity activity,
                                          @Nullable Bundle savedInstanceState) {
            if (activity != mActivity) {
                return;
            }
            SwanHalfScreenViewAppImpl.this.onPostCreate();
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (activity != mActivity) {
                return;
            }
            SwanHalfScreenViewAppImpl.this.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            // do nothing
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            if (activity != mActivity) {
                return;
            }
            SwanHalfScreenViewAppImpl.this.onStart();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (activity != mActivity) {
                return;
            }
            SwanHalfScreenViewAppImpl.this.onStop();
        }
    }


    private class ImmersionKeeper {
        /**
         * Keeps its own Activity reference, separate from the outer field, so recovery still works
         * after finish has nulled the outer mActivity.
         */
        private Activity mActivity;

        private boolean mHasStored = false;
        private int mStoredFlags;
        private int mStoredUiVisibility;

        public ImmersionKeeper(Activity activity) {
            mActivity = activity;
        }

        @UiThread
        public void storeConfig() {
            if (mActivity.getWindow() == null) {
                return;
            }
            // Snapshots the window flags and the decor view's system UI visibility.
            mStoredFlags = mActivity.getWindow().getAttributes().flags;
            mStoredUiVisibility = mActivity.getWindow().getDecorView().getSystemUiVisibility();
            mHasStored = true;
        }

        @UiThread
        public void recovery() {
            if (mActivity.getWindow() == null) {
                return;
            }

            // Without a stored snapshot, nothing is applied, so default zero fields are never
            // written to the window. The flag is reset after a restore, making a second recovery a
            // no-op.
            if (!mHasStored) {
                return;
            }
            // Copies the current attributes and replaces only the flags, leaving every other
            // window attribute as it is now.
            final WindowManager.LayoutParams attrs = new WindowManager.LayoutParams();
            attrs.copyFrom(mActivity.getWindow().getAttributes());
            attrs.flags = mStoredFlags;
            mActivity.getWindow().setAttributes(attrs);

            mActivity.getWindow().getDecorView().setSystemUiVisibility(mStoredUiVisibility);

            mHasStored = false;
        }
    }
}
