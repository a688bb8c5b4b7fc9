/*
 * Four callbacks for splash events (jump click, URL open, show, finish), each given the screen
 * config.
 */
package com.baidu.crm.splash;

import com.baidu.crm.splash.model.ScreenConfigModel;

public interface OnSplashShowListener {
    void onClickJump(ScreenConfigModel config);

    boolean onOpenUrl(ScreenConfigModel config);

    void onShow(ScreenConfigModel config);

    void onSplashFinish(ScreenConfigModel config);
}
