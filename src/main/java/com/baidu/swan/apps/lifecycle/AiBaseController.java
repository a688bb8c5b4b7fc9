/*
 * Acts as the shared base for a mini-app controller. Most getters look up the current activity,
 * frame container, page manager, top fragment and config through the global Swan context instead
 * of storing them, so their results follow whichever app is loaded. Foreground and background
 * hooks send messages to the service process and stop or start a collection timeout held in
 * mCollectionPolicy, which reaches back into this controller as its listener. Debug views (a
 * floating console button and a property window) are created lazily and detached again in
 * doRelease. Screen and window sizes are reconciled from the measured content view, display
 * metrics and the top notch height.
 */
package com.baidu.swan.apps.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.aop.annotation.DebugTrace;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppActivity;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameMenuControl;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameViewRoot;
import com.baidu.swan.apps.adaptation.webview.ISwanAppConsoleManager;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewManager;
import com.baidu.swan.apps.aps.SwanAppApsUtils;
import com.baidu.swan.apps.console.ConsoleProvider;
import com.baidu.swan.apps.console.property.SwanAppPropertyWindow;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.core.slave.SwanAppSlavePool;
import com.baidu.swan.apps.core.turbo.SwanAppCoreRuntime;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.event.JSEventHandler;
import com.baidu.swan.apps.event.message.SwanAppBaseMessage;
import com.baidu.swan.apps.event.message.SwanAppNativeMessage;
import com.baidu.swan.apps.event.message.SwanAppWebMessage;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.install.BundleLoadCallback;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.landscapedevice.LandscapeDeviceViewConfig;
import com.baidu.swan.apps.landscapedevice.LandscapeDeviceViewManager;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.performance.SwanAppPerformanceTrace;
import com.baidu.swan.apps.performance.apis.pending.SwanLaunchApiPendingMgr;
import com.baidu.swan.apps.performance.data.appjson.SwanAppJsonBatchParser;
import com.baidu.swan.apps.permission.SwanAppPermission;
import com.baidu.swan.apps.process.delegate.observe.observable.SwanAppMessengerObservable;
import com.baidu.swan.apps.process.messaging.SwanAppMessenger;
import com.baidu.swan.apps.process.messaging.SwanMsgCooker;
import com.baidu.swan.apps.res.ui.FullScreenFloatView;
import com.baidu.swan.apps.res.ui.FullScreenFloatViewManager;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.SwanContext;
import com.baidu.swan.apps.runtime.config.BaseGameConfigData;
import com.baidu.swan.apps.runtime.config.PageConfigData;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.swan.apps.runtime.config.WindowConfig;
import com.baidu.swan.apps.storage.filesystem.EmptyFilePaths;
import com.baidu.swan.apps.storage.filesystem.ISwanFilePaths;
import com.baidu.swan.apps.swancookie.SwanCookieManager;
import com.baidu.swan.apps.swancore.model.SwanCoreVersion;
import com.baidu.swan.apps.util.SwanActivityTaskManager;
import com.baidu.swan.apps.util.SwanAppAPIUtils;
import com.baidu.swan.apps.util.SwanAppRomUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.SwanOnHideIdentify;
import com.baidu.swan.apps.view.narootview.SwanAppNARootViewManager;
import com.baidu.swan.apps.web.SwanWebModeController;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;

/**
 * Game-specific getters return null and the load hooks only validate state, so a concrete subclass
 * supplies the real behaviour; overrides of the CallSuper methods must call through to keep the
 * shared bookkeeping.
 */
public abstract class AiBaseController implements IAiController {
    /**
     * Copied once from the library config in the static block; it decides whether checkState
     * throws and whether the debug-only branches run.
     */
    public static final boolean DEBUG;
    public static final String TAG = "AiBaseController";
    /**
     * Set only through setBaseUrl; getBaseUrl turns null or empty into "" so page config lookups
     * never get null.
     */
    public String mAppBundlePath;
    /**
     * Created in the constructor and set to null by doRelease under the instance lock, which is
     * why every later use checks for null first.
     */
    public SwanAppCollectionPolicy mCollectionPolicy;
    public FullScreenFloatView mConsoleButton;
    public ISwanAppConsoleManager mConsoleManager;
    public BaseGameConfigData mGameConfigData;
    /**
     * Set to true by doRelease and never reset in this class.
     */
    public boolean mIsReleased;
    /**
     * Turned on by onAppForeground and requestCollectionPolicyContinueFlag, and off by
     * requestCollectionPolicyStopFlag.
     */
    public boolean mNeedCountTimer;
    public SwanAppPropertyWindow mPropertyWindow;
    /**
     * Resolves per-page window configs from the base path, the page path and the app-wide window
     * config; both getPageWindowConfig overloads and obtainNewWindowConfig go through it.
     */
    public PageConfigData mPagesConfig = new PageConfigData();

    static {
        DEBUG = SwanAppLibConfig.DEBUG;
    }

    public AiBaseController() {
        // Touches the core runtime singleton so it exists before the controller is used; the
        // returned instance is discarded.
        SwanAppCoreRuntime.getInstance();
        this.mCollectionPolicy = new SwanAppCollectionPolicy();
        // Registering this controller as the policy's listener lets the policy call back into it,
        // for example through onRequestedCollect.
        this.mCollectionPolicy.setCollectionListener(this);
    }

    /**
     * The activity is read again inside the runnable because it may change before the UI thread
     * runs it. Only a SwanAppActivity is finished, and its task id is read before finish() so the
     * matching task can still be removed from the task manager afterwards.
     */
    private void exit(final boolean enableExitAnim) {
        if (Swan.get().getActivity() != null) {
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = Swan.get().getActivity();
                    if (activity instanceof SwanAppActivity) {
                        int taskId = activity.getTaskId();
                        activity.finish();
                        if (enableExitAnim) {
                            // The transition override has to come right after finish() to affect
                            // this exit; an enter animation of 0 means none.
                            activity.overridePendingTransition(0, com.baidu.swan.apps.ui.R.anim.aiapps_slide_out_to_right_zadjustment_top);
                        }
                        SwanActivityTaskManager.getInstance().findAndRemoveTask(taskId);
                    }
                }
            });
        }
    }

    /**
     * Detaches the floating button from whatever parent holds it, releases the console manager if
     * one was set, and then releases the console provider.
     */
    private void releaseConsole() {
        if (this.mConsoleButton != null) {
            ViewParent parent = this.mConsoleButton.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.mConsoleButton);
            }
        }
        if (this.mConsoleManager != null) {
            this.mConsoleManager.releaseConsole();
        }
        ConsoleProvider.release();
    }

    private void releasePropertyWindow() {
        if (this.mPropertyWindow != null) {
            ViewParent parent = this.mPropertyWindow.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.mPropertyWindow);
            }
        }
    }

    @Override
    @CallSuper
    public void asyncLoadSwanApp(SwanAppLaunchInfo launchInfo, BundleLoadCallback bundleLoadCallback) {
        // Only validates that an activity is available; the actual loading belongs to subclasses,
        // which must call super first.
        checkState();
    }

    @Override
    public void checkAndStartCollectionTimeout() {
        // Starts the timeout only when isStartCollectionTimeOut agrees and the policy has not
        // already been released by doRelease.
        if (isStartCollectionTimeOut() && this.mCollectionPolicy != null) {
            this.mCollectionPolicy.startCollectionTimeOut();
        }
    }

    @SuppressLint({"BDThrowableCheck"})
    public void checkState() {
        // Throws only in debug builds; in release builds a missing activity passes silently and
        // callers carry on.
        if (getActivity() == null && DEBUG) {
            throw new IllegalStateException("AiBaseController: This method should be called after setActivityRef");
        }
    }

    @Override
    @CallSuper
    public void doRelease() {
        // The flag is set first, so it already reads true while the release steps below are still
        // running.
        this.mIsReleased = true;
        if (this.mCollectionPolicy != null) {
            // Uses the same lock as registerReceiver and unregisterReceiver, so neither can use
            // the policy halfway through its teardown.
            synchronized (this) {
                this.mCollectionPolicy.stopCollectionTimeOut();
                this.mCollectionPolicy = null;
            }
        }
        SwanAppNetworkUtils.releaseNetworkListener();
        SwanAppMessengerObservable.getInstance().release();
        releaseConsole();
        releasePropertyWindow();
        // The app id is read here to drop the parsed app.json cache kept for that app.
        SwanAppJsonBatchParser.get().releaseCache(Swan.get().getAppId());
        SwanCookieManager.release(true);
        SwanLaunchApiPendingMgr.get().clear();
        SwanAppPermission.release();
        JSEventHandler.getInstance().clear();
        SwanAppSlavePool.clearAll();
    }

    @Override
    public void exit() {
        exit(true);
    }

    @Override
    public Activity getActivity() {
        return Swan.get().getActivity();
    }

    @Override
    public String getBaseUrl() {
        // Null and empty paths both come back as "", so callers never receive null.
        if (TextUtils.isEmpty(this.mAppBundlePath)) {
            return "";
        }
        return this.mAppBundlePath;
    }

    @Override
    public View getBdWebViewBySlaveId(String slaveId) {
        // A missing web view manager or web view at either step gives null instead of an
        // exception.
        ISwanAppWebViewManager iSwanAppWebViewManager = getWebViewManager(slaveId);
        if (iSwanAppWebViewManager == null) {
            return null;
        }
        ISwanAppWebView iSwanAppWebView = iSwanAppWebViewManager.getWebView();
        if (iSwanAppWebView == null) {
            return null;
        }
        return iSwanAppWebView.getCurrentWebView();
    }

    @Override
    public SwanAppConfigData getConfigData() {
        SwanContext swan = Swan.get();
        // Config exists only while an app occupies the context; otherwise callers get null and
        // have to handle it.
        if (swan.hasAppOccupied()) {
            return swan.getApp().getConfig();
        }
        return null;
    }

    @Override
    @DebugTrace
    public ISwanAppConsoleManager getConsoleManager() {
        // The manager is returned at once, while attaching it to the frame container's root view
        // is posted to the UI thread, so the attach may happen after this returns. Each call posts
        // another addToParent.
        final ISwanAppConsoleManager consoleManager = ConsoleProvider.getConsoleManager();
        if (Swan.get().getSwanFrameContainer() != null) {
            final ViewGroup viewGroup = (ViewGroup) Swan.get().getSwanFrameContainer().getRootView();
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    consoleManager.addToParent(viewGroup);
                }
            });
        }
        return consoleManager;
    }

    @Override
    public SwanCoreVersion getCoreVersion() {
        return null;
    }

    @Override
    @NonNull
    public Pair<Integer, Integer> getCurScreenSize() {
        int rotatedScreenHeight;
        int childViewWidth = 0;
        Context appContext = AppRuntime.getAppContext();
        int displayHeight = SwanAppUIUtils.getDisplayHeight(appContext);
        int displayWidth = SwanAppUIUtils.getDisplayWidth(appContext);
        int childViewHeight = 0;
        if (Swan.get().getActivity() != null) {
            Window window = Swan.get().getActivity().getWindow();
            if (window != null) {
                ViewGroup viewGroup = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
                // Measured sizes are used only after layout; otherwise both stay 0 and the swap
                // below is skipped.
                if (viewGroup != null && viewGroup.isLaidOut()) {
                    childViewWidth = viewGroup.getMeasuredWidth();
                    childViewHeight = viewGroup.getMeasuredHeight();
                }
            }
        }
        boolean isLand = SwanAppUIUtils.isScreenLand();
        // The notch height is used only from Android P on; before that it counts as 0.
        int notchAreaHeight = SwanAppAPIUtils.hasAndroidP() ? SwanAppRomUtils.getPortraitTopNotchHeight(appContext) : 0;
        // Content view was measured in the other orientation: swap its sides and account for the notch
        if ((childViewWidth > 0 && childViewHeight > 0) && ((displayWidth - displayHeight) * (childViewWidth - childViewHeight) < 0)) {
            // Example in portrait: display 1080x2340 and content measured 2200x1080 give a
            // negative product, so rotatedScreenHeight=1080, childViewHeight=2200+notch and
            // childViewWidth=1080. In landscape the notch is subtracted from the new width
            // instead.
            if (isLand) {
                rotatedScreenHeight = childViewHeight - notchAreaHeight;
                childViewHeight = childViewWidth;
            } else {
                rotatedScreenHeight = childViewHeight;
                childViewHeight = childViewWidth + notchAreaHeight;
            }
            childViewWidth = rotatedScreenHeight;
        }
        // Each axis takes the larger of content and display. When the display value is kept, the
        // notch is added to the width in landscape or to the height in portrait: for example,
        // display height 2260 with content 2200 and notch 80 gives 2340.
        if (childViewWidth >= displayWidth) {
            displayWidth = childViewWidth;
        } else if (isLand) {
            displayWidth += notchAreaHeight;
        }
        if (childViewHeight >= displayHeight) {
            displayHeight = childViewHeight;
        } else if (!isLand) {
            displayHeight += notchAreaHeight;
        }
        return new Pair<>(Integer.valueOf(displayWidth), Integer.valueOf(displayHeight));
    }

    @Override
    @NonNull
    public Pair<Integer, Integer> getCurWindowSafeSize() {
        int tmpWindowHeight;
        Pair<Integer, Integer> windowSize = getCurWindowSize();
        int windowWidth = windowSize.first.intValue();
        int windowHeight = windowSize.second.intValue();
        // A zero width or height means the window size is unknown; that case skips the clamp and
        // goes to the fallbacks below.
        if (windowWidth != 0 && windowHeight != 0) {
            Pair<Integer, Integer> screenSize = getCurScreenSize();
            int screenWidth = screenSize.first.intValue();
            int screenHeight = screenSize.second.intValue();
            // The clamp runs only when the window is larger than the screen on at least one side.
            boolean outOfScreenSize = windowWidth > screenWidth || windowHeight > screenHeight;
            if (outOfScreenSize) {
                if (SwanAppAPIUtils.hasAndroidP()) {
                    // tmpWindowHeight starts as the notch height on Android P and later, or 0
                    // before that. Landscape adds screenWidth to it, while portrait replaces it
                    // with screenWidth and drops the notch.
                    tmpWindowHeight = 0 + SwanAppRomUtils.getPortraitTopNotchHeight(AppRuntime.getAppContext());
                } else {
                    tmpWindowHeight = 0;
                }
                if (SwanAppUIUtils.isScreenLand()) {
                    tmpWindowHeight += screenWidth;
                } else {
                    tmpWindowHeight = screenWidth;
                }
                // Example in portrait: screen 1080x2340 and window 1200x1000 give
                // tmpWindowHeight=1080 >= 1000, so the height becomes 2340-80=2260. The width is
                // clamped to screenWidth in either branch.
                if (tmpWindowHeight >= windowHeight) {
                    windowHeight = screenHeight - (tmpWindowHeight - windowHeight);
                } else {
                    windowHeight = SwanAppUIUtils.getSwanAppWindowHeight(AppRuntime.getAppContext());
                }
                windowWidth = screenWidth;
            }
        }
        // On landscape devices that show the info view, an unknown width takes the configured
        // content width first.
        if (windowWidth == 0 && SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled() && LandscapeDeviceViewManager.needShowLandscapeInfoView(Swan.get().getActivity(), true)) {
            LandscapeDeviceViewConfig deviceViewConfig = LandscapeDeviceViewConfig.getCurrentLandscapeDeviceViewConfig();
            windowWidth = deviceViewConfig.contentWidth;
        }
        // Any dimension still 0 falls back to the display width or the app window height, so the
        // result is never 0 from these branches.
        if (windowWidth == 0) {
            windowWidth = SwanAppUIUtils.getDisplayWidth(AppRuntime.getAppContext());
        }
        if (windowHeight == 0) {
            windowHeight = SwanAppUIUtils.getSwanAppWindowHeight(AppRuntime.getAppContext());
        }
        return new Pair<>(Integer.valueOf(windowWidth), Integer.valueOf(windowHeight));
    }

    @Override
    @NonNull
    public Pair<Integer, Integer> getCurWindowSize() {
        // Returns 0x0 when no fragment is on top; getCurWindowSafeSize treats 0 as unknown.
        SwanAppFragment topFragment = getTopSwanAppFragment();
        if (topFragment == null) {
            return new Pair<>(0, 0);
        }
        return topFragment.getCurWindowSize();
    }

    @Override
    public String getFirstPageUrl() {
        SwanAppConfigData config = getConfigData();
        // An empty string stands for no config, which callers get instead of null.
        return config == null ? "" : config.getFirstPageUrl();
    }

    @Override
    public BaseGameConfigData getGameConfigData() {
        return this.mGameConfigData;
    }

    @Override
    public String getLaunchUrl() {
        SwanApp app = SwanApp.getOrNull();
        if (app != null && app.getLaunchInfo() != null) {
            // Combines the launch info with the config taken from the SwanAppController singleton,
            // not from this instance's getConfigData.
            return SwanAppLaunchInfo.getPageInfo(app.getLaunchInfo(), SwanAppController.getInstance().getConfigData());
        }
        return null;
    }

    @Override
    public ISwanAppWebView getNgWebView() {
        // Uses the slave id of the top fragment, which is "" when no fragment is on top.
        ISwanAppWebViewManager iSwanAppWebViewManager = getWebViewManager(getSlaveWebViewId());
        if (iSwanAppWebViewManager == null) {
            return null;
        }
        return iSwanAppWebViewManager.getWebView();
    }

    @Override
    @NonNull
    public WindowConfig getPageWindowConfig(String urlPath) {
        SwanAppConfigData config = getConfigData();
        // A null-object config keeps the NonNull contract when no app is occupied; the debug
        // branch only builds a string with the stack trace.
        if (config == null) {
            if (DEBUG) {
                String stackTraceString = Log.getStackTraceString(new Exception());
                new StringBuilder().append("#getPageWindowConfig mConfigData=null stack=").append(stackTraceString);
            }
            return WindowConfig.createNullObject();
        }
        return this.mPagesConfig.obtainWindowConfig(getBaseUrl(), urlPath, config.mWindowConfig);
    }

    @Override
    @NonNull
    public WindowConfig getPageWindowConfig(String urlPath, SwanAppConfigData configData, String appBundlePath) {
        // The explicit config and path are used only when both are present; otherwise the lookup
        // falls back to the current app's config and base url.
        if (configData != null && !TextUtils.isEmpty(appBundlePath)) {
            return this.mPagesConfig.obtainWindowConfig(appBundlePath, urlPath, configData.mWindowConfig);
        }
        return getPageWindowConfig(urlPath);
    }

    @Override
    public String getSlaveWebViewId() {
        // "" stands for no fragment on top; getWebViewManager then receives "" as the slave id.
        SwanAppFragment container = getTopSwanAppFragment();
        if (container != null) {
            return container.getSlaveWebViewId();
        }
        return "";
    }

    @Override
    @Nullable
    public SwanApp getSwanApp() {
        return SwanApp.get();
    }

    @Override
    public SwanAppNARootViewManager getSwanAppNARootViewManager() {
        ISwanPageManager manager = getSwanPageManager();
        if (manager == null) {
            return null;
        }
        SwanAppFragment curFrame = manager.getTopSwanAppFragment();
        if (curFrame == null) {
            return null;
        }
        return curFrame.getSwanAppNARootViewManager();
    }

    @Override
    @NonNull
    public final ISwanFilePaths getSwanFilePaths() {
        // An empty implementation replaces null when no app exists, so callers can always call
        // through the result; the method is final, so subclasses cannot change this.
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return new EmptyFilePaths();
        }
        return swanApp.getSwanFilePaths();
    }

    @Override
    public ISwanGameViewRoot getSwanGameAdViewManager() {
        return null;
    }

    @Override
    public ISwanGameMenuControl getSwanGameMenuControl() {
        return null;
    }

    @Override
    public ISwanGameViewRoot getSwanGameNAViewManager() {
        return null;
    }

    @Override
    public ISwanPageManager getSwanPageManager() {
        ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        if (container == null) {
            return null;
        }
        return container.getSwanPageManager();
    }

    @Override
    public SwanAppFragment getTopSwanAppFragment() {
        ISwanPageManager manager = getSwanPageManager();
        if (manager == null) {
            return null;
        }
        return manager.getTopSwanAppFragment();
    }

    @Override
    public ISwanAppWebViewManager getWebViewManager(String slaveId) {
        return SwanAppCoreRuntime.getInstance().getWebViewManager(slaveId);
    }

    @Override
    public void handleNativeMessage(SwanAppNativeMessage nativeMessage, boolean needEncode) {
        SwanAppPerformanceTrace.log("postMessage", "handleNativeMessage start.");
        // A null message is ignored. Otherwise only its data is copied into a new web message
        // together with the encode flag, and the message is sent to the web view the native
        // message names.
        if (nativeMessage == null) {
            return;
        }
        SwanAppWebMessage webEvent = new SwanAppWebMessage();
        webEvent.mData = nativeMessage.mData;
        webEvent.mNeedEncode = needEncode;
        if (DEBUG) {
            new StringBuilder().append("handleNativeMessage data: ").append(nativeMessage.mData).append(" ; needEncode = ").append(needEncode);
        }
        sendJSMessage(nativeMessage.mWebViewId, webEvent);
        SwanAppPerformanceTrace.log("postMessage", "handleNativeMessage end.");
    }

    @Override
    public FullScreenFloatView initConsoleButton(Activity activity) {
        checkState();
        if (activity == null) {
            return null;
        }
        // The button is created once per controller and starts hidden (8 is View.GONE). A click
        // goes through getConsoleManager, so each toggle also posts another attach of the console
        // to the frame root.
        if (this.mConsoleButton == null) {
            this.mConsoleButton = FullScreenFloatViewManager.addFloatView(activity, (ViewGroup) activity.findViewById(android.R.id.content), 2);
            this.mConsoleButton.setFloatButtonText(activity.getString(R.string.aiapps_sconsole));
            this.mConsoleButton.setFloatImageBackground(R.drawable.aiapps_float_view_button_shape);
            this.mConsoleButton.setVisibility(8);
            this.mConsoleButton.setDragImageListener(new FullScreenFloatView.DragImageClickListener() {
                @Override
                public void onClick() {
                    getConsoleManager().toggleConsoleVisibility();
                }

                @Override
                public void onDrag() {
                }
            });
        }
        return this.mConsoleButton;
    }

    @Override
    public SwanAppPropertyWindow initPropertyWindow(Activity activity) {
        checkState();
        if (activity == null) {
            return null;
        }
        // The property window is added to the frame container's root view, once. A null activity,
        // a missing container or a missing root view returns null without creating anything.
        ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        if (container == null) {
            return null;
        }
        if (this.mPropertyWindow == null) {
            ViewGroup playContainer = (ViewGroup) container.getRootView();
            if (playContainer == null) {
                return null;
            }
            this.mPropertyWindow = new SwanAppPropertyWindow(activity);
            this.mPropertyWindow.setVisibility(8);
            playContainer.addView(this.mPropertyWindow);
        }
        return this.mPropertyWindow;
    }

    @Override
    public boolean isSupportDebug() {
        SwanApp swanApp = SwanApp.get();
        SwanAppLaunchInfo.Impl launchInfo = null;
        if (swanApp != null) {
            launchInfo = swanApp.getLaunchInfo();
        }
        // Debugging is allowed for a debug launch only in debug builds, and for trial or dev
        // packages in any build. Missing launch info gives false.
        return launchInfo != null && ((DEBUG && launchInfo.isDebug()) || SwanAppApsUtils.isTrialPackage(launchInfo) || SwanAppApsUtils.isDevPackage(launchInfo));
    }

    @Override
    public WindowConfig obtainNewWindowConfig(String urlPath) {
        // Falls back to a null-object config in the same way as getPageWindowConfig, but asks the
        // page config for a new window config instead of the resolved one.
        SwanAppConfigData config = getConfigData();
        if (config == null) {
            if (DEBUG) {
                String stackTraceString = Log.getStackTraceString(new Exception());
                new StringBuilder().append("#obtainNewWindowConfig mConfigData=null stack=").append(stackTraceString);
            }
            return WindowConfig.createNullObject();
        }
        return this.mPagesConfig.obtainNewWindowConfig(getBaseUrl(), urlPath, config.mWindowConfig);
    }

    @Override
    @CallSuper
    public void onAppBackground() {
        // Nothing happens without an app id. Otherwise the collection timeout is started before
        // the forbidden check, the background message to the service, the lifecycle notice and the
        // stop request for the ad download service.
        String appId = SwanApp.getSwanAppId();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        checkAndStartCollectionTimeout();
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp != null) {
            swanApp.getSwanForbidden().checkIsForbidden(swanApp.getAppId());
        }
        Bundle data = new Bundle();
        data.putString("app_id", appId);
        data.putString("last_page", SwanAppPageParam.buildPageWithParams(SwanAppUtils.getCurSwanAppPageParam()));
        // Under the "task_id" key the background message carries the hide exit type, while the
        // foreground message puts the activity's task id there.
        data.putInt("task_id", SwanOnHideIdentify.getInstance().getExitType());
        SwanAppMessenger.get().send(new SwanMsgCooker(10, data).addServiceTarget());
        String appKey = SwanApp.getOrNull() == null ? "" : SwanApp.getOrNull().getAppKey();
        SwanAppRuntime.getLifecycle().onAppBackground(appKey);
        Context globalContext = AppRuntime.getAppContext();
        SwanAppRuntime.getAppDownloadRuntime().handleAdDownload(globalContext, null, DownloadParams.SwanAppDownloadType.TYPE_STOP_SERVICE, null);
    }

    @Override
    @CallSuper
    public void onAppForeground() {
        // Order matters: the timeout started on background is stopped before the foreground
        // message and lifecycle notice go out.
        checkState();
        String appId = SwanApp.getSwanAppId();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        this.mNeedCountTimer = true;
        if (this.mCollectionPolicy != null) {
            this.mCollectionPolicy.stopCollectionTimeOut();
        }
        Bundle data = new Bundle();
        data.putString("app_id", appId);
        data.putInt("task_id", getActivity().getTaskId());
        SwanAppMessenger.get().send(new SwanMsgCooker(9, data).addServiceTarget());
        String appKey = SwanApp.getOrNull() == null ? "" : SwanApp.getOrNull().getAppKey();
        SwanAppRuntime.getLifecycle().onAppForeground(appKey);
    }

    @Override
    public void onRequestedCollect(int policy) {
        checkState();
        SwanActivityTaskManager.getInstance().notifyBackgroundKillEvent(Swan.get().getActivity());
        exit(false);
    }

    @Override
    public void preloadSwanAppRuntime(Intent intent) {
        SwanAppCoreRuntime.getInstance().preloadCoreRuntime(intent);
    }

    @Override
    public void registerReceiver(Context context) {
        checkState();
        // The null check and the use both happen inside the lock, so doRelease cannot clear the
        // policy in between.
        synchronized (this) {
            if (this.mCollectionPolicy == null) {
                return;
            }
            this.mCollectionPolicy.addScreenListener(context);
        }
    }

    @Override
    public void removeLoadingView() {
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        // A finishing container is skipped, so no loading view changes happen while the activity
        // is going away.
        if (frameContainer != null && !frameContainer.isContainerFinishing()) {
            frameContainer.removeLoadingView();
        }
    }

    @Override
    public void requestCollectionPolicyContinueFlag() {
        this.mNeedCountTimer = true;
    }

    @Override
    public void requestCollectionPolicyStopFlag() {
        this.mNeedCountTimer = false;
    }

    @Override
    public void sendJSMessage(SwanAppBaseMessage event) {
        // In web mode, messages go to the web view chosen by the web mode controller; otherwise
        // the core runtime picks its default target.
        if (!Swan.get().getApp().isWebModeStart()) {
            SwanAppCoreRuntime.getInstance().sendJSMessage(event);
            return;
        }
        String webViewId = SwanWebModeController.getInstance().getWebViewId();
        SwanAppCoreRuntime.getInstance().sendJSMessage(webViewId, event);
    }

    @Override
    public void sendJSMessage(String slaveId, SwanAppBaseMessage event) {
        SwanAppCoreRuntime.getInstance().sendJSMessage(slaveId, event);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        // Stored as given; null or empty later reads back as "" through getBaseUrl.
        this.mAppBundlePath = baseUrl;
    }

    @Override
    public void showLoadingView() {
        ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        if (container != null && !container.isContainerFinishing()) {
            container.showLoadingView();
        }
    }

    @Override
    @CallSuper
    public void syncLoadSwanApp(SwanAppLaunchInfo launchInfo, BundleLoadCallback bundleLoadCallback) {
        checkState();
    }

    @Override
    public void unregisterReceiver(Context context) {
        // Shares the lock with registerReceiver and doRelease, but unlike registerReceiver it does
        // not call checkState first.
        synchronized (this) {
            if (this.mCollectionPolicy == null) {
                return;
            }
            this.mCollectionPolicy.removeScreenListener(context);
        }
    }
}
