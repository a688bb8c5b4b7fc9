/*
 * Decides whether a mini program may stay visible over the lock screen and otherwise asks the lock
 * screen service from SwanAppRuntime to unlock. All unlock requests go through unlockScreen. It
 * picks an Activity, optionally checks that the app is in the foreground, arms an optional timeout
 * and hands the service a callback. The callback classes in this package make sure the caller
 * hears only one result. setShowWhenLockedIfNecessary and onSwanFrameResume react to activity
 * setup and page resume, and push the task to the back when the unlock fails. unlockScreenSync
 * wraps the asynchronous path in a latch for worker threads. Page paths are compared after
 * SwanAppUrlUtils.delParamsAndFileSeparator, with a bare root path mapped to the first page.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppActivity;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.interfaces.ISwanLockScreen;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.lifecycle.SwanAppLifecycle;
import com.baidu.swan.apps.process.lifecycle.MainProcessLifecycleObserver;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.SwanProperties;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 锁屏交互类
 */
public class LockScreenHelper implements SwanProperties {
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "LockScreenHelper";

    /**
     * 请求解锁超时的默认时间
     */
    public static final int UNLOCK_TIMEOUT_DEFAULT = 10 * 1000;

    /**
     * 同步解锁时等待解锁结果的最长时间
     */
    public static final int THREAD_AWAIT_TIMEOUT = UNLOCK_TIMEOUT_DEFAULT + 3 * 1000;

    /**
     * 不设超时, 一直等待解锁结果
     */
    public static final int UNLOCK_TIMEOUT_NO_LIMIT = -1;

    /**
     * 根路径修正时需要被修正的无效对比路径
     */
    private static final String INVALID_COMPARE_PATH = File.separator;

    /**
     * 设置锁屏显示时屏幕是否处于锁定状态
     */
    public static boolean sLockingSafeMode;

    /**
     * 锁屏解锁逻辑入口, 带默认超时, 仅在前台时请求解锁
     *
     * @param context  为空或非 Activity 时用当前小程序代替
     * @param callback 结果回调
     */
    public static void unlockScreenWithTimeoutFallback(@Nullable Context context,
                                                       @NonNull TypedCallback<Boolean> callback) {
        // Uses the 10 000 ms default and forceUnlock false. In the background the callback gets
        // false at once, and if the service never answers it gets false after 10 s.
        unlockScreen(context, UNLOCK_TIMEOUT_DEFAULT, false, callback);
    }

    /**
     * 锁屏解锁的同步方法
     *
     * 注意: 此方法会阻塞等待解锁结果, 在主线程中调用时直接返回 false
     *
     * @param context 为空或非 Activity 时用当前小程序代替
     * @return 解锁结果
     */
    public static boolean unlockScreenSync(@Nullable Context context) {
        // This is checked before the thread test, so an unlocked device reports true even on the
        // main thread.
        if (!isScreenLocked()) {
            return true;
        }
        // The unlock request is posted to the UI thread, so blocking the main thread on the latch
        // would keep that request from running; failure is reported instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }

        // One count: UnlockSyncCallback counts down once it has stored the result in unlockResult.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean unlockResult = new AtomicBoolean(false);
        SwanAppUtils.postOnUi(new UnlockSyncRunnable(context, unlockResult, latch));
        try {
            // Waits up to 13 000 ms (10 000 default unlock timeout plus 3 000), so the timeout
            // fallback inside the async path has time to report first. If the wait expires or is
            // interrupted, the method returns whatever unlockResult holds, which is false unless
            // the callback already ran.
            latch.await(THREAD_AWAIT_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return unlockResult.get();
    }

    /**
     * 小程序页面 resume 时, 若处于锁屏且当前页面不是锁屏启动页面, 则请求解锁;
     * 解锁失败时将任务栈移到后台
     */
    public static void onSwanFrameResume(Activity activity) {
        if (!isScreenLocked()) {
            return;
        }
        String curSwanAppPage = SwanAppController.getInstance().getCurSwanAppsPage();
        // Both sides of the later comparison go through the same stripping. An empty page leaves
        // nothing to compare, so no unlock is requested.
        String compareCurPage = SwanAppUrlUtils.delParamsAndFileSeparator(curSwanAppPage);
        if (TextUtils.isEmpty(compareCurPage)) {
            return;
        }

        // With no current SwanApp the launch path is null, which never equals a non-empty page, so
        // the unlock goes ahead.
        if (TextUtils.equals(compareCurPage, getLockScreenLaunchPath(SwanApp.getOrNull()))) {
            // 当前页面即锁屏启动页面, 不处理
            return;
        }
        // forceUnlock true skips the foreground check, and the negative timeout arms no fallback,
        // so only the service's own answer ends the request. On failure, ResumeUnlockCallback
        // moves the task to the back.
        unlockScreen(activity, UNLOCK_TIMEOUT_NO_LIMIT, true, new ResumeUnlockCallback());
    }

    /**
     * 重置控制字段
     */
    public static void resetLockingSafeMode() {
        // Clears the flag recorded in setShowWhenLockedIfNecessary, so isLockingSafeMode returns
        // false afterwards.
        sLockingSafeMode = false;
    }

    /**
     * 按启动参数设置或清除锁屏时显示 Activity, 不能在锁屏上显示时请求解锁
     */
    public static void setShowWhenLockedIfNecessary(SwanAppActivity activity, Bundle savedInstanceState) {
        // Nothing is done for an activity that is finishing or destroyed, and sLockingSafeMode
        // keeps its previous value in that case.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ISwanLockScreen lockScreen = SwanAppRuntime.getSwanLockScreen();
        // savedInstanceState must be non-null here, because couldLaunchWhenLocked reads from it
        // without a check.
        boolean shouldSet = couldLaunchWhenLocked(savedInstanceState);
        boolean result;
        if (shouldSet) {
            // A false return from setup means showing over the lock screen could not be set, which
            // triggers the unlock request below.
            result = lockScreen.setupShowActivityWhenLockedIfNecessary(activity);
        } else {
            result = lockScreen.clearShowActivityWhenLockedIfNecessary(activity);
        }
        // Records whether the device is locked at setup time; the flag stays until
        // resetLockingSafeMode clears it.
        sLockingSafeMode = lockScreen.isLocked(activity);

        if (DEBUG) {
            new StringBuilder().append("setShowWhenLocked: locking=").append(sLockingSafeMode)
                    .append(" should=").append(shouldSet).append(" result=").append(result);
        }
        // An unlock is needed when the page is not allowed over the lock screen or setting the
        // flag failed, and only while the device is still locked. It is forced and uses the 10 s
        // default, and a failure or timeout ends in ShowWhenLockedCallback moving the task to the
        // back.
        if (!shouldSet || !result) {
            // 无法在锁屏上显示时请求解锁
            if (lockScreen.isLocked(activity)) {
                unlockScreen(activity, UNLOCK_TIMEOUT_DEFAULT, true, new ShowWhenLockedCallback());
            }
        }
    }

    /**
     * 判断小程序是否允许在锁屏状态下显示
     *
     * 启动参数中需带有锁屏启动路径; 若栈顶页面正是该路径, 还需其 Fragment 位于栈顶
     */
    public static boolean couldLaunchWhenLocked(Bundle savedInstanceState) {
        // When the device is not locked, false makes the caller clear the show-when-locked flag
        // rather than set it.
        if (!isScreenLocked()) {
            return false;
        }
        // The launch must carry a path under the key lockScreenLaunchPath; a missing or empty
        // value forbids showing over the lock screen.
        String prePage = savedInstanceState.getString("lockScreenLaunchPath");
        if (TextUtils.isEmpty(prePage)) {
            return false;
        }
        ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        // A missing container, page manager, top Swan fragment or page leaves nothing to
        // contradict the launch path, so each such case allows the launch.
        if (swanFrameContainer == null) {
            return true;
        }
        ISwanPageManager pageManager = swanFrameContainer.getSwanPageManager();
        if (pageManager == null) {
            return true;
        }
        SwanAppFragment targetFragment = pageManager.getTopSwanAppFragment();
        if (targetFragment == null) {
            return true;
        }
        String fragmentPage = targetFragment.getCurSwanAppPageParams().getPage();
        String compareFragmentPage = SwanAppUrlUtils.delParamsAndFileSeparator(fragmentPage);
        if (TextUtils.isEmpty(compareFragmentPage)) {
            return true;
        }
        // Example: a prePage of "/" is first turned into the stripped first page URL. If the top
        // Swan fragment shows that page, the launch is allowed only when the same fragment is also
        // what getTopFragment returns. A different page returns true.
        if (TextUtils.equals(compareFragmentPage, transPathForRoot(prePage))) {
            boolean res = targetFragment == pageManager.getTopFragment();
            if (DEBUG) {
                new StringBuilder().append("couldLaunchWhenLocked: return ").append(res)
                        .append(" by isSwanFragmentOnTop status");
            }
            return res;
        }
        return true;
    }

    /**
     * 请求解锁
     *
     * @param context     为空或非 Activity 时用当前小程序的 Activity
     * @param timeout     超时时间(毫秒), 不大于 0 时不设超时
     * @param forceUnlock 为 false 时仅在前台才请求解锁
     * @param callback    onCallback 参数为解锁成功与否
     */
    public static void unlockScreen(@Nullable Context context,
                                    int timeout,
                                    boolean forceUnlock,
                                    @NonNull TypedCallback<Boolean> callback) {
        // isLocked gets the context as passed, before it is swapped for an Activity. When not
        // locked, success is reported synchronously on the caller's thread.
        if (!SwanAppRuntime.getSwanLockScreen().isLocked(context)) {
            // 非锁屏环境不需要请求解锁
            callback.onCallback(true);
            return;
        }
        Activity topActivity;
        // A null or non-Activity context falls back to the current Swan activity.
        if (context instanceof Activity) {
            topActivity = (Activity) context;
        } else {
            topActivity = Swan.get().getActivity();
        }
        // 没有可用的 Activity 时视为解锁失败
        if (topActivity == null) {
            callback.onCallback(false);
            return;
        }

        if (!forceUnlock) {
            // Foreground is judged per process: the main process uses its own lifecycle observer,
            // and other processes use the SwanApp lifecycle.
            boolean isMainFg = ProcessUtils.isMainProcess() ? MainProcessLifecycleObserver.isMainProcessForeground()
                    : SwanAppLifecycle.get().isForeground();
            if (!isMainFg) {
                callback.onCallback(false);
                return;
            }
        }

        // Shared by TimeoutRunnable and UnlockCallback. Whichever calls getAndSet first delivers
        // its result and the other returns silently, so the caller's callback runs once.
        AtomicBoolean isCallbackInvoked = new AtomicBoolean(false);
        // Zero or negative timeouts, including UNLOCK_TIMEOUT_NO_LIMIT, arm no fallback. A timeout
        // of 10 000 posts a TimeoutRunnable that reports false after 10 s unless UnlockCallback
        // removes it first.
        TimeoutRunnable timeoutRunnable = timeout <= 0
                ? null
                : new TimeoutRunnable(isCallbackInvoked, callback);
        if (timeoutRunnable != null) {
            SwanAppUtils.getHandler().postDelayed(timeoutRunnable, timeout);
        }
        // The service answers through UnlockCallback, which cancels the pending timeout and
        // forwards the result on the UI thread.
        SwanAppRuntime.getSwanLockScreen().unLock(topActivity,
                new UnlockCallback(
                        isCallbackInvoked,
                        timeoutRunnable,
                        callback));
    }

    /**
     * 获取小程序配置的锁屏启动路径, 根路径转换为首页路径
     */
    public static String getLockScreenLaunchPath(@Nullable SwanApp swanApp) {
        // A null SwanApp gives null, and a configured path equal to File.separator becomes the
        // first page path.
        return transPathForRoot(swanApp != null ? swanApp.getInfo().getLockScreenLaunchPath() : null);
    }

    /**
     * 是否是锁屏状态
     */
    public static boolean isScreenLocked() {
        // Checks against the application context, so callers need no Activity.
        return SwanAppRuntime.getSwanLockScreen().isLocked(AppRuntime.getAppContext());
    }

    /**
     * Returns whether swan application is locking safe mode.
     *
     * @return boolean indicates locking safe mode
     */
    public static boolean isLockingSafeMode() {
        return sLockingSafeMode;
    }

    /**
     * Maps a bare root path to a comparable page. On Android File.separator is "/", so "/" becomes
     * the first page URL after delParamsAndFileSeparator. Any other value, including null, is
     * returned unchanged.
     */
    public static String transPathForRoot(@Nullable String activityPath) {
        if (TextUtils.equals(activityPath, INVALID_COMPARE_PATH)) {
            return SwanAppUrlUtils.delParamsAndFileSeparator(
                    SwanAppController.getInstance().getFirstPageUrl());
        }
        return activityPath;
    }
}
