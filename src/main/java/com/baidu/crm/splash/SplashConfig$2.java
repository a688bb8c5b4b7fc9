/*
 * Success callback for a video download started by SplashConfig.download: it records the result's
 * string form as the local file path, marks the entry downloaded, adds it to the shared open list
 * and saves that list.
 */
package com.baidu.crm.splash;

import com.baidu.crm.splash.model.OpenScreenList;
import com.baidu.crm.splash.model.ScreenConfigModel;
import com.baidu.crm.splash.model.ScreenOpenModel;
import com.baidu.crm.splash.utils.OnSplashResLoadListener;
import com.baidu.crm.splash.utils.SplashSPUtils;

public class SplashConfig$2 extends OnSplashResLoadListener {

    public final ScreenOpenModel open;
    public final ScreenConfigModel config;
    public final OpenScreenList list;

    public SplashConfig$2(SplashConfig splashConfig, ScreenOpenModel open, ScreenConfigModel config, OpenScreenList list) {
        this.open = open;
        this.config = config;
        this.list = list;
    }

    @Override
    public void onLoadSuccess(Object objectResult) {
        // A null result records nothing, so checkDownload finds no ready entry and the next
        // screenConfig call downloads again.
        if (objectResult == null) {
            return;
        }
        this.open.setUrl(this.config.getB2bAndroidScreenShowUrl());
        this.open.setDownloadState(1);
        // checkDownload and openScreenAd build a File from this value and check it exists, so it
        // is used as a filesystem path.
        this.open.setFileUrl(objectResult.toString());
        this.list.addOpenModel(this.open);
        SplashSPUtils.saveObj(this.list);
    }
}
