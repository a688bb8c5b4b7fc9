/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.interfaces;

import com.baidu.swan.game.ad.entity.AdLandingDownloadInfo;
import android.view.View;
import com.baidu.swan.game.ad.entity.AdElementInfo;

public interface AdCallBackManager {
    public interface IAdLandingDownloadListener {
        void onGetDownloadInfoSuccess(AdLandingDownloadInfo landingDownloadInfo);
    }

    public interface IAdRequestListener {
        void onAdLoadSuccess(AdElementInfo adResponseInfo);

        void onAdLoadFail(String code);

        void onBannerAdClose();
    }

    public interface IDownloadListener {
        void onDownloadAd(String clickId, String dstlinkUrl);
    }

    public interface IGdtDownloadListener {
        void onDownloadAd(String clickId, String dstlinkUrl);

        void onClickAd(View view);
    }
}
