/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.ViewGroup;

import com.baidu.swan.apps.embed.page.ISwanPageContainer;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.view.SwanAppActionBar;
import android.view.MotionEvent;
import com.baidu.swan.apps.view.Immersion.SwanAppImmersionHelper;
import com.baidu.swan.apps.api.module.orientation.PageOrientationConfig;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.config.WindowConfig;
import android.view.View;
import android.app.Activity;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;
import com.baidu.swan.menu.SwanAppMenu;
import java.util.concurrent.atomic.AtomicBoolean;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.embed.page.SwanAppPageFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.Context;
import android.content.res.Configuration;
import android.content.Intent;
import com.baidu.swan.apps.core.fragment.lifecycle.DefaultSwanAppFragmentCallback;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.statistic.event.SwanAppUBCEvent;
import com.baidu.swan.apps.embed.page.ISwanPageManager;

/**
 * A page of a mini-program.
 */
public abstract class SwanAppBaseFragment extends SwanAppWebModeFragment {
    /**
     * The container (a fragment page) that shows this page.
     */
    public ISwanPageContainer mPageContainer;

    public ISwanPageContainer getPageContainer() {
        return mPageContainer;
    }

    /**
     * The view that holds the page's web view; none here.
     */
    public ViewGroup getWebViewContainer() {
        return null;
    }

    /**
     * Parameters of the page this fragment shows; none here.
     */
    public SwanAppParam getSwanAppParam() {
        return null;
    }

    /**
     * The page this fragment shows; none here.
     */
    public SwanAppPageParam getCurSwanAppPageParams() {
        return null;
    }

    /**
     * The page's action bar; none here.
     */
    public SwanAppActionBar getSwanAppActionBar() {
        return null;
    }

    /**
     * Whether the page handled a back press itself.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public boolean isHandleScrollYEvent(MotionEvent motionEvent, boolean flag) {
        return false;
    }

    public SwanAppImmersionHelper getImmersionHelper() {
        return null;
    }

    public void onExitClicked() {
    }

    public PageOrientationConfig getPageOrientationConfig() {
        return null;
    }

    public Activity requireActivity() {
        return mActivity;
    }

    public String getSlaveWebViewId() {
        return null;
    }

    public void onActionBarHomePressed() {
    }

    public void sendAppCloseMessage(int value) {
    }

    public void performSwanClose() {
    }

    public double mRegionFactor;

    public boolean canSlide() {
        return false;
    }

    public void checkEdgeScreenSwipeBackEnable(WindowConfig windowConfig, SwanApp swanApp) {
    }

    /**
     * The activity the page is attached to; none here.
     */
    public Activity mActivity;

    public SlideHelper mSlideHelper;

    public SwanAppActionBar mSwanAppActionBar;

    public TextView ctsTextView;

    public void closeSwanApp() {
    }

    public void resetWithCurImmersion() {
    }

    public void onScreenStatusChanged(String text) {
    }

    public void onPanelSlide(float value) {
    }

    public OnPanelSlideListener mOnPanelSlideListener;

    /**
     * Told when the page is slid aside.
     */
    public interface OnPanelSlideListener {
        void onPanelSlide();
    }

    public void finishAfterSlide() {
    }

    public void onPanelClosed() {
    }

    public void doUpdateObtainStabilityDataButton(View view, boolean flag, boolean flag2) {
    }

    public Button mObtainStabilityDataButton;

    public void removeObtainStabilityDataView() {
    }

    public AtomicBoolean isStabilityProfilePause;

    public void switchButtonTextAndSendJsMessage() {
    }

    public SwanAppBaseFragment() {
    }

    /**
     * The page is held by the container the factory builds for the type (a fragment or an embed page).
     */
    public SwanAppBaseFragment(PageContainerType pageContainerType) {
        mPageContainer = SwanAppPageFactory.buildPageContainer(this, pageContainerType);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void initActionBar(View view) {
    }

    public void onActionBarSettingPressed() {
    }

    public void initToolMenu() {
    }

    public void notifyFontSizeChange(float fontSizeRatio) {
    }

    public void share() {
    }

    public boolean isTabFragment() {
        return false;
    }

    public boolean isShowFloatButton() {
        return false;
    }

    public void onAttach(Context context) {
        mActivity = context instanceof Activity ? (Activity) context : null;
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean flag) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onViewCreated(View view, Bundle bundle) {
    }

    public void onDestroyView() {
    }

    public void onActivityResult(int value, int value2, Intent intent) {
    }

    public void onRequestPermissionsResult(int value, String[] strings, int[] ints) {
    }

    public void doUpdateCtsView(boolean flag) {
    }

    public boolean isTransparent;

    public void setUserVisibleHint(boolean flag) {
    }

    public void setPageVisibleHint(boolean flag) {
    }

    public boolean isNextPageTransparent;

    public boolean getPageVisibleHint() {
        return false;
    }

    public void registerCallback(DefaultSwanAppFragmentCallback defaultSwanAppFragmentCallback) {
    }

    public void unregisterCallback(DefaultSwanAppFragmentCallback defaultSwanAppFragmentCallback) {
    }

    public ISwanAppSlaveManager getCurrentWebViewManager() {
        return null;
    }

    public View getSwanAppActionBarRoot() {
        return null;
    }

    public boolean immersionEnabled() {
        return false;
    }

    /** The page's view; no status bar is coloured here. */
    public View initImmersion(View view) {
        return view;
    }

    /** The page's view; pages are not slid aside here. */
    public View enableSliding(View view, SwanAppBaseFragment fragment) {
        return view;
    }

    public boolean isSlidable(MotionEvent event) {
        return false;
    }

    /** The back button of the page's action bar: goes back as the system back key does. */
    public void onActionBarBackPressed() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }

    public void setRequestedOrientation(int value) {
    }

    public SwanAppMenu mToolMenu;

    public void initBaseActionBarView(View view) {
    }

    public boolean isGameFrame() {
        return false;
    }

    public void setRightZoneVisibility(boolean flag) {
    }

    public void setIsOnlyShowMenu(boolean flag) {
    }

    public void setActionBarBackgroundColor(int value) {
    }

    public void setNavigationBarFrontColor(int value) {
    }

    public void setActionbarTitle(String title) {
    }

    public void setBackViewVisible(boolean flag) {
    }

    public Resources getResourcesSafely() {
        return mActivity != null ? mActivity.getResources() : null;
    }

    public void doUBCEventStatistic(SwanAppUBCEvent swanAppUBCEvent) {
    }


    public ISwanPageManager getSwanPageManager() {
        return null;
    }
}
