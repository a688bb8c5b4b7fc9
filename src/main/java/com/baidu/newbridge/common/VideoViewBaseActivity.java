package com.baidu.newbridge.common;

import android.content.res.Configuration;
import android.view.View;

import com.baidu.newbridge.company.video.CompanyVideoView;

/**
 * Base for pages that play an intro video full screen: after the page is set up, a hidden
 * CompanyVideoView is added to the full-screen layer. Subclasses fill it and show it; the base
 * forwards configuration changes, pause and destroy to it.
 */
public abstract class VideoViewBaseActivity extends LoadingBaseActivity {
    public CompanyVideoView companyVideoView;

    @Override
    public void init() {
        super.init();
        companyVideoView = new CompanyVideoView(this);
        companyVideoView.setVisibility(View.GONE);
        addFullScreenView(companyVideoView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (companyVideoView != null) {
            companyVideoView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (companyVideoView != null) {
            companyVideoView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (companyVideoView != null) {
            companyVideoView.onDestroy();
        }
    }
}
