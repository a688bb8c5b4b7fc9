/*
 * Maps the activity's requested orientation and display rotation to strings, and decides which
 * orientation each page asks for through one shared SwanPageRotator. It also reports orientation
 * changes to the JS side as a "screenOrientationChange" message. Page show and restore read a
 * PageOrientationConfig (locked orientation, static config, current orientation, fullscreen-cover
 * flag) and pass a target string to PAGE_ROUTER. Configuration changes store the new orientation
 * in that config and notify JS. onFullscreenViewShow sets the cover flag, so onPageShow skips the
 * page until restoreScreenOrientation clears it. Each static method first offers its arguments to
 * the static $ic interceptor and runs its own body only when that interceptor is null or returns
 * null.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.event.message.SwanAppCustomMessage;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppActivityUtils;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.utils.SwanAppFoldScreenAdaptUtils;
import com.baidu.swan.utils.SwanAppPadUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class PageOrientationManager implements PageOrientationConstants {
    /**
     * Set in the static block from SwanAppLibConfig.DEBUG, or forced to false when class
     * initialization is skipped.
     */
    public static final boolean DEBUG;
    /**
     * One rotator shared by every page; onPageHide resets it and release releases it. It stays
     * null when the class-init interceptor skips normal initialization.
     */
    public static final SwanPageRotator PAGE_ROUTER;
    /**
     * Same value as the 50 ms delay written literally in onConfigurationChanged.
     */
    public static final int ORIENTATION_EVENT_DELAY_INTERVAL = 50;
    public static final String TAG = "PageOrientationManager";
    /**
     * When non-null, each static method calls it first with its own int key. A non-null result is
     * returned in place of running the method body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Chooses the window's full-screen fit for foldable and pad devices and leaves other devices
     * untouched; a null activity returns at once. A foldable device in fold full-screen state goes
     * full screen unless the page wishes landscape; any other foldable state gets false. A null
     * config gives no landscape wish, so a full-screen foldable then gets true.
     */
    public static void checkAndRealFitFoldAndPadDevice(Activity activity, PageOrientationConfig pageOrientationConfig) {
        Interceptable interceptable = $ic;
        // A null result from the interceptor means the body below should run.
        if (interceptable == null || interceptable.invokeLL(65539, null, activity, pageOrientationConfig) == null) {
            if (activity == null) {
                return;
            }
            if (SwanAppFoldScreenAdaptUtils.isFoldableDevice()) {
                if (SwanAppFoldScreenAdaptUtils.isFoldDeviceFullScreen(activity)) {
                    boolean fullScreen = true;
                    // Example: a locked "landscape" page on a full-screen foldable makes
                    // fullScreen false.
                    if (isExpressLandscapeWish(activity, pageOrientationConfig)) {
                        fullScreen = false;
                    }
                    SwanAppUIUtils.fitFoldDeviceFullScreen(activity, fullScreen);
                    return;
                }
                SwanAppUIUtils.fitFoldDeviceFullScreen(activity, false);
            } else if (!SwanAppRuntime.getPadDeviceRuntime().isFitPad() || !SwanAppPadUtils.INSTANCE.isPadDevice()) {
            } else {
                // Reached only when pad fitting is enabled at runtime and the device is a pad. A
                // landscape pad goes full screen unless the page wishes landscape, and a portrait
                // pad never does.
                if (SwanAppPadUtils.INSTANCE.isPadLandscape(activity)) {
                    SwanAppUIUtils.fitFoldDeviceFullScreen(activity, !isExpressLandscapeWish(activity, pageOrientationConfig));
                } else {
                    SwanAppUIUtils.fitFoldDeviceFullScreen(activity, false);
                }
            }
        }
    }

    /**
     * Translates Activity.getRequestedOrientation into the string names used in this class. 0, 1,
     * 2 and 8 are the platform's landscape, portrait, user and reverse-landscape constants. Any
     * other value, such as unspecified (-1) or sensor (4), yields "unknown".
     */
    @NonNull
    @SuppressLint({"SwitchIntDef"})
    public static String getActivityRequestedOrientation(@NonNull Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, activity);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        switch (activity.getRequestedOrientation()) {
            case 0:
                return "landscape";
            case 1:
                return "portrait";
            case 2:
                return "auto";
            case 8:
                return "reverseLandscape";
            default:
                return "unknown";
        }
    }

    /**
     * Reads the display rotation rather than the requested orientation. Rotation 1 (90°) gives
     * "landscape", 2 (180°) gives "reversPortrait" and 3 (270°) gives "reverseLandscape". Rotation
     * 0 or any other value gives "portrait".
     */
    @NonNull
    public static String getCurrentScreenOrientation(@NonNull Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, activity);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == 1) {
            return "landscape";
        } else if (rotation == 2) {
            return "reversPortrait";
        } else if (rotation == 3) {
            return "reverseLandscape";
        }
        return "portrait";
    }

    /**
     * Hands out the shared PAGE_ROUTER unless the interceptor supplies another rotator.
     */
    @NonNull
    public static SwanPageRotator getPageRotator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (SwanPageRotator) result.objValue;
            }
        }
        return PAGE_ROUTER;
    }

    /**
     * Returns true when the page expects a landscape layout, and false for a null config. A locked
     * config counts only a locked "landscape" or "reverseLandscape". Otherwise a static config of
     * "auto" or "landscape" counts, as does an activity requesting orientation 0 or 8. Example:
     * unlocked, staticConfig "portrait", requested 0 gives true.
     */
    public static boolean isExpressLandscapeWish(@NonNull Activity activity, PageOrientationConfig pageOrientationConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65543, null, activity, pageOrientationConfig);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (pageOrientationConfig == null) {
            return false;
        }
        if (pageOrientationConfig.isOrientationLocked) {
            return TextUtils.equals(pageOrientationConfig.lockedOrientation, "landscape")
                    || TextUtils.equals(pageOrientationConfig.lockedOrientation, "reverseLandscape");
        }
        // Requested orientations 0 and 8 are the platform's landscape and reverse-landscape
        // values.
        boolean requestedLandscape = activity.getRequestedOrientation() == 0 || activity.getRequestedOrientation() == 8;
        return TextUtils.equals(pageOrientationConfig.staticConfig, "auto")
                || TextUtils.equals(pageOrientationConfig.staticConfig, "landscape") || requestedLandscape;
    }

    /**
     * Handles a configuration change only when the configuration is non-null, its orientation is
     * defined (not 0), and the fragment's page is visible. Configuration orientation 2 means
     * landscape; every other value is treated as portrait. The new value is stored in the page's
     * config so that onPageShow can later compare against it. The fit is then reapplied, and JS is
     * notified.
     */
    public static void onConfigurationChanged(@NonNull SwanAppBaseFragment swanAppBaseFragment, Configuration configuration) {
        String orientation;
        boolean landscape;
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeLL(65544, null, swanAppBaseFragment, configuration) == null)
                && configuration != null && configuration.orientation != 0) {
            if (!swanAppBaseFragment.getPageContainer().getPageVisibleHint()) {
                return;
            }
            if (DEBUG) {
                String message = "onConfigurationChanged:" + configuration.orientation;
            }
            if (configuration.orientation == 2) {
                landscape = true;
            } else {
                landscape = false;
            }
            if (landscape) {
                orientation = "landscape";
            } else {
                orientation = "portrait";
            }
            PageOrientationConfig pageOrientationConfig = swanAppBaseFragment.getPageOrientationConfig();
            if (pageOrientationConfig != null) {
                // onPageShow compares the live orientation against this stored value to decide
                // whether to send a change event.
                pageOrientationConfig.currentOrientation = orientation;
            }
            checkAndRealFitFoldAndPadDevice(swanAppBaseFragment.requireActivity(), pageOrientationConfig);
            // A final copy is needed so the anonymous Runnable below can capture it.
            final String changedOrientation = orientation;
            View bdWebViewBySlaveId = SwanAppController.getInstance().getBdWebViewBySlaveId(swanAppBaseFragment.getSlaveWebViewId());
            if (bdWebViewBySlaveId != null) {
                // Delay the event so the web view has finished its own layout change
                bdWebViewBySlaveId.postDelayed(new Runnable() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        // Runs the anonymous class's instance setup through the interceptor,
                        // passing the captured orientation as its init argument.
                        Interceptable interceptable = $ic;
                        if (interceptable != null) {
                            InitContext context = TitanRuntime.newInitContext();
                            context.initArgs = new Object[]{changedOrientation};
                            interceptable.invokeUnInit(65536, context);
                            int flag = context.flag;
                            if ((flag & 1) != 0) {
                                context.thisArg = this;
                                interceptable.invokeInitBody(65536, context);
                            }
                        }
                    }

                    @Override
                    public void run() {
                        Interceptable interceptable = $ic;
                        // Sends the captured value, not the config's current one, so a later
                        // change cannot alter this event.
                        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                            PageOrientationManager.sendOrientationChangeToSwanJs(changedOrientation);
                        }
                    }
                }, 50L);
            } else {
                // Without a slave web view there is nothing to wait for, so the event goes out at
                // once.
                sendOrientationChangeToSwanJs(orientation);
            }
        }
    }

    /**
     * Marks the top page's config as covered by a fullscreen view, which makes onPageShow return
     * early without refitting or reorienting. restoreScreenOrientation clears the mark. Nothing
     * happens when there is no frame container, when the container is an embedded view, or when
     * there is no top fragment or config.
     */
    public static void onFullscreenViewShow() {
        SwanAppFragment topSwanAppFragment;
        PageOrientationConfig pageOrientationConfig;
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65545, null) != null) {
            return;
        }
        ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        if (swanFrameContainer == null || swanFrameContainer.getContainerType() == SwanFrameContainerType.EMBED_VIEW) {
            return;
        }
        topSwanAppFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        if (topSwanAppFragment != null) {
            pageOrientationConfig = topSwanAppFragment.getOrientationConfig();
        } else {
            pageOrientationConfig = null;
        }
        if (pageOrientationConfig != null) {
            pageOrientationConfig.isCoveredByFullscreenView = true;
        }
    }

    /**
     * Both arguments are ignored; hiding any page just resets the shared rotator.
     */
    public static void onPageHide(Activity activity, PageOrientationConfig pageOrientationConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65546, null, activity, pageOrientationConfig) != null) {
            return;
        }
        PAGE_ROUTER.reset();
    }

    /**
     * Applies a page's orientation when it becomes visible; a null activity does nothing. A null
     * config only refits the device with no landscape wish. With a config, the method does nothing
     * unless a non-embedded frame container exists and the page is not covered by a fullscreen
     * view. It then refits, reads the live orientation, updates the stored one and sends JS an
     * event if needed, and requests the target orientation from the rotator.
     */
    public static void onPageShow(Activity activity, PageOrientationConfig pageOrientationConfig) {
        String orientation;
        boolean orientationChanged;
        String targetOrientation;
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeLL(65547, null, activity, pageOrientationConfig) == null) && activity != null) {
            if (pageOrientationConfig == null) {
                checkAndRealFitFoldAndPadDevice(activity, null);
                return;
            }
            ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
            if (swanFrameContainer != null && swanFrameContainer.getContainerType() != SwanFrameContainerType.EMBED_VIEW) {
                if (pageOrientationConfig.isCoveredByFullscreenView) {
                    return;
                }
                checkAndRealFitFoldAndPadDevice(activity, pageOrientationConfig);
                // Only landscape or portrait is derived here, so reverse orientations compare as
                // these two.
                if (SwanAppUIUtils.isScreenLand()) {
                    orientation = "landscape";
                } else {
                    orientation = "portrait";
                }
                if (DEBUG) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("currentOrientation: ");
                    sb.append(orientation);
                    sb.append("  ");
                    sb.append("config.lockedOrientation: ");
                    sb.append(pageOrientationConfig.lockedOrientation);
                    sb.append("  ");
                    sb.append("config.currentOrientation: ");
                    sb.append(pageOrientationConfig.currentOrientation);
                    sb.append("  ");
                    sb.append("config.staticConfig: ");
                    sb.append(pageOrientationConfig.staticConfig);
                    sb.append("  ");
                    sb.append("config.isOrientationLocked: ");
                    sb.append(pageOrientationConfig.isOrientationLocked);
                    sb.append("  ");
                    sb.append("config.isCoveredByFullscreenView: ");
                    sb.append(pageOrientationConfig.isCoveredByFullscreenView);
                }
                if (TextUtils.isEmpty(pageOrientationConfig.currentOrientation)) {
                    // On the first show the live value is only recorded, with no event sent to JS.
                    pageOrientationConfig.currentOrientation = orientation;
                } else {
                    // Example: stored "portrait", staticConfig "auto", unlocked, live "landscape"
                    // sets "landscape" and sends the event. With staticConfig "portrait" no event
                    // is sent and the stored value is left as it was.
                    if (TextUtils.equals(pageOrientationConfig.staticConfig, "auto") && !pageOrientationConfig.isOrientationLocked && !TextUtils.isEmpty(pageOrientationConfig.currentOrientation) && !TextUtils.equals(orientation, pageOrientationConfig.currentOrientation)) {
                        orientationChanged = true;
                    } else {
                        orientationChanged = false;
                    }
                    if (orientationChanged) {
                        pageOrientationConfig.currentOrientation = orientation;
                        sendOrientationChangeToSwanJs(orientation);
                    }
                }
                // A locked orientation takes precedence over the page's static config.
                if (pageOrientationConfig.isOrientationLocked) {
                    targetOrientation = pageOrientationConfig.lockedOrientation;
                } else {
                    targetOrientation = pageOrientationConfig.staticConfig;
                }
                // Pads rotate freely instead of being held in portrait
                if (SwanAppRuntime.getPadDeviceRuntime().isFitPad() && SwanAppPadUtils.INSTANCE.isPadDevice() && TextUtils.equals(targetOrientation, "portrait")) {
                    targetOrientation = "auto";
                }
                // The rotator receives the final string, which may be null if the config holds
                // none.
                PAGE_ROUTER.setScreenOrientation(activity, targetOrientation);
            }
        }
    }

    /**
     * Releases the shared rotator; any later use relies on whatever state release leaves it in.
     */
    public static void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65548, null) != null) {
            return;
        }
        PAGE_ROUTER.release();
    }

    /**
     * Reapplies orientation after a fullscreen view closes. With no frame container, an embedded
     * container, or no top page config, the raw orientation int is applied to the activity
     * directly. Otherwise the int is ignored and the page's own orientation is used: the locked
     * value, else a static config other than "auto", else "auto". The cover flag is cleared so the
     * next onPageShow proceeds. Example: unlocked, staticConfig "portrait" on a fitted pad becomes
     * "auto".
     */
    @SuppressLint({"SourceLockedOrientationActivity"})
    public static void restoreScreenOrientation(@NonNull Activity activity, int orientation) {
        SwanAppFragment topSwanAppFragment;
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(65549, null, activity, orientation) != null) {
            return;
        }
        ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        if (swanFrameContainer == null || swanFrameContainer.getContainerType() == SwanFrameContainerType.EMBED_VIEW) {
            activity.setRequestedOrientation(orientation);
            return;
        }
        PageOrientationConfig pageOrientationConfig = null;
        topSwanAppFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        if (topSwanAppFragment != null) {
            pageOrientationConfig = topSwanAppFragment.getOrientationConfig();
        }
        if (pageOrientationConfig == null) {
            activity.setRequestedOrientation(orientation);
            return;
        }
        String targetOrientation = "auto";
        if (pageOrientationConfig.isOrientationLocked) {
            targetOrientation = pageOrientationConfig.lockedOrientation;
        } else if (!TextUtils.equals(pageOrientationConfig.staticConfig, "auto")) {
            targetOrientation = pageOrientationConfig.staticConfig;
        }
        // Cleared before the rotator call so that onPageShow no longer returns early for this
        // page.
        pageOrientationConfig.isCoveredByFullscreenView = false;
        if (SwanAppRuntime.getPadDeviceRuntime().isFitPad() && SwanAppPadUtils.INSTANCE.isPadDevice() && TextUtils.equals(targetOrientation, "portrait")) {
            targetOrientation = "auto";
        }
        PAGE_ROUTER.setScreenOrientation(activity, targetOrientation);
    }

    /**
     * Builds the event payload in dp. Screen size and safe window size come from the controller as
     * (width, height) pixel pairs, and the status bar height is included. The same message is sent
     * twice: once through the general JS channel and once addressed to the current slave web view
     * id. Both copies carry that slave id in the message.
     */
    public static void sendOrientationChangeToSwanJs(String orientation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65550, null, orientation) != null) {
            return;
        }
        Pair<Integer, Integer> curScreenSize = SwanAppController.getInstance().getCurScreenSize();
        int screenWidth = SwanAppUIUtils.px2dp(((Integer) curScreenSize.first).intValue());
        int screenHeight = SwanAppUIUtils.px2dp(((Integer) curScreenSize.second).intValue());
        Pair<Integer, Integer> curWindowSafeSize = SwanAppController.getInstance().getCurWindowSafeSize();
        int windowWidth = SwanAppUIUtils.px2dp(((Integer) curWindowSafeSize.first).intValue());
        int windowHeight = SwanAppUIUtils.px2dp(((Integer) curWindowSafeSize.second).intValue());
        JSONObject data = new JSONObject();
        SwanAppJSONUtils.setValue(data, "statusBarHeight", SwanAppUIUtils.px2dp(SwanAppUIUtils.getStatusBarHeight()));
        SwanAppJSONUtils.setValue(data, "windowWidth", windowWidth);
        SwanAppJSONUtils.setValue(data, "windowHeight", windowHeight);
        SwanAppJSONUtils.setValue(data, "screenWidth", screenWidth);
        SwanAppJSONUtils.setValue(data, "screenHeight", screenHeight);
        SwanAppJSONUtils.setValue(data, "orientation", orientation);
        if (DEBUG) {
            String message = "sendOrientationChangeToSwanJs:" + data;
        }
        SwanAppCustomMessage swanAppCustomMessage = new SwanAppCustomMessage("screenOrientationChange");
        // The same id goes in the message body and in the second send's address, so both copies
        // name one page.
        String slaveWebViewId = SwanAppController.getInstance().getSlaveWebViewId();
        swanAppCustomMessage.put("slaveId", slaveWebViewId);
        swanAppCustomMessage.put("data", data);
        SwanAppController.getInstance().sendJSMessage(swanAppCustomMessage);
        SwanAppController.getInstance().sendJSMessage(slaveWebViewId, swanAppCustomMessage);
    }

    /**
     * Returns false for an activity that is not active. Otherwise it returns true unless the top
     * page's config expresses a landscape wish. Example: an active activity with no top fragment
     * gives true, and a page with staticConfig "auto" gives false.
     */
    public static boolean shouldUseFitWidth(Activity activity) {
        SwanAppFragment swanAppFragment;
        boolean landscapeWish;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65551, null, activity);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (!SwanAppActivityUtils.isActivityActive(activity)) {
            return false;
        }
        swanAppFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        if (swanAppFragment != null && activity != null && isExpressLandscapeWish(activity, swanAppFragment.getOrientationConfig())) {
            landscapeWish = true;
        } else {
            landscapeWish = false;
        }
        return !landscapeWish;
    }

    /**
     * The interceptor may take over construction. When flag bit 1 is set, it runs the init body
     * with this instance and the constructor returns.
     */
    public PageOrientationManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    static {
        // The class-init interceptor may install $ic. When it reports flag bit 1, the normal field
        // setup is skipped, leaving DEBUG false and PAGE_ROUTER null.
        boolean skipClinit = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-1601406097, "Lcom/baidu/swan/apps/api/module/orientation/PageOrientationManager;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1601406097, "Lcom/baidu/swan/apps/api/module/orientation/PageOrientationManager;");
                    skipClinit = true;
                }
            }
        }
        if (skipClinit) {
            DEBUG = false;
            PAGE_ROUTER = null;
        } else {
            // A normal load copies the library debug switch and creates the single rotator that
            // all pages share.
            DEBUG = SwanAppLibConfig.DEBUG;
            PAGE_ROUTER = new SwanPageRotator();
        }
    }
}
