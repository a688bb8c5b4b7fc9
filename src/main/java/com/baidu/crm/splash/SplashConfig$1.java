/*
 * Success callback for an image or GIF download started by SplashConfig.download: it marks the
 * prepared entry as downloaded, adds it to the shared open list and saves that list. The loaded
 * result is not kept, since readiness is later checked in Fresco's disk cache.
 */
package com.baidu.crm.splash;

import com.baidu.crm.splash.model.OpenScreenList;
import com.baidu.crm.splash.model.ScreenConfigModel;
import com.baidu.crm.splash.model.ScreenOpenModel;
import com.baidu.crm.splash.utils.OnSplashResLoadListener;
import com.baidu.crm.splash.utils.SplashSPUtils;

public class SplashConfig$1 extends OnSplashResLoadListener {

    public final ScreenOpenModel open;
    public final ScreenConfigModel config;
    public final OpenScreenList list;

    public SplashConfig$1(SplashConfig splashConfig, ScreenOpenModel screenOpenModel, ScreenConfigModel screenConfigModel, OpenScreenList openScreenList) {
        this.open = screenOpenModel;
        this.config = screenConfigModel;
        this.list = openScreenList;
    }

    @Override
    public void onLoadSuccess(Object objectResult) {
        // checkDownload finds the entry by this URL and requires state 1.
        this.open.setUrl(this.config.getB2bAndroidScreenShowUrl());
        this.open.setDownloadState(1);
        this.list.addOpenModel(this.open);
        SplashSPUtils.saveObj(this.list);
    }
}
