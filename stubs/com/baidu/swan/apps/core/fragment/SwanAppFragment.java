/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.res.widget.floatlayer.FloatLayer;
import com.baidu.swan.apps.api.module.orientation.PageOrientationConfig;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.model.SwanAppPageParam;
import android.view.View;
import com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener;
import com.baidu.swan.apps.tabbar.controller.SwanAppBottomBarViewController;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageHistory;

/**
 * A page of a mini-program shown in the app frame.
 */
public abstract class SwanAppFragment extends SwanAppBaseFragment {
    /**
     * The web view of the page in front; none here.
     */
    public ISwanAppSlaveManager getCurrentWebViewManager() {
        return null;
    }

    public boolean isEnableNaviStyleCustom() {
        return false;
    }

    public FloatLayer getFloatLayer() {
        return null;
    }

    public String getSlaveWebViewId() {
        return null;
    }

    public boolean isTabFragment() {
        return false;
    }

    public boolean isBottomBarVisible() {
        return false;
    }

    public SwanAppBottomBarViewController getSwanAppBottomBarViewController() {
        return null;
    }

    public static final boolean ABTEST_SWITCH_KERNEL_COLOR_MAPPING_ENABLE = false;

    public PageOrientationConfig getOrientationConfig() {
        return null;
    }

    public String fragmentId;

    public SwanAppPageParam mCurPageParams;

    public Object mOnScrollChangedForTransparentBar;

    public DefaultWebViewWidgetListener getWebViewWidgetEventListener() {
        return null;
    }

    public void setActionbarTitle(String text) {
    }

    public static final boolean DEBUG = false;

    public ISwanAppPageHistory mPageHistory;

    public void hideFloatBackButtonOnUiThread() {
    }

    public boolean mIsEnableFloatBackShow;

    public void setNaviStyleCustom(boolean flag, boolean flag2) {
    }

    public void updateBarTransparentDegree(int value) {
    }

    public static SwanAppBaseFragment newInstance(PageContainerType pageContainerType, SwanAppParam swanAppParam) {
        return null;
    }

    public void updateNonFirstPageFlag() {
    }

    public void switchTab(SwanAppPageParam swanAppPageParam) {
    }

    public static void setRouteType(String text) {
    }

}
