/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.banner;

import com.baidu.swan.game.ad.interfaces.AdCallBackManager;

public interface BannerAdView {
    public interface OnCloseBannerListener {
    }

    Object getConvertView();

    void show();

    void setCloseBannerListener(BannerAdProxy bannerAdProxy);

    Object setGdtDownloadListener(AdCallBackManager.IGdtDownloadListener iGdtDownloadListener);

    Object setDownloadListener(AdCallBackManager.IDownloadListener iDownloadListener);

    void hide();

    void changeLayoutParams(Object value);

    public static class BannerAdProxy {
    }
}
