/*
 * Runs one banner ad slot for a game. The constructor sets a default style, clamps it to the
 * screen in dp and requests ad data at once. The result comes back to onAdLoadSuccess, which
 * builds the banner view and adds it to the game's view container, or to onAdLoadFail, which
 * reports the error and, for dev app ids, may show a fallback view. show, hide, destroy and
 * updateBannerLayout post their work to the UI thread and act only on a view that still exists.
 * mIsGdtAd selects between the GDT and default request, click, download and impression-log paths.
 */
package com.baidu.swan.game.ad.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.v8engine.JsObject;
import com.baidu.swan.game.ad.downloader.GdtAdDownloadCallback;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import com.baidu.swan.game.ad.entity.AdElementInfo;
import com.baidu.swan.game.ad.interfaces.AdCallBackManager;
import com.baidu.swan.game.ad.interfaces.IAdView;
import com.baidu.swan.game.ad.ioc.SwanAdRuntime;
import com.baidu.swan.game.ad.request.AdDataRequest;
import com.baidu.swan.game.ad.request.AdNetRequest;
import com.baidu.swan.game.ad.request.AdParams;
import com.baidu.swan.game.ad.request.BannerAdRequestInfo;
import com.baidu.swan.game.ad.request.BaseAdRequestInfo;
import com.baidu.swan.game.ad.request.GdtAdRequestInfo;
import com.baidu.swan.game.ad.statistics.AdReportInfo;
import com.baidu.swan.game.ad.statistics.AdStatisticsManager;
import com.baidu.swan.game.ad.statistics.GdtAdStatisticsManager;
import com.baidu.swan.game.ad.utils.AdThreadUtils;
import com.baidu.swan.game.ad.utils.CommonUtils;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for its own ad data request and as the close listener of each full banner
 * view it builds.
 */
public class BannerAdProxy implements AdCallBackManager.IAdRequestListener,
        BannerAdView.OnCloseBannerListener {
    private Context mContext;
    private String mAdUnitId;
    private String mAppSid;
    private AdNetRequest mRequest;
    /**
     * Set by the first successful show, so impression, CTK and "show" logs go out once per proxy
     * however often show is called.
     */
    private boolean isSendWinLog;
    private boolean mIsGdtAd;
    private BannerAdView mAdView;
    /**
     * Ad data from the last successful load; the banner view, click reports and download callback
     * read it, and destroy clears it.
     */
    private AdElementInfo mAdInstanceInfo;
    /**
     * Position and size in dp; realWidth and realHeight hold the size last applied by
     * computeStyleAttr and used for layout.
     */
    private BannerAdStyle mStyle = null;
    private IBannerAdEventListener mAdEventListener;
    private IAdView mGameAdUIManager;
    /**
     * Passed to every monitor log; setLogMap replaces the map itself rather than copying entries
     * into it.
     */
    private Map<String, String> mLogMap = new TreeMap<>();
    /**
     * Created on the first download request and reused afterwards; each later download passes its
     * click id through updateInfo.
     */
    private GdtAdDownloadCallback mDownloadCallback;
    /**
     * Only the default request path sets this, and show sends it with the first impression.
     */
    private String mCTKValue;


    public BannerAdProxy(String appSid,
                         String adUnitId,
                         IBannerAdEventListener adCallback,
                         IAdView AdUIManager) {
        this.mContext = AppRuntime.getAppContext();
        this.mAppSid = appSid;
        this.mAdUnitId = adUnitId;
        this.mAdEventListener = adCallback;
        this.mGameAdUIManager = AdUIManager;
        this.mRequest = new AdNetRequest(mContext);
        this.mIsGdtAd = false;

        // The style must exist before loadAd, which reads mStyle.width and mStyle.height for the
        // request; the default is 350x50 dp at (10, 10), clamped first.
        setBannerStyle(10, 10, 350, 50);
        // Runs inside the constructor, so its "loadApi" log uses the initial empty map; setLogMap
        // can only be called afterwards.
        loadAd();
    }

    /**
     * 备份广告
     */
    private void backUpAdView() {
        // Built without ad data, as a fallback shown only after a failed load.
        mAdView = new BannerAdView(mContext);
        mAdView.changeLayoutParams(mStyle.width);
        if (mAdView.getConvertView() == null) {
            return;
        }
        // Removes a view that is already attached so it is never added twice.
        if (mGameAdUIManager.isViewAdded(mAdView.getConvertView())) {
            mGameAdUIManager.removeView(mAdView.getConvertView());
        }

        mGameAdUIManager.addView(mAdView.getConvertView(),
                new AdRectPosition(CommonUtils.dp2px(mStyle.left), CommonUtils.dp2px(mStyle.top),
                        CommonUtils.dp2px(mStyle.realWidth), CommonUtils.dp2px(mStyle.realHeight)));
        // Shows the fallback after 20000 ms and reports onShow(true) on its own, without going
        // through show; the null check covers destroy having cleared mAdView during the delay.
        mAdView.getConvertView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.show();
                }
                if (mAdEventListener != null) {
                    mAdEventListener.onShow(true);
                }

            }
        }, 20000);
    }

    /**
     * 计算广告位实际展示像素点
     */
    void computeStyleAttr() {
        if (mStyle == null) {
            return;
        }
        // 默认广告位大小不能小于规定大小
        if (CommonUtils.dp2px(mStyle.width) < 300) {
            mStyle.width = CommonUtils.px2dp(300.0F);
        }
        // 屏幕像素大小
        int screenWidthPx = SwanAdRuntime.getSwanGameAd().getScreenDisplayWidth();
        int screenHeightPx = SwanAdRuntime.getSwanGameAd().getScreenDisplayHeight();

        // Caps the width at the screen width; the height is then derived from the width, so the
        // ratio stays fixed.
        if (CommonUtils.dp2px(mStyle.width) > screenWidthPx) {
            mStyle.width = CommonUtils.px2dp(screenWidthPx);
        }
        mStyle.height = (int) (mStyle.width / BannerPercentUtils.BANNER_VIEW_WIDTH_HEIGHT_SCALE);

        // Clamps left into [0, screen width dp - width]; the upper clamp runs second, so it wins
        // if the two disagree.
        if (mStyle.left < 0) {
            mStyle.left = 0;
        }
        if (mStyle.left > CommonUtils.px2dp(screenWidthPx) - mStyle.width) {
            mStyle.left = CommonUtils.px2dp(screenWidthPx) - mStyle.width;
        }

        // Same clamp for top against screen height minus banner height, upper bound applied last.
        if (mStyle.top < 0) {
            mStyle.top = 0;
        }
        if (mStyle.top > CommonUtils.px2dp(screenHeightPx) - mStyle.height) {
            mStyle.top = CommonUtils.px2dp(screenHeightPx) - mStyle.height;
        }

        // Records the applied size; updateBannerLayout compares width against realWidth to decide
        // whether to fire onResize.
        mStyle.realWidth = mStyle.width;
        mStyle.realHeight = mStyle.height;
    }

    /**
     * 获取广告位的位置
     * @return 置顶、中部、底部
     */
    private int getStylePos() {
        // With no style the slot counts as the bottom position.
        if (mStyle == null) {
            return 2;
        }
        int screenHeight = CommonUtils.px2dp(SwanAdRuntime.getSwanGameAd().getScreenDisplayHeight());
        // Splits the screen height in dp into thirds: with 600 dp, top 150 gives 1, top 300 gives
        // 4 (below 400), top 450 gives 2.
        if (mStyle.top < screenHeight / 3) {
            return 1;
        } else {
            if (mStyle.top < (screenHeight / 3) * 2) {
                return 4;
            } else {
                return 2;
            }
        }
    }

    /**
     * ad click
     */
    void handleGdtClickAd(View clickView) {
        // Ignores clicks unless this is a GDT ad with loaded data, a style and a clicked view.
        if (mIsGdtAd && mAdInstanceInfo != null && mStyle != null && clickView != null) {

            GdtAdStatisticsManager.sendClickLog(mAdInstanceInfo, mRequest);
            AdReportInfo info = new AdReportInfo();
            // Requested and actual size are both the style's dp size, and down and up coordinates
            // are both the clicked view's x and y.
            info.mReqWidth = String.valueOf(mStyle.width);
            info.mReqHeight = String.valueOf(mStyle.height);
            info.mWidth = String.valueOf(mStyle.width);
            info.mHeight = String.valueOf(mStyle.height);
            info.mDownX = String.valueOf((int) clickView.getX());
            info.mDownY = String.valueOf((int) clickView.getY());
            info.mUpX = String.valueOf((int) clickView.getX());
            info.mUpY = String.valueOf((int) clickView.getY());

            // Action type 2 takes the download path; any other type fills the report info into the
            // click URL and opens it as a landing page.
            if (mAdInstanceInfo.getActionType() == 2) {
                GdtAdStatisticsManager.handleDownloadRequest(info, mAdInstanceInfo, mRequest,
                        new AdCallBackManager.IGdtDownloadListener() {
                    @Override
                    public void onDownloadAd(String clickId, String dstlinkUrl) {
                        // An empty link is ignored; if building the JSON fails the download is
                        // silently skipped.
                        if (!TextUtils.isEmpty(dstlinkUrl)) {
                            try {
                                JSONObject downloadInfo = new JSONObject();
                                downloadInfo.put("url", dstlinkUrl);
                                if (mDownloadCallback == null) {
                                    // The callback is built with the ad data present at first use
                                    // and kept for later downloads.
                                    mDownloadCallback = new GdtAdDownloadCallback(mContext, mAdInstanceInfo, mRequest);
                                }
                                mDownloadCallback.updateInfo(clickId);
                                SwanAdRuntime.getSwanGameAd().handleAdDownload(
                                        mContext,
                                        downloadInfo,
                                        DownloadParams.SwanAppDownloadType.TYPE_START_DOWNLOAD,
                                        mDownloadCallback
                                );
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                    @Override
                    public void onClickAd(View view) {
                    }
                });

            } else {
                if (mAdInstanceInfo != null) {
                    String url = GdtAdStatisticsManager.regularMatch(mAdInstanceInfo.getClickUrl(), info);
                    mGameAdUIManager.openAdLandingPage(url, new JSONObject());
                }
            }
        }
    }

    /**
     * 初始化BannerAdView，并设置点击、关闭、下载监听回调
     */
    private void initAdView() {

        // Built from the loaded ad data; the proxy registers itself so a close in the view reaches
        // onBannerAdClose.
        mAdView = new BannerAdView(mContext, mAdInstanceInfo, mAdUnitId, mIsGdtAd);
        mAdView.setCloseBannerListener(this);
        // The GDT listener also routes clicks to handleGdtClickAd; the default listener only
        // handles download links.
        if (mIsGdtAd) {
            mAdView.setGdtDownloadListener(new AdCallBackManager.IGdtDownloadListener() {
                @Override
                public void onDownloadAd(String clickId, String dstlinkUrl) {
                    if (!TextUtils.isEmpty(dstlinkUrl)) {
                        try {
                            JSONObject downloadInfo = new JSONObject();
                            downloadInfo.put("url", dstlinkUrl);
                            if (mDownloadCallback == null) {
                                mDownloadCallback = new GdtAdDownloadCallback(mContext, mAdInstanceInfo, mRequest);
                            }
                            mDownloadCallback.updateInfo(clickId);
                            SwanAdRuntime.getSwanGameAd().handleAdDownload(
                                    mContext,
                                    downloadInfo,
                                    DownloadParams.SwanAppDownloadType.TYPE_START_DOWNLOAD,
                                    mDownloadCallback
                            );
                        } catch (JSONException ignored) {
                        }
                    }
                }

                @Override
                public void onClickAd(View view) {
                    handleGdtClickAd(view);
                }
            });
        } else {
            mAdView.setDownloadListener(new AdCallBackManager.IDownloadListener() {
                @Override
                public void onDownloadAd(String clickId, String dstlinkUrl) {
                    if (!TextUtils.isEmpty(dstlinkUrl)) {
                        try {
                            JSONObject downloadInfo = new JSONObject();
                            downloadInfo.put("url", dstlinkUrl);
                            if (mDownloadCallback == null) {
                                mDownloadCallback = new GdtAdDownloadCallback(mContext, mAdInstanceInfo, mRequest);
                            }
                            mDownloadCallback.updateInfo(clickId);
                            SwanAdRuntime.getSwanGameAd().handleAdDownload(
                                    mContext,
                                    downloadInfo,
                                    DownloadParams.SwanAppDownloadType.TYPE_START_DOWNLOAD,
                                    mDownloadCallback
                            );
                        } catch (JSONException ignored) {
                        }
                    }
                }
            });
        }
        mAdView.changeLayoutParams(mStyle.width);
        // Detaches a view that is already attached before adding the new one at the style's pixel
        // rectangle.
        if (mGameAdUIManager.isViewAdded(mAdView.getConvertView())) {
            mGameAdUIManager.removeView(mAdView.getConvertView());
        }
        // The result of addView decides between onLoad(true) and error 3010000.
        if (mGameAdUIManager.addView(
                mAdView.getConvertView(),
                new AdRectPosition(
                        CommonUtils.dp2px(mStyle.left),
                        CommonUtils.dp2px(mStyle.top),
                        CommonUtils.dp2px(mStyle.realWidth),
                        CommonUtils.dp2px(mStyle.realHeight)))) {
            if (mAdEventListener != null) {
                mAdEventListener.onLoad(true, "");
            }
        } else {
            if (mAdEventListener != null) {
                mAdEventListener.onError("3010000");
            }
        }
    }


    /**
     * 请求广告数据
     */
    private void loadAd() {
        // Logs the load call before the request is built.
        AdStatisticsManager.sendMonitorLog("loadApi", mLogMap, mRequest);
        String appKey = SwanAdRuntime.getSwanGameAd().getAppKey();
        // 拼装请求所需要的参数
        AdParams params = new AdParams.Builder()
                .setAppSid(mAppSid)
                .setAdPlaceId(mAdUnitId)
                .setGameAppId(appKey)
                .setFlowType("game")
                .setAdType("banner")
                .setAdWidth(mStyle.width)
                .setAdHeight(mStyle.height)
                .build();

        // GDT requests also carry the banner's screen position from getStylePos; the default
        // request supplies the CTK value that show later sends.
        BaseAdRequestInfo requestInfo;
        if (mIsGdtAd) {
            requestInfo = new GdtAdRequestInfo(mContext, params, 1, getStylePos());
        } else {
            requestInfo = new BannerAdRequestInfo(mContext, params);
            mCTKValue = requestInfo.getCTKValue();
        }
        AdDataRequest dataRequest = new AdDataRequest(mContext, false);
        // Results come back to this proxy through onAdLoadSuccess or onAdLoadFail.
        dataRequest.setRequestListener(this);
        dataRequest.request(requestInfo, mRequest);
    }

    /**
     * 销毁广告视图
     */
    public void destroy() {
        AdThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view and ad data are cleared only when a view with a convert view exists;
                // afterwards show reports error 3010010 and hide does nothing.
                if (mAdView != null && mAdView.getConvertView() != null) {

                    if (mGameAdUIManager.isViewAdded(mAdView.getConvertView())) {
                        // Passes a null position to the container before removing the view.
                        mGameAdUIManager.updateView(mAdView.getConvertView(), null);
                        mGameAdUIManager.removeView(mAdView.getConvertView());
                    }
                    mAdView = null;
                    mAdInstanceInfo = null;
                }
            }
        });
    }

    /**
     * 隐藏广告视图
     */
    public void hide() {
        AdThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides without detaching, so a later show can reveal the same view.
                if (mAdView != null && mGameAdUIManager.isViewAdded(mAdView.getConvertView())) {
                    mAdView.hide();
                }
            }
        });
    }

    /**
     * 显示广告视图
     */
    public void show(final JsObject errCallback) {
        AdThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Succeeds only when the view exists and is attached to the container; otherwise
                // the listener gets onShow(false) and error 3010010.
                if (mAdView != null && mGameAdUIManager.isViewAdded(mAdView.getConvertView())) {
                    mAdView.show();
                    if (mAdEventListener != null) {
                        mAdEventListener.onShow(true);
                    }
                    // Sent on every successful show, unlike the impression logs below.
                    AdStatisticsManager.sendMonitorLog("showSuccess", mLogMap, mRequest);
                    if (!isSendWinLog) {
                        isSendWinLog = true;
                        if (mIsGdtAd) {
                            GdtAdStatisticsManager.sendImpressionLog(mAdInstanceInfo, mRequest);
                        } else {
                            AdStatisticsManager.sendImpressionLog(mAdInstanceInfo, mRequest);
                            AdStatisticsManager.sendCTKInfo(mAppSid, mAdUnitId, mCTKValue, mRequest);
                            AdStatisticsManager.sendMonitorLog("show", mLogMap, mRequest);
                        }
                    }
                } else {
                    if (mAdEventListener != null) {
                        mAdEventListener.onShow(false);
                        mAdEventListener.onError("3010010");
                    }
                }
            }
        });
    }

    /**
     * 设置广告位的样式和宽高大小
     *
     * @param left   广告位距离屏幕左边的距离
     * @param top    广告位距离屏幕顶部的距离
     * @param width  广告位的宽度
     * @param height 广告位的高度
     */
    public void setBannerStyle(int left, int top, int width, int height) {
        // Replaces the whole style and clamps it; an existing view is not moved until
        // updateBannerLayout runs.
        mStyle = new BannerAdStyle(left, top, width, height);
        computeStyleAttr();
    }

    /**
     * 用于数据统计
     *
     * @param logMap map
     */
    public void setLogMap(Map<String, String> logMap) {
        this.mLogMap = logMap;
    }

    /**
     * 动态更新banner宽高
     *
     * @param fieldName 字段名
     */
    public void updateBannerLayout(final String fieldName) {
        AdThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Compares the current width with the last applied one before computeStyleAttr
                // overwrites realWidth, so the change is measured against what was on screen.
                boolean isSizeChanged = (mStyle.width != mStyle.realWidth);
                computeStyleAttr();

                if (mAdView != null) {
                    mAdView.changeLayoutParams(mStyle.width);
                    // Resizes the view and moves it to the recomputed pixel rectangle.
                    mGameAdUIManager.updateView(mAdView.getConvertView(),
                            new AdRectPosition(
                                    CommonUtils.dp2px(mStyle.left),
                                    CommonUtils.dp2px(mStyle.top),
                                    CommonUtils.dp2px(mStyle.realWidth),
                                    CommonUtils.dp2px(mStyle.realHeight)));
                }
                // Fires onResize only for a width update that changed the size, with the clamped
                // dp size.
                if (fieldName.equals("width") && isSizeChanged && mAdEventListener != null) {
                    mAdEventListener.onResize(mStyle.realWidth, mStyle.realHeight);
                }
            }
        });
    }

    @Override
    public void onAdLoadSuccess(AdElementInfo adResponseInfo) {
        // Stored first because initAdView builds the view from this data.
        this.mAdInstanceInfo = adResponseInfo;
        initAdView();
    }

    @Override
    public void onAdLoadFail(String code) {
        // The error is reported before any fallback, and onLoad(false) always follows.
        if (mAdEventListener != null) {
            mAdEventListener.onError(code);
        }
        // 开发版 appId 请求失败时展示备份广告
        String appId = SwanAdRuntime.getSwanGameAd().getAppId();
        // Any appId containing "_dev" counts as a dev build here.
        if (appId.lastIndexOf("_dev") >= 0 && appId.lastIndexOf("_dev") < appId.length()) {
            // Only error code 201000 brings up the fallback view.
            if (code.equals("201000")) {
                backUpAdView();
            }
        }
        if (mAdEventListener != null) {
            mAdEventListener.onLoad(false, "");
        }
    }

    @Override
    public void onBannerAdClose() {
        // Forwards the banner view's close to the game's listener.
        if (mAdEventListener != null) {
            mAdEventListener.onClose();
        }
    }
}
