/*
 * Shows a swan mini-app page as a main tab. initData finds the embed view, hides its menu, sets
 * the action-bar top margin to the status bar height, and loads the main swan path. Pause, resume,
 * start, stop and back presses are passed on to the embed view. When setShouldReLoad(true) was
 * called, onStart reloads the app instead of forwarding the start. onPageLoadListener is told
 * after each load; onSwanPathListener is only stored and handed back.
 */
package com.baidu.newbridge.main.business;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.swan.utils.OnSwanPathListener;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.module.config.SwanConfig;
import com.baidu.newbridge.utils.DeviceTypeUtils;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.framework.SwanFrameConfig;
import com.baidu.xin.aiqicha.R;

/**
 * 供需集市
 */
public class BusinessFragment extends BaseMainTabFragment {
    /**
     * Assigned in initData; the lifecycle and back-press overrides dereference it, so they rely on
     * initData having run first.
     */
    public SwanAppEmbedView mSwanAppEmbedView;
    public OnPageLoadListener onPageLoadListener;
    public OnSwanPathListener onSwanPathListener;
    public boolean shouldReLoad;

    private void loadUrl() {
        // Cleared before loading, so one setShouldReLoad(true) causes exactly one reload on the
        // next onStart.
        shouldReLoad = false;
        // Every load uses the same fixed query: isCheckLogin=0 and fr=Home_BottomBar.
        String mPath = SwanPageUtils.getMainUrl() + "?isCheckLogin=0&fr=Home_BottomBar";
        String url = new SwanConfig().getUrl(mPath);
        mSwanAppEmbedView.loadApp(url, getActivity());
        // The listener is optional and is called after every load, including reloads triggered
        // from onStart.
        if (onPageLoadListener != null) {
            onPageLoadListener.onLoad();
        }
    }

    public OnSwanPathListener getOnSwanPathListener() {
        return onSwanPathListener;
    }

    @Override
    public void initData() {
        mSwanAppEmbedView = (SwanAppEmbedView) findViewById(R.id.swan_view);
        SwanFrameConfig swanFrameConfig = new SwanFrameConfig();
        swanFrameConfig.isHideMenu = true;
        // Uses the status bar height as the top margin, so the action bar sits below the status
        // bar.
        swanFrameConfig.actionBarTopMargin = ResourcesManager.getStatusBarHeight();
        mSwanAppEmbedView.setFrameConfig(swanFrameConfig);
        loadUrl();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_business;
    }

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        DeviceTypeUtils.changeViewPadding(findViewById(R.id.swanLayout));
    }

    @Override
    public boolean onBackPressed() {
        // The embed view's result decides whether this tab consumed the back press.
        return mSwanAppEmbedView.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSwanAppEmbedView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSwanAppEmbedView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A pending reload replaces the embed view's own onStart call for this start.
        if (shouldReLoad) {
            loadUrl();
        } else {
            mSwanAppEmbedView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mSwanAppEmbedView.onStop();
    }

    public void setOnPageLoadListener(OnPageLoadListener onPageLoadListener) {
        this.onPageLoadListener = onPageLoadListener;
    }

    public void setOnSwanPathListener(OnSwanPathListener onSwanPathListener) {
        this.onSwanPathListener = onSwanPathListener;
    }

    public void setShouldReLoad(boolean shouldReLoad) {
        this.shouldReLoad = shouldReLoad;
    }

    @Override
    public int getBtnDrawableRes() {
        return R.drawable.bg_main_tab_business1;
    }

    @Override
    public int getBtnGifRes() {
        return R.drawable.img_main_tab_buiness_1;
    }

    @Override
    public String getBtnText() {
        return "供需集市";
    }

    @Override
    public int getBtnTextColor() {
        return R.color.select_main_bottom_tab;
    }
}
