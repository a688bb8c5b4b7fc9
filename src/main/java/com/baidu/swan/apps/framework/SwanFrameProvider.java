/*
 * Connects one host container, either an activity or an embedded view, to the app runtime reached
 * through Swan.get(), and owns the SwanActivityFrame that renders the running app. bindEvent
 * subscribes handlers for runtime events such as app occupied, app updated, package maintain
 * finish and web-mode launch. Most of those handlers end in updateFrame, which builds or swaps the
 * frame through SwanAppFrameFactory and hands it the recorded life state. Container callbacks
 * (onStart, onResume, onPause, onStop, onDestroy) only record a FrameLifeState and push it to the
 * frame, so a frame built later still starts in the right state. Frame creation, swapping,
 * teardown and state pushes all lock on the provider instance.
 */
package com.baidu.swan.apps.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcherHolder;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.webview.impl.SwanAppKernelAdapterProducer;
import com.baidu.swan.apps.api.module.lockscreen.LockScreenHelper;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.console.debugger.localdebug.LocalDebugViewHelper;
import com.baidu.swan.apps.core.fragment.SwanAppWebModeFragment;
import com.baidu.swan.apps.core.launchtips.monitor.memory.SwanAppMemoryMonitor;
import com.baidu.swan.apps.core.turbo.SwanAppCoreRuntime;
import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.event.message.SwanAppLifecycleMessage;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.SwanGameRuntime;
import com.baidu.swan.apps.launch.error.LaunchError;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.launch.model.property.Properties;
import com.baidu.swan.apps.launch.tracer.LaunchTracer;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.lifecycle.SwanAppLifecycle;
import com.baidu.swan.apps.monitor.SwanAppArrivalMonitor;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.SwanAppUnArrivalTimer;
import com.baidu.swan.apps.process.messaging.service.SwanAppPreloadHelper;
import com.baidu.swan.apps.res.widget.floatlayer.FloatLayer;
import com.baidu.swan.apps.runtime.EventSubscriber;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.SwanContext;
import com.baidu.swan.apps.runtime.SwanEvent;
import com.baidu.swan.apps.runtime.SwanProperties;
import com.baidu.swan.apps.scheme.actions.route.FirstPageAction;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.record.SwanAppAuthRecordManager;
import com.baidu.swan.apps.setting.opendata.OpenData;
import com.baidu.swan.apps.stability.SwanAppStabilityDataUtil;
import com.baidu.swan.apps.statistic.SwanAppLaunchUbc;
import com.baidu.swan.apps.statistic.SwanAppRouteUbc;
import com.baidu.swan.apps.statistic.SwanAppStatsUtils;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppStabilityEvent;
import com.baidu.swan.apps.statistic.event.SwanAppUBCEvent;
import com.baidu.swan.apps.system.memory.TrimMemoryDispatcher;
import com.baidu.swan.apps.system.memory.TrimMemoryDispatcherHolder;
import com.baidu.swan.apps.textarea.SoftKeyboardHelper;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.trace.Tracer;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.SwanOnHideIdentify;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.util.typedbox.TypedMapping;
import com.baidu.swan.apps.view.SwanAppLoadingView;
import com.baidu.swan.apps.web.SwanWebModeController;
import com.baidu.swan.apps.web.SwanWebModeUtils;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.node.common.SwanWebModeAppManager;
import com.baidu.swan.pms.node.host.HostNodeDataManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Per-container state: the current frame, the loading view, the recorded life state, and flags for
 * resume, background and destroy. Event callbacks, main-handler runnables and lifecycle calls all
 * reach the frame, and the frame-changing paths lock on this instance.
 */
public class SwanFrameProvider implements SwanProperties, ActivityResultDispatcherHolder, TrimMemoryDispatcherHolder {
    /**
     * Codes for which control started a back action. Nothing in this class reads them; they are
     * public for callers.
     */
    public static final int BACK_TYPE_DIALOG = 5;
    public static final int BACK_TYPE_MENU = 4;
    public static final int BACK_TYPE_SLIDE = 3;
    public static final int BACK_TYPE_SYSTEM = 1;
    public static final int BACK_TYPE_TITLE_BAR = 2;
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    /**
     * Left non-final, and worth 1000 ms by default. onAppMaintainFinish waits this long before it
     * checks availability again and exits.
     */
    public static long DELAY_TIME_FOR_LAUNCH_FAIL = TimeUnit.SECONDS.toMillis(1);
    /**
     * Exit-source codes. The delayed launch-failure exits in onAppMaintainFinish pass
     * FROM_BACK_PRESS (2), and closeSwanApp passes 1, the same value as FROM_TITLE_BAR.
     */
    public static final int FROM_BACK_PRESS = 2;
    public static final int FROM_LOADING_BACK_PRESS = 4;
    public static final int FROM_LOADING_TITLE_BAR = 3;
    public static final int FROM_TITLE_BAR = 1;
    public static final String HALF_HEIGHT_CUSTOMIZED = "custom";
    public static final String HALF_HEIGHT_LOWER = "1";
    public static final String HALF_HEIGHT_NORMAL = "0";
    /**
     * Has the same value as the literal request code 1 that getResultDispatcher passes when it
     * creates the dispatcher.
     */
    public static final int REQUEST_CODE_RESULT_DISPATCHER = 1;
    public static final String SCREEN_FIX_HALF = "1";
    public static final String SCREEN_HALF_TO_FULL = "2";
    public static final String SCREEN_NORMAL = "0";
    /**
     * Values stored in mShowBy. markShowByStatus only ever writes "schema" or "user", so "sys"
     * lasts only until the first onResume.
     */
    public static final String SHOW_BY_SCHEMA = "schema";
    public static final String SHOW_BY_SYS = "sys";
    public static final String SHOW_BY_USER = "user";
    public static final String STATUS_FULL_SCREEN = "fullScreen";
    public static final String STATUS_HALF_SCREEN = "halfScreen";
    public static final String STATUS_NORMAL = "normal";
    public static final String TAG = "SwanFrameProvider";
    public Activity mActivity;
    public SwanAppUnArrivalTimer mArrivalTimer = new SwanAppUnArrivalTimer();
    /**
     * Set once by onDestroy. It makes a second onDestroy a no-op, makes onPause and onStop skip
     * their work, and makes the event filter drop runtime events.
     */
    public boolean mDestroyed;
    public EventSubscriber mEventSubscriber = new EventSubscriber();
    public FloatLayer mFloatLayer;
    public ISwanFrameContainer mFrameContainer;
    public SwanActivityFrame mFrame;
    /**
     * Last state reported by the container. It is kept even when no frame exists, so that
     * updateFrame and syncFrameLifeStatus can apply it to a frame later.
     */
    public FrameLifeState mLifeStatus = FrameLifeState.INACTIVATED;
    /**
     * While this is non-null, onKeyDown reports every key as consumed.
     */
    public View mLocalDebugLayer;
    public SwanAppLoadingView mLoadingView;
    public boolean mIsBackground;
    /**
     * Set by loadApp and cleared by onPause. onResume turns it into "schema" or "user" in mShowBy.
     */
    public boolean mIsFromSchema = false;
    public OrientationEventListener mOrientationListener;
    public ActivityResultDispatcher mResultDispatcher;
    public boolean mResumed;
    public String mShowBy = "sys";
    /**
     * Counts deferred updateFrame runnables posted to the main handler that have not finished.
     * While it is above zero, new direct calls queue behind them rather than run out of order.
     */
    public AtomicInteger mUpdateFrameRunableCounter = new AtomicInteger(0);
    /**
     * True only while a deferred updateFrame runnable is running. It stops that run's own nested
     * updateFrame from re-queuing just because the counter still includes itself.
     */
    private boolean mRunningDeferredUpdate;

    /**
     * Source-retention marker annotations for the constant groups above. They declare no elements
     * and are absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwanAppExitFormType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HalfModeStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenStatus {
    }

    /**
     * Only stores the container and the activity. bindEvent must be called before runtime events
     * reach this provider.
     */
    public SwanFrameProvider(ISwanFrameContainer frameContainer, Activity activity) {
        this.mFrameContainer = frameContainer;
        this.mActivity = activity;
    }

    /**
     * Builds the event routing. A filter in front of all handlers, then one handler per runtime
     * event name, chained because each subscribe returns the subscriber. Finally it registers the
     * lifecycle singleton.
     */
    private void initEventHandler() {
        // The filter returns false once mDestroyed is set. No handler below runs after onDestroy,
        // even if the runtime still delivers events.
        EventSubscriber rSubscriber = this.mEventSubscriber.addEventFilter(new TypedMapping<SwanEvent.Impl, Boolean>() {
            public Boolean map(SwanEvent.Impl event) {
                return !SwanFrameProvider.this.mDestroyed;
            }
        });
        rSubscriber.subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                // "Still maintaining" shows the start view with updateName true, while
                // onAppOccupied shows it with false.
                SwanFrameProvider.this.showSwanAppStartView(true, event);
            }
        }, "event_on_still_maintaining").subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                SwanFrameProvider.this.onAppOccupied(event);
            }
        }, "event_on_app_occupied").subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                SwanFrameProvider.this.onAppUpdated(event);
            }
        }, "event_on_app_updated").subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                SwanFrameProvider.this.updateLoadingView(event);
            }
        }, "event_on_app_icon_update").subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                SwanFrameProvider.this.onAppMaintainFinish();
            }
        }, "event_on_pkg_maintain_finish").subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                SwanFrameProvider.this.notifyInstallProgress(event);
            }
        }, "installer_on_progress").subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                // When the first page action launches, the recorded mLifeStatus is pushed to the
                // frame again. Any push skipped earlier because the frame was locking its state
                // transitions is caught up here.
                SwanFrameProvider.this.syncFrameLifeStatus();
            }
        }, "event_first_action_launched").subscribe(new TypedCallback<SwanEvent.Impl>() {
            public void onCallback(SwanEvent.Impl event) {
                SwanFrameProvider.this.onAppWebModeStart(event.getString("web_mode_url"));
            }
        }, "event_on_web_mode_launched");
        SwanAppLifecycle.get().registerSelf();
    }

    /**
     * The subscriber is fully set up before it is added to Swan.get(), and the activity and
     * container are bound to the runtime first.
     */
    public void bindEvent() {
        initEventHandler();
        SwanContext rSwanContext = Swan.get();
        rSwanContext.bindActivity(this.mActivity);
        rSwanContext.bindSwanFrameContainer(this.mFrameContainer);
        Swan.get().addEventCallback(this.mEventSubscriber);
    }

    /**
     * Returns null until a frame exists, and again after destroyFrame clears it.
     */
    public SwanAppLaunchInfo.Impl getLaunchInfo() {
        SwanActivityFrame frame = this.mFrame;
        if (frame == null) {
            return null;
        }
        return frame.getLaunchInfo();
    }

    /**
     * Called from updateFrame only in DEBUG builds. It does nothing when the runtime has no app.
     */
    private void reportLaunchTrace() {
        SwanApp app = Swan.get().getApp();
        if (app != null) {
            String launchId = app.getInfo().getLaunchId();
            LaunchTracer launchTracer = LaunchTracer.get(app.getInfo().getLaunchId());
            launchTracer.log("appId: " + app.id + "  launchId: " + launchId).traceTopMsg();
            launchTracer.reportLog();
        }
    }

    /**
     * Expects the runtime to hold an app. The window orientation and frame type from its launch
     * info are applied before the start view is shown.
     */
    final void onAppOccupied(SwanEvent.Impl event) {
        SwanAppLaunchInfo.Impl launchInfo = Swan.get().getApp().getInfo();
        this.mFrameContainer.setWindowFeature(launchInfo.getOrientation(), launchInfo.getAppFrameType());
        showSwanAppStartView(false, event);
        SwanAppLog.i(TAG, "appName: " + launchInfo.getAppTitle() + " appId: " + launchInfo.getAppId());
    }

    /**
     * Ignored until the frame's controller is ready. isSwanAppSet is true only when app_update_tag
     * equals the new-intent tag or the web-mode tag. Any other tag rebuilds the frame with false.
     */
    final void onAppUpdated(Properties properties) {
        SwanActivityFrame frame = this.mFrame;
        if (frame != null && frame.isControllerReady()) {
            updateFrame("update_tag_by_activity_on_new_intent".equals(properties.getString("app_update_tag")) || "update_tag_by_web_mode".equals(properties.getString("app_update_tag")));
        }
    }

    /**
     * Picks how web mode starts. An explicit URL is used as given. A destroyed container only
     * logs. After that the checks run in order: the debug switch with host degrade enabled, then a
     * host error URL when the app is not force-web-mode, then web permission with degrade enabled,
     * then the default error URL. Each branch that opens a page rebuilds the frame first. Example:
     * empty query, live container, debug off, non-empty host error URL, appStatus not 6:
     * updateFrame(true), then the host error page opens.
     */
    final void onAppWebModeStart(String urlQuery) {
        if (!TextUtils.isEmpty(urlQuery)) {
            onWebModeUrlStart(urlQuery);
        } else if (this.mFrameContainer.isContainerDestroyed()) {
            SwanAppLog.i(TAG, "onAppWebModeStart: swan activity isDestroyed.");
        } else if (SwanAppWebModeFragment.DebugUtil.isOpen() && SwanWebModeAppManager.isHostDegradeEnable()) {
            updateFrame(true);
            SwanAppCoreRuntime.getInstance().startWebModeUrl();
        } else if (hasHostFailUrl() && !isForceWebMode()) {
            updateFrame(true);
            openWebViewFragment(HostNodeDataManager.getInstance().getHostErrorUrl());
        } else if (Swan.get().getApp().isWebPermit() && SwanWebModeAppManager.isHostDegradeEnable()) {
            updateFrame(true);
            SwanAppCoreRuntime.getInstance().startWebModeUrl();
        } else {
            String defaultErrorUrl = SwanAppRuntime.getConfigRuntime().getDefaultErrorUrl();
            // If opening the default error URL is not allowed, the host-app check passes, or there
            // is no default error URL, the launch fails. Otherwise the default error page opens.
            if (!SwanAppRuntime.getAdOpenAppConfig().isAllowedOpenBaiduApp() || SwanAppUtils.isBaiduBoxApp() || TextUtils.isEmpty(defaultErrorUrl)) {
                // When the app already shows errors in web mode and the top fragment is a web-mode
                // fragment, the method returns. The page already open stays, and the container is
                // not finished.
                if (Swan.get().getApp().isWebModeForErrorPage()) {
                    ISwanPageManager pageManager = SwanAppController.getInstance().getSwanPageManager();
                    if (pageManager != null && (pageManager.getTopFragment() instanceof SwanAppWebModeFragment)) {
                        return;
                    }
                }
                ErrCode errCode = new ErrCode().feature(1).error(2109).detail("web mode start failed.");
                // Only force-web-mode apps (appStatus 6) record the trace and the stability event.
                // The launch error is handled and the container is finished in every case that
                // reaches here.
                if (isForceWebMode()) {
                    Tracer.get().record(errCode);
                    SwanAppUBCStatistic.onStability(new SwanAppStabilityEvent().errCode(errCode).launchInfo(Swan.get().getApp().getInfo()).from(SwanAppUBCStatistic.getUBCFrom(Swan.get().getFrameType())).appId(Swan.get().getAppId()));
                }
                LaunchError.handleLaunchErrorWithSource(SwanAppRuntime.getAppContext(), errCode, 0, "", 0);
                this.mFrameContainer.finishAndRemoveContainerTask();
                return;
            }
            updateFrame(true);
            // Appends appkey with the current app id as a query parameter to the default error
            // URL, keeping any query it already has.
            openWebViewFragment(Uri.parse(defaultErrorUrl).buildUpon().appendQueryParameter("appkey", Swan.get().getAppId()).build().toString());
        }
    }

    /**
     * Rebuilds the frame as an app set before the core runtime starts the given web-mode URL.
     */
    public void onWebModeUrlStart(String urlQuery) {
        updateFrame(true);
        SwanAppCoreRuntime.getInstance().startWebModeUrl(urlQuery);
    }

    /**
     * Progress reaches the loading view only when one exists, the container is still alive, and
     * the event carries the progress key spelled exactly as written here.
     */
    final void notifyInstallProgress(Properties properties) {
        if (hasLoadingView() && properties.containsKey(" event_params_installer_progress")) {
            this.mLoadingView.onDownloadProgressUpdate(properties.getFloat(" event_params_installer_progress"));
        }
    }

    /**
     * When the package maintain step finishes, one of three things happens. In web-mode debug, the
     * first-page web URL starts. If the app is available, the frame is rebuilt. Otherwise, in an
     * activity or embedded-view container, the check runs again after DELAY_TIME_FOR_LAUNCH_FAIL.
     * A destroyed container, or any other container type, gets nothing.
     */
    final void onAppMaintainFinish() {
        if (SwanAppWebModeFragment.DebugUtil.isOpen()) {
            onWebModeUrlStart(SwanWebModeUtils.appendWebUrlQuery(FirstPageAction.getSwanAppWebUrl()));
        } else if (!this.mFrameContainer.isContainerDestroyed()) {
            if (Swan.get().getApp().available()) {
                updateFrame(true);
            } else if (this.mFrameContainer.getContainerType() == SwanFrameContainerType.ACTIVITY) {
                // Availability is checked again inside the runnable, so an app that becomes
                // available during the delay cancels the exit. Without that, the app exits with
                // FROM_BACK_PRESS and its task is removed.
                Swan.getMainHandler().postDelayed(new Runnable() {
                    public void run() {
                        if (!Swan.get().getApp().available()) {
                            SwanAppRuntime.getLifecycle().onAppExit(SwanFrameProvider.this.mActivity, SwanFrameProvider.FROM_BACK_PRESS, SwanFrameProvider.this.getLaunchInfo());
                            SwanAppLog.i(SwanFrameProvider.TAG, "onPackageMaintainFinish software applied fail ");
                            SwanFrameProvider.this.mFrameContainer.finishAndRemoveContainerTask();
                        }
                    }
                }, DELAY_TIME_FOR_LAUNCH_FAIL);
            } else if (this.mFrameContainer.getContainerType() == SwanFrameContainerType.EMBED_VIEW) {
                Swan.getMainHandler().postDelayed(new Runnable() {
                    public void run() {
                        if (!Swan.get().getApp().available()) {
                            SwanAppRuntime.getLifecycle().onAppExit(SwanFrameProvider.this.mActivity, SwanFrameProvider.FROM_BACK_PRESS, SwanFrameProvider.this.getLaunchInfo());
                            SwanAppLog.i(SwanFrameProvider.TAG, "onPackageMaintainFinish  embed view software applied fail");
                            SwanFrameProvider.this.mFrameContainer.finishAndRemoveContainerTask();
                        }
                    }
                }, DELAY_TIME_FOR_LAUNCH_FAIL);
            }
        }
    }

    /**
     * The URL is opened from a runnable on the UI thread rather than directly on the calling
     * thread.
     */
    private void openWebViewFragment(@NonNull final String urlQuery) {
        SwanAppUtils.runOnUiThread(new Runnable() {
            public void run() {
                SwanAppCoreRuntime.getInstance().startOpenWebViewUrl(urlQuery);
            }
        });
    }

    /**
     * Icon and name always update when a loading view exists. The pay-protected flag applies only
     * to frame type 0.
     */
    final void updateLoadingView(Properties properties) {
        if (hasLoadingView()) {
            this.mLoadingView.updateIcon(properties.getString("app_icon_url"));
            this.mLoadingView.updateName(properties.getString("app_name"));
            if (Swan.get().getApp().getInfo().getAppFrameType() == 0) {
                this.mLoadingView.updatePayProtected(properties.getInt("app_pay_protected"));
            }
        }
    }

    /**
     * Marks the launch as coming from a schema, so the next onResume sets mShowBy to "schema".
     * When generateSession is true, a fresh sessionId and a fixed mFrom are written into the
     * caller's bundle. The memory monitor is reset and recorded before the runtime receives the
     * update.
     */
    public void loadApp(Bundle extra, boolean generateSession, String updateTag) {
        SwanAppLog.logToFile(TAG, "updateSwanApp by:" + updateTag);
        this.mIsFromSchema = true;
        SwanAppRouteUbc.setIsStartFirstPage(true);
        if (generateSession) {
            extra.putString("sessionId", SwanAppUtils.generateSessionId());
            extra.putString("mFrom", "1250000000000000");
        }
        SwanAppMemoryMonitor.getInstance().resetSubmitStatus();
        SwanAppMemoryMonitor.getInstance().record(1);
        Swan.get().updateSwanApp(extra, updateTag);
    }

    /**
     * The provider's result dispatcher gets the result first. If it consumes it, this returns
     * true. Otherwise the result goes to the web kernel's global callback and this returns false,
     * even if the kernel used it.
     */
    public boolean onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        if (getResultDispatcher().notifyActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        SwanAppKernelAdapterProducer.getInstance().getKernelAdapter().getGlobalCallback().onActivityResult(activity, requestCode, resultCode, data);
        return false;
    }

    /**
     * Created lazily with request code 1. Later calls return the same instance.
     */
    @NonNull
    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        if (this.mResultDispatcher == null) {
            this.mResultDispatcher = new ActivityResultDispatcher(this.mActivity, 1);
        }
        return this.mResultDispatcher;
    }

    /**
     * A key counts as handled when the frame consumes it or when the local debug layer is shown.
     * Without a frame and a debug layer, it is not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((!(this.mFrame != null && this.mFrame.onKeyDown(keyCode, event))) && this.mLocalDebugLayer == null) {
            return false;
        }
        return true;
    }

    /**
     * Teardown runs at most once. The subscriber is removed first, so no event arrives
     * mid-teardown. destroyFrame runs while the runtime still holds the app, because it clears
     * that app's settings and account. The INACTIVATED status is then only recorded, since the
     * frame is already gone. resetSwanApp comes after unbinding.
     */
    public void onDestroy() {
        if (!this.mDestroyed) {
            this.mDestroyed = true;
            SwanAppLog.i(TAG, "onDestroy");
            Swan.get().delEventCallback(this.mEventSubscriber);
            this.mOrientationListener = null;
            destroyFrame();
            SwanAppRuntime.getLifecycle().onAppDestroy();
            updateLifeStatus(FrameLifeState.INACTIVATED);
            SwanAppController.release();
            Swan.get().unbindActivity(this.mActivity);
            Swan.get().unbindSwanFrameContainer(this.mFrameContainer);
            String appId = Swan.get().getAppId();
            if (DEBUG) {
                LaunchTracer launchTracer = LaunchTracer.get(appId);
                launchTracer.log().traceMsg();
                launchTracer.reportLog();
            }
            SwanAppStabilityDataUtil.stopObtainData(true);
            Swan.get().resetSwanApp();
            SwanAppLifecycle.get().unRegisterSelf();
        }
    }

    /**
     * Together with onResume (JUST_RESUMED), onPause (JUST_STARTED), onStop (JUST_CREATED) and
     * onDestroy (INACTIVATED), this maps the container lifecycle onto the frame's states.
     */
    public void onStart() {
        SwanAppLog.i(TAG, "onStart");
        this.mIsBackground = false;
        updateLifeStatus(FrameLifeState.JUST_STARTED);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (this.mFrame != null) {
            this.mFrame.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Memory trimming reaches the frame only while it is active.
     */
    public void onTrimMemory(int level) {
        if (hasActiveFrame()) {
            this.mFrame.onTrimMemory(level);
        }
    }

    /**
     * If web mode has not started, this is an ordinary relaunch through loadApp. In web mode, a
     * bundle for a different app id rebuilds the frame on the UI thread and starts web mode after
     * a 10 ms delay. The same app id only updates its info and notifies at once. In web mode, a
     * null bundle does nothing.
     */
    public void onNewIntent(Bundle launchInfo, boolean generateSession) {
        if (!Swan.get().getApp().isWebModeStart()) {
            loadApp(launchInfo, generateSession, "update_tag_by_activity_on_new_intent");
        } else if (launchInfo != null) {
            if (!TextUtils.equals(launchInfo.getString("mAppId"), Swan.get().getAppId())) {
                SwanAppUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        // The old web view mode is released before the frame is rebuilt and the
                        // new launch info is applied, so the delayed notify starts web mode for
                        // the new app.
                        Swan.get().getApp().releaseWebViewMode(false);
                        SwanFrameProvider.this.updateFrame(true);
                        Swan.get().getApp().updateInfo(launchInfo);
                        SwanAppUtils.runOnUiThreadDelay(new Runnable() {
                            public void run() {
                                SwanAppLog.i(SwanFrameProvider.TAG, "onNewIntent: start swan web");
                                Swan.get().getApp().notifyWebModeStart();
                                SwanWebModeController.getInstance().setWarm(true);
                            }
                        }, 10);
                    }
                });
                return;
            }
            Swan.get().getApp().updateInfo(launchInfo);
            SwanAppLog.i(TAG, "onNewIntent: start swan web");
            Swan.get().getApp().notifyWebModeStart();
            SwanWebModeController.getInstance().setWarm(true);
        }
    }

    /**
     * Marks the frame resumed and fixes mShowBy from the schema flag. The orientation listener is
     * created on the first resume and only re-enabled on later ones. The JUST_RESUMED status is
     * then pushed, and the startup flow's background timer is stopped.
     */
    public void onResume() {
        SwanAppLog.i(TAG, "onResume");
        this.mResumed = true;
        markShowByStatus();
        ExecutorUtilsExt.postOnElastic(new Runnable() {
            public void run() {
                if (SwanFrameProvider.this.mOrientationListener != null) {
                    SwanFrameProvider.this.mOrientationListener.enable();
                } else {
                    // Rate 2 is SensorManager.SENSOR_DELAY_UI. The listener is built on an elastic
                    // worker thread, not on the UI thread.
                    SwanFrameProvider.this.mOrientationListener = new OrientationEventListener(SwanFrameProvider.this.mActivity, 2) {
                        public void onOrientationChanged(int orientation) {
                            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when
                            // the device lies flat. It is ignored, as are changes after destroy or
                            // while no frame is active.
                            if (!SwanFrameProvider.this.mDestroyed && orientation != -1 && SwanFrameProvider.this.hasActiveFrame()) {
                                SwanFrameProvider.this.mFrame.onOrientationChange(orientation);
                            }
                        }
                    };
                    if (SwanFrameProvider.this.hasActiveFrame()) {
                        // The newly created listener has reported nothing yet, so the frame first
                        // gets the current configuration orientation.
                        SwanFrameProvider.this.mFrame.onOrientationChange(SwanFrameProvider.this.mActivity.getResources().getConfiguration().orientation);
                    }
                }
            }
        }, "OrientationEventListener", 2);
        updateLifeStatus(FrameLifeState.JUST_RESUMED);
        SwanOnHideIdentify.getInstance().reset();
        LockScreenHelper.onSwanFrameResume(this.mActivity);
        HybridUbcFlow starterFlow = SwanAppPerformanceUBC.requireSession("startup");
        if (!(starterFlow == null || starterFlow.mBackGroundTimeRecord == null)) {
            starterFlow.mBackGroundTimeRecord.record(false);
        }
    }

    /**
     * Skipped after destroy. It starts the startup flow's background timer and drops the status
     * back to JUST_STARTED. It clears the schema flag, so a later resume without loadApp shows as
     * "user". It also disables orientation updates and uploads auth records.
     */
    public void onPause() {
        if (!this.mDestroyed) {
            HybridUbcFlow starterFlow = SwanAppPerformanceUBC.requireSession("startup");
            if (!(starterFlow == null || starterFlow.mBackGroundTimeRecord == null)) {
                starterFlow.mBackGroundTimeRecord.record(true);
            }
            SwanAppLog.i(TAG, "onPause");
            this.mResumed = false;
            updateLifeStatus(FrameLifeState.JUST_STARTED);
            this.mIsFromSchema = false;
            SwanAppRouteUbc.setIsStartFirstPage(false);
            if (this.mOrientationListener != null) {
                this.mOrientationListener.disable();
            }
            SwanAppArrivalMonitor.doUserCancelReport();
            SwanAppAuthRecordManager.INSTANCE.uploadAuthRecordsInIoThread();
        }
    }

    /**
     * Skipped after destroy. If no frame is active yet, the startup performance record is ended
     * here, because launch was left before the frame came up. Trace output is flushed on an IO
     * thread, and the log system is flushed.
     */
    public void onStop() {
        if (!this.mDestroyed) {
            SwanAppLog.i(TAG, "onStop");
            this.mIsBackground = true;
            updateLifeStatus(FrameLifeState.JUST_CREATED);
            if (!hasActiveFrame()) {
                SwanAppPerformanceUBC.recordPerformanceEnd();
            }
            SwanAppExecutorUtils.postOnIO(new Runnable() {
                public void run() {
                    Tracer.get().flush();
                }
            }, "tracer");
            SwanAppRuntime.getSwanAppLogSystem().flush(false);
        }
    }

    /**
     * An active frame decides. Without one, the pending performance flow is closed as a cancel
     * with exitType "4", and false is returned so the container handles the back press itself.
     */
    public boolean onBackPressed(int from) {
        if (hasActiveFrame()) {
            return this.mFrame.onBackPressed(from);
        }
        HybridUbcFlow rAtomUBCFlow = SwanAppPerformanceUBC.recordPerformanceEnd();
        if (rAtomUBCFlow != null) {
            rAtomUBCFlow.putValue("value", "cancel");
            rAtomUBCFlow.putExt("isT7Available", SwanAppPerformanceUBC.isT7WebView());
            rAtomUBCFlow.putExt("exitType", String.valueOf(4));
            rAtomUBCFlow.h5FlowDone();
        }
        return false;
    }

    @Nullable
    public ISwanPageManager getSwanPageManager() {
        if (this.mFrame == null) {
            return null;
        }
        return this.mFrame.getSwanPageManager();
    }

    /**
     * Returns null until a frame exists.
     */
    @Override
    public TrimMemoryDispatcher getTrimMemoryDispatcher() {
        if (this.mFrame == null) {
            return null;
        }
        return this.mFrame.getTrimMemoryDispatcher();
    }

    public void preloadNextSwanAppProcess(Bundle extra) {
        SwanAppPreloadHelper.startServiceForPreloadNext(AppRuntime.getAppContext(), extra);
    }

    public void registerCallback(ISwanAppActivityCallback activityCallback) {
        if (this.mFrame != null && activityCallback != null) {
            this.mFrame.registerCallback(activityCallback);
        }
    }

    public void unregisterCallback(ISwanAppActivityCallback activityCallback) {
        if (this.mFrame != null && activityCallback != null) {
            this.mFrame.unregisterCallback(activityCallback);
        }
    }

    /**
     * If the runtime is bound to a different container, that app is reset with finish, remove-task
     * and release flags before this launch goes on. Null or the same container skips the reset.
     */
    public void init(int startFrom) {
        if (!(Swan.get().getSwanFrameContainer() == null || this.mFrameContainer == Swan.get().getSwanFrameContainer())) {
            Swan.get().resetSwanApp("flag_finish_activity", "flag_remove_task", "flag_release_frame_provider");
        }
        SwanAppRuntime.getLaunchStateRuntime().onLaunch();
        Swan.get().getMsgClient().tryBindRemoteMsgService();
        SwanAppStatsUtils.setStartType(startFrom);
    }

    /**
     * Order matters: the app is marked as background, the task moves back, JS receives onClose
     * with the UBC close event, and then the exit runs with source 1.
     */
    public void closeSwanApp() {
        SwanAppLifecycle.get().setForeground(false);
        this.mFrameContainer.moveTaskToBack(true, 2);
        sendOnCloseEvent();
        handleSwanAppExit(1);
    }

    public void markShowByStatus() {
        if (this.mIsFromSchema) {
            this.mShowBy = "schema";
        } else {
            this.mShowBy = SHOW_BY_USER;
        }
    }

    public String getShowBy() {
        return this.mShowBy;
    }

    /**
     * True only when PMS app info exists and its appStatus is 6. Missing info counts as false.
     */
    private boolean isForceWebMode() {
        PMSAppInfo appInfo = Swan.get().getApp().getInfo().getPmsAppInfo();
        return appInfo != null && ((long) appInfo.appStatus) == 6;
    }

    /**
     * Builds an onClose lifecycle message with the current app id and sends it through the
     * controller to JS.
     */
    private void sendOnCloseEvent() {
        HashMap<String, String> params = new HashMap<>();
        params.put("lcType", "onClose");
        params.put("appId", SwanApp.getSwanAppId());
        SwanAppController.getInstance().sendJSMessage(new SwanAppLifecycleMessage(params));
        SwanAppLog.i(TAG, "onClose");
        doUBCCloseEventStatistic();
    }

    public static void doUBCCloseEventStatistic() {
        SwanAppUBCEvent ubcEvent = new SwanAppUBCEvent();
        ubcEvent.mValue = "close";
        doUBCEventStatistic(ubcEvent);
    }

    /**
     * Delegates to the frame class's static statistic method, so this works without any frame
     * instance.
     */
    public static void doUBCEventStatistic(SwanAppUBCEvent ubcEvent) {
        SwanActivityFrame.doUBCEventStatistic(ubcEvent);
    }

    public boolean isFrameResumed() {
        return this.mResumed;
    }

    /**
     * Runs on the UI thread. It passes the current launch info to the lifecycle, which may be null
     * once the frame is gone.
     */
    @UiThread
    public void handleSwanAppExit(int from) {
        if (DEBUG) {
            new StringBuilder().append("handleSwanAppExit:").append(from).append(", pid:").append(android.os.Process.myPid());
        }
        SwanAppRuntime.getLifecycle().onAppExit(this.mActivity, from, getLaunchInfo());
    }

    /**
     * The frame is destroyed from a runnable on the UI thread rather than directly on the calling
     * thread.
     */
    public void release() {
        SwanAppUtils.runOnUiThread(new Runnable() {
            public void run() {
                SwanFrameProvider.this.destroyFrame();
            }
        });
    }

    /**
     * Runs under the instance lock. A launch without an active frame is recorded as cancelled, and
     * one with an active frame as a page change. Fragments are popped without animation and
     * committed at once, before the frame is released, because the page manager comes from the
     * frame. The frame then moves to INACTIVATED and is cleared. Auth, account, open-data sessions
     * and UDP sockets are all cleared, so swapping apps through swapFrame resets them too.
     */
    public void destroyFrame() {
        synchronized (this) {
            if (this.mLoadingView != null) {
                this.mLoadingView.stopAnimations();
                if (DEBUG) {
                }
            }
            if (!hasActiveFrame()) {
                SwanAppLaunchUbc.recordOnLaunchCanceled();
            } else {
                SwanAppArrivalMonitor.onSwanPageChange(false);
            }
            SwanAppLoadingView.releaseContainer();
            // Outside the main process, the loading container is preloaded again after release.
            if (!ProcessUtils.isMainProcess()) {
                SwanAppLoadingView.preloadContainerDelay(SwanAppRuntime.getAppContext());
            }
            ISwanPageManager pageManager = getSwanPageManager();
            if (pageManager != null) {
                pageManager.createTransaction().setCustomAnimations(0, 0).popAllFragments().commitNow();
            }
            SoftKeyboardHelper.release();
            if (this.mFrame != null) {
                this.mFrame.transLifeState(FrameLifeState.INACTIVATED);
                this.mFrame.release();
                this.mFrame = null;
            }
            OAuthUtils.release();
            SwanApp app = Swan.get().getApp();
            app.getSetting().clearAuthorizeAndCallback();
            app.getAccount().clear();
            OpenData.cleanSessions();
            SwanGameRuntime.getUDPSocket().releaseAllUDPSocket();
        }
    }

    /**
     * Re-applies the recorded status. Used when the first action launches and after every status
     * change.
     */
    final void syncFrameLifeStatus() {
        synchronized (this) {
            transFrameLifeStatus(this.mLifeStatus);
        }
    }

    /**
     * No-op without a frame, or while the frame is locking its state transitions. The skipped
     * status stays in mLifeStatus for a later sync.
     */
    private void transFrameLifeStatus(@NonNull FrameLifeState status) {
        synchronized (this) {
            if (this.mFrame != null && !this.mFrame.lifeStateTransLocking()) {
                this.mFrame.transLifeState(status);
            }
        }
    }

    /**
     * The status is always recorded, even with no frame. A frame built later receives it through
     * update in updateFrame.
     */
    public void updateLifeStatus(@NonNull FrameLifeState status) {
        synchronized (this) {
            this.mLifeStatus = status;
            syncFrameLifeStatus();
        }
    }

    final void updateFrame(final boolean isSwanAppSet) {
        synchronized (this) {
            // While the lock screen safe mode is on or earlier updates are still queued, retry on the main thread
            if (LockScreenHelper.isLockingSafeMode() || (this.mUpdateFrameRunableCounter.get() > 0 && !this.mRunningDeferredUpdate)) {
                // Example: two calls while locked give counter 2, with runnables A and B queued.
                // When they run unlocked, A proceeds because its flag is set, and the counter
                // drops to 1. B then runs with the counter still covering itself. If still locked,
                // a deferred run queues again.
                this.mUpdateFrameRunableCounter.incrementAndGet();
                Swan.getMainHandler().post(new Runnable() {
                    public void run() {
                        synchronized (SwanFrameProvider.this) {
                            SwanFrameProvider.this.mRunningDeferredUpdate = true;
                            try {
                                SwanFrameProvider.this.updateFrame(isSwanAppSet);
                            } finally {
                                SwanFrameProvider.this.mRunningDeferredUpdate = false;
                            }
                            SwanFrameProvider.this.mUpdateFrameRunableCounter.decrementAndGet();
                        }
                    }
                });
                return;
            }
            SwanApp swanApp = Swan.get().getApp();
            // Rebuilds only for an available app. A frame already showing the same app id is
            // reused. Otherwise swapFrame must succeed; on failure it has already finished the
            // container, so the method just returns.
            if (swanApp.available()) {
                if (!isActiveApp(swanApp.getAppId()) && !swapFrame(swanApp)) {
                    SwanAppLog.i(TAG, "updateFrame: swan app id is null.");
                    return;
                }
                // The frame receives the recorded status along with the update, then the container
                // is told the frame changed.
                this.mFrame.update(this.mLifeStatus, isSwanAppSet);
                SwanAppLog.i(TAG, "updateFrame: ");
                if (DEBUG) {
                    reportLaunchTrace();
                }
                this.mFrameContainer.notifyFrameUpdate();
            } else {
                SwanAppLog.i(TAG, "updateFrame: unavailable");
            }
        }
    }

    /**
     * An empty id never matches, so an app without an id always goes to swapFrame in updateFrame.
     */
    public boolean isActiveApp(String appId) {
        return !TextUtils.isEmpty(appId) && TextUtils.equals(appId, getActiveAppId());
    }

    /**
     * Returns "" when no frame exists, never null.
     */
    public String getActiveAppId() {
        if (this.mFrame == null) {
            return "";
        }
        return this.mFrame.mTargetAppId;
    }

    /**
     * Active means all of: the container is alive, a frame exists, and the frame's state reports
     * activated.
     */
    public boolean hasActiveFrame() {
        boolean z;
        synchronized (this) {
            z = !this.mFrameContainer.isContainerDestroyed() && this.mFrame != null && this.mFrame.getLifeState().activated();
        }
        return z;
    }

    /**
     * The loading view is usable only while the container is alive.
     */
    private boolean hasLoadingView() {
        return this.mLoadingView != null && !this.mFrameContainer.isContainerDestroyed();
    }

    /**
     * Adds the debug view only once. While it exists, every key goes through onKeyDown as
     * consumed.
     */
    public void addDebugRunningView() {
        if (this.mLocalDebugLayer == null) {
            this.mLocalDebugLayer = LocalDebugViewHelper.addDebugRunningView(this.mActivity);
        }
    }

    public void removeDebugRunningView() {
        if (this.mLocalDebugLayer != null) {
            LocalDebugViewHelper.removeDebugRunningView(this.mActivity, this.mLocalDebugLayer);
            this.mLocalDebugLayer = null;
        }
    }

    public SwanActivityFrame getFrame() {
        return this.mFrame;
    }

    /**
     * The old frame is fully destroyed before the new one is built. If the factory returns null, a
     * launch error (feature 5, error 11) is raised, the container is finished, and this returns
     * false. On success, the window takes the app's orientation and frame type.
     */
    private boolean swapFrame(SwanApp runingApp) {
        synchronized (this) {
            if (this.mFrame != null) {
                destroyFrame();
            }
            SwanActivityFrame frame = SwanAppFrameFactory.buildFramework(this.mFrameContainer, runingApp);
            if (frame == null) {
                ErrCode code = new ErrCode().feature(5).error(11).desc("can not buildFramework");
                LaunchError.handleLaunchErrorWithSource(this.mActivity, code, runingApp.getFrameType(), runingApp.id, 0);
                this.mFrameContainer.finishAndRemoveContainerTask();
                return false;
            }
            this.mFrame = frame;
            this.mFrameContainer.setWindowFeature(runingApp.getInfo().getOrientation(), runingApp.getFrameType());
            return true;
        }
    }

    public boolean isBackground() {
        return this.mIsBackground;
    }

    public SwanAppLoadingView getLoadingView() {
        return this.mLoadingView;
    }

    public boolean isLandScape() {
        return this.mFrame != null && this.mFrame.isLandScape();
    }

    /**
     * Stability data collection starts on a serial executor named for performance collection, not
     * on the caller's thread.
     */
    public void executeAsyncTask(final Context context) {
        ExecutorUtilsExt.postOnSerial(new Runnable() {
            public void run() {
                SwanAppStabilityDataUtil.startObtainData(context);
            }
        }, "performance_collection");
    }

    /**
     * Returns -1 when no frame exists.
     */
    public int getFrameType() {
        if (this.mFrame == null) {
            return -1;
        }
        return this.mFrame.getFrameType();
    }

    /**
     * Created lazily for this container. Frame type 1 selects the start view's alternate style,
     * and updateName and the event are passed through.
     */
    public void showSwanAppStartView(boolean updateName, @Nullable SwanEvent.Impl event) {
        if (this.mLoadingView == null) {
            this.mLoadingView = new SwanAppLoadingView(this.mFrameContainer);
        }
        this.mLoadingView.showSwanAppStartView(1 == Swan.get().getApp().getInfo().getAppFrameType(), updateName, event);
    }

    public void removeLoadingView() {
        if (this.mFrame != null) {
            this.mFrame.removeLoadingView();
        }
    }

    public void showLoadingView() {
        if (this.mFrame != null) {
            this.mFrame.showLoadingView();
        }
    }

    /**
     * Built once with the first parentView. Later calls return that instance and ignore their
     * parentView argument.
     */
    @NonNull
    public FloatLayer getFloatLayer(ViewGroup parentView) {
        if (this.mFloatLayer == null) {
            this.mFloatLayer = new FloatLayer(parentView, 0);
        }
        return this.mFloatLayer;
    }

    /**
     * Any non-empty host error URL counts, even if the app is force-web-mode; onAppWebModeStart
     * checks that separately.
     */
    private boolean hasHostFailUrl() {
        return !TextUtils.isEmpty(HostNodeDataManager.getInstance().getHostErrorUrl());
    }
}
