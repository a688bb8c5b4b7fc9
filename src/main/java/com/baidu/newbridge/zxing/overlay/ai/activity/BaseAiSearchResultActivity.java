/*
 * Base for the search result screens: sets the title, adds a hidden full-screen CompanyVideoView,
 * and forwards configuration changes, stop and destroy to that view. Each forward checks for null
 * because the view exists only once this initActivity has run.
 */
package com.baidu.newbridge.zxing.overlay.ai.activity;

import android.content.res.Configuration;
import android.view.View;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.video.CompanyVideoView;

/**
 * 搜图基类
 */
public abstract class BaseAiSearchResultActivity extends LoadingBaseActivity {
    public CompanyVideoView companyVideoView;

    public CompanyVideoView getCompanyVideoView() {
        return companyVideoView;
    }

    @Override
    public void initActivity() {
        setTitleText("AI识别结果");
        // Starts hidden and is added as a full-screen view so it can cover the page when shown.
        companyVideoView = new CompanyVideoView(this);
        companyVideoView.setVisibility(View.GONE);
        addFullScreenView(companyVideoView);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passing the new configuration on lets the video view adjust to rotation.
        if (companyVideoView != null) {
            companyVideoView.onConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (companyVideoView != null) {
            companyVideoView.onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (companyVideoView != null) {
            companyVideoView.onStop();
        }
    }
}
