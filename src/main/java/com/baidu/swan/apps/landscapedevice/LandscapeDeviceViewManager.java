/*
 * Shows or hides an overlay on landscape screens for non-game swan apps whose page does not fit
 * landscape, and narrows the app content beside it. Lifecycle hooks (configuration change,
 * requested orientation, destroy, release) each check that landscape-device adaptation is enabled,
 * decide between show and hide, and post the view work to the UI thread. Showing adds a
 * full-screen foreground view, wraps the apps container once in a FrameLayout placed behind it,
 * and sets that wrapper's width and left margin from the current config. Hiding removes the
 * foreground view and restores the wrapper to full width with no margin. IS_LANDSCAPE_VIEW_ADDED
 * is the shared state that records whether the foreground view is attached.
 */
package com.baidu.swan.apps.landscapedevice;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.api.module.orientation.PageOrientationConfig;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for landscape device manager
 */
public class LandscapeDeviceViewManager {

    public static final String TAG = "LandscapeDeviceViewManager";

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /** Z index that places the wrapped content container behind the foreground view. */
    public static final float BACKGROUND_VIEW_Z_INDEX = -0.5f;

    /**
     * Set by the first show and cleared by hide and onActivityDestroy; getAndSet lets show and
     * hide check and update it in one step, so repeated shows reuse the attached view instead of
     * adding a second one.
     */
    public static final AtomicBoolean IS_LANDSCAPE_VIEW_ADDED = new AtomicBoolean(false);

    @Nullable
    public static ViewGroup getSwanActivityRootView() {
        // Returns null when there is no frame container; callers treat that as nothing to show or
        // hide.
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        if (frameContainer == null) {
            return null;
        }
        return (ViewGroup) frameContainer.getRootView();
    }

    public static void hideLandscapeInfoView() {
        // Posting lets callers on any thread use this, but the work runs later, so the flag and
        // views are read when the runnable runs.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLandscapeInfoViewOnUiThread();
            }
        });
    }

    public static void hideLandscapeInfoViewOnUiThread() {
        // The flag is cleared before the views are looked at, so a second hide returns at once,
        // and the flag stays false even when the root view is missing.
        if (!IS_LANDSCAPE_VIEW_ADDED.getAndSet(false)) {
            // already removed
            return;
        }
        ViewGroup rootView = getSwanActivityRootView();
        if (rootView == null) {
            return;
        }

        FrameLayout landscapeForegroundView =
                LandscapeDeviceForegroundView.getLandscapeDeviceForegroundView(rootView);
        if (landscapeForegroundView != null) {
            if (landscapeForegroundView.getParent() != null) {
                // remove foreground view
                ViewGroup parent = (ViewGroup) landscapeForegroundView.getParent();
                parent.removeView(landscapeForegroundView);
            }
        }
        // The wrapper is left in place; only its size is reset when the container is wrapped
        // (parent is not the root), so a later show finds it already wrapped and does not wrap it
        // again.
        ViewGroup appsContainer = rootView.findViewById(R.id.ai_apps_container);
        ViewGroup parent = appsContainer != null ? (ViewGroup) appsContainer.getParent() : null;
        if (parent != null && parent != rootView) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent.getLayoutParams();
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.leftMargin = 0;
            parent.requestLayout();
        }
    }

    /**
     * With an activity, the requested orientation decides: landscape, reverse landscape or user
     * count as fitting. Without one, the page's static config must be "auto" or "landscape". Any
     * top fragment that is not a SwanAppFragment counts as not fitting.
     */
    public static boolean isTopFragmentFitLandscape(@Nullable Activity activity) {
        ISwanPageManager pageManager = SwanAppController.getInstance().getSwanPageManager();
        if (pageManager == null) {
            return false;
        }
        SwanAppBaseFragment fragment = pageManager.getTopFragment();
        if (!(fragment instanceof SwanAppFragment)) {
            return false;
        }
        if (activity != null) {
            int orientation = activity.getRequestedOrientation();
            return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_USER;
        }
        PageOrientationConfig orientationConfig = ((SwanAppFragment) fragment).getOrientationConfig();
        return orientationConfig != null
                && (TextUtils.equals(orientationConfig.staticConfig, "auto")
                || TextUtils.equals(orientationConfig.staticConfig, "landscape"));
    }

    /**
     * Checks run in order: games, a missing or embedded container, and a portrait screen all give
     * false. Example: a landscape screen whose top page requests portrait gives true when the page
     * orientation is checked.
     */
    public static boolean needShowLandscapeInfoView(Activity activity, boolean isCheckPageOrientation) {
        if (Swan.get().getApp().isSwanGame()) {
            return false;
        }
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        if (frameContainer == null || frameContainer.getContainerType() == SwanFrameContainerType.EMBED_VIEW) {
            // not for missing or embed container
            return false;
        }

        if (!SwanAppUIUtils.isScreenLand()) {
            return false;
        }

        // onSetRequestedOrientation passes false because it already knows the request is portrait.
        if (isCheckPageOrientation) {
            return !isTopFragmentFitLandscape(activity);
        }

        return true;
    }

    public static void onActivityDestroy() {
        if (!SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled()) {
            return;
        }

        // Only the flag is reset, with no view removal, so the next show on a new activity adds a
        // fresh foreground view.
        IS_LANDSCAPE_VIEW_ADDED.set(false);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (!SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled()) {
            return;
        }

        // The page orientation is checked here because a rotation alone does not say what the page
        // wants.
        if (needShowLandscapeInfoView(activity, true)) {
            showLandscapeInfoView(activity);
        } else {
            hideLandscapeInfoView();
        }
    }

    public static void onSetRequestedOrientation(Activity activity, int requestedOrientation) {
        if (!SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled()) {
            return;
        }

        // only a portrait request may show the landscape info view
        boolean isRequestPortrait = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Any non-portrait request, including landscape or sensor modes, hides the view.
        if (!isRequestPortrait) {
            hideLandscapeInfoView();
            return;
        }

        if (needShowLandscapeInfoView(activity, false)) {
            showLandscapeInfoView(activity);
        } else {
            hideLandscapeInfoView();
        }
    }

    public static void release() {
        if (!SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled()) {
            return;
        }

        // Goes through the same posted hide, so it is a no-op when nothing is attached.
        hideLandscapeInfoView();
    }

    public static void showLandscapeInfoView(final Activity activity) {
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLandscapeInfoViewOnUiThread(activity);
            }
        });
    }

    public static void showLandscapeInfoViewOnUiThread(Activity activity) {
        ViewGroup rootView = getSwanActivityRootView();
        if (rootView == null) {
            return;
        }
        // Without the apps container there is nothing to resize, so nothing is added and the flag
        // is left unchanged.
        ViewGroup appsContainer = rootView.findViewById(R.id.ai_apps_container);
        if (appsContainer == null) {
            return;
        }
        LandscapeDeviceForegroundView landscapeForegroundView = null;
        // getAndSet returns the old value: true means the view is already attached and is fetched
        // from the root, and false means this call adds it and claims the flag.
        if (IS_LANDSCAPE_VIEW_ADDED.getAndSet(true)) {
            landscapeForegroundView =
                    LandscapeDeviceForegroundView.getLandscapeDeviceForegroundView(rootView);
        } else {
            landscapeForegroundView = new LandscapeDeviceForegroundView(activity);
            ViewGroup.LayoutParams fullScreenLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.addView(landscapeForegroundView, fullScreenLp);

            // The root background shows through the area the narrowed content no longer covers.
            rootView.setBackgroundResource(R.drawable.swanapp_activity_landscape_bg);

            // Wrapping happens only while the container sits directly in the root. Sizing the
            // wrapper keeps the container's own layout params untouched. The wrapper is added
            // after the foreground view, so without the negative Z it would draw above it.
            if ((ViewGroup) appsContainer.getParent() == rootView) {
                rootView.removeView(appsContainer);
                ViewGroup appContainerParentView = new FrameLayout(rootView.getContext());
                appContainerParentView.addView(appsContainer);
                appContainerParentView.setZ(BACKGROUND_VIEW_Z_INDEX);
                rootView.addView(appContainerParentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Normally this is the wrapper. The null check skips sizing if the container has been
        // detached.
        ViewGroup parent = (ViewGroup) appsContainer.getParent();
        if (landscapeForegroundView != null && parent != null) {
            // Example: contentWidth 1080 and contentMarginLeft 420 lay the content out as a
            // 1080-pixel-wide column starting 420 pixels from the left edge, with the foreground
            // view updated from the same config.
            LandscapeDeviceViewConfig layoutConfig = LandscapeDeviceViewConfig.getCurrentLandscapeDeviceViewConfig();
            landscapeForegroundView.updateView(layoutConfig);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent.getLayoutParams();
            lp.width = layoutConfig.contentWidth;
            lp.leftMargin = layoutConfig.contentMarginLeft;

            parent.requestLayout();

            if (DEBUG) {
                new StringBuilder().append("showLandscapeInfoView:").append(layoutConfig);
            }
        }
    }
}
