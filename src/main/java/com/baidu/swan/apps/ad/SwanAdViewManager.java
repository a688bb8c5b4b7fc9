/*
 * Shows a reward video ad for a Swan app and serves its landing page. addView wraps the ad view in
 * a full-screen container and shows it on the top fragment's float layer, and removeView empties
 * that container and resets the layer. addWebView builds an ad landing web view that hands WeChat
 * Pay or Alipay URLs to an external ACTION_VIEW intent and passes downloads to an
 * AdLandingDownload helper. openAdLandingPage pushes a landing fragment once the screen unlock
 * reports success. The fragment stored by addView is read by removeView, setOnBackListener and
 * getSlaveId, and the web view stored by addWebView is read by getWebViewScrollY.
 */
package com.baidu.swan.apps.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.browser.sailor.ISailorDownloadListener;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;
import com.baidu.swan.apps.adlanding.AdLandingDownload;
import com.baidu.swan.apps.adlanding.SwanAppAdLandingWebViewWidget;
import com.baidu.swan.apps.api.module.lockscreen.LockScreenHelper;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.res.widget.floatlayer.FloatLayer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.safe.webview.WebSafeCheckers;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.view.narootview.SwanAppInlineFullScreenContainer;
import com.baidu.swan.game.ad.banner.AdRectPosition;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import com.baidu.swan.game.ad.interfaces.IAdView;
import com.baidu.webkit.sdk.BlobDownloader;

import org.json.JSONObject;

/**
 * 小游戏 激励广告视频封装类
 */

public class SwanAdViewManager implements IAdView {
    /**
     * Top fragment captured by addView and null until then, so getSlaveId, removeView and
     * setOnBackListener check it before use.
     */
    public SwanAppFragment mCurrentFragment;
    /**
     * Replaced by a new container on each addView that gets past its early checks; removeView
     * dereferences it, so removeView needs such a call first.
     */
    public FrameLayout mFullscreenContainer;

    /**
     * Set by addWebView; getWebViewScrollY reports 0 while it is null.
     */
    public ISwanAppWebView mNgWebView;
    public ISwanAppWebViewWidget mWebViewWidget;
    /**
     * Created on each addWebView call and used by that web view's download listener.
     */
    public AdLandingDownload mDownloadHelper;

    /**
     * 满屏的样式
     */
    public static final ViewGroup.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);


    /**
     * 添加全屏的视频广告到屏幕上
     */
    @Override
    public boolean addView(View view, AdRectPosition position) {
        // Returns false before touching any field when there is no activity, no frame container,
        // the container is finishing, or there is no page manager.
        SwanAppController controller = SwanAppController.getInstance();
        Activity activity = Swan.get().getActivity();
        ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        if (activity == null || container == null || container.isContainerFinishing()) {
            return false;
        }

        ISwanPageManager pageManager = controller.getSwanPageManager();
        if (pageManager == null) {
            return false;
        }
        // Stored before the float layer check, so a later false return still leaves this field set
        // for the other methods.
        mCurrentFragment = pageManager.getTopSwanAppFragment();
        // With a custom navigation bar, push children that overlap the status bar down below it
        if (mCurrentFragment.isEnableNaviStyleCustom()) {
            // Children above the status bar get a top margin of their current top plus the status
            // bar height, e.g. top 20 with a 60 px bar gives topMargin 80. The cast requires each
            // such child to carry RelativeLayout.LayoutParams.
            int screenscopeHeight = SwanAppUIUtils.getStatusBarHeight();
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                    View child = viewGroup.getChildAt(index);
                    if(child.getTop() < screenscopeHeight) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.topMargin = child.getTop() + screenscopeHeight;
                        child.setLayoutParams(layoutParams);
                    }
                }
            }
        }

        // A fresh container each call, so an earlier container is no longer referenced here.
        mFullscreenContainer = new SwanAppInlineFullScreenContainer(activity);
        mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);

        FloatLayer floatLayer = mCurrentFragment.getFloatLayer();
        if (floatLayer == null) {
            return false;
        }
        // Marks the layer as a reward video layer before immersion is applied and the container is
        // shown; removeView clears the flag again.
        floatLayer.setRewardVideoAdLayer(true);
        SwanAppUIUtils.applyImmersion(activity);
        floatLayer.show(mFullscreenContainer);
        return true;
    }

    @Override
    public void addWebView(Context context, FrameLayout container, AdPortraitVideoInfo videoInfo) {
        // The helper only gets its download URL later, from onDownloadStart.
        mDownloadHelper = new AdLandingDownload(context, "", "", videoInfo.getCostUrl());
        mDownloadHelper.setViewContainer(container);
        SwanAppAdLandingWebViewWidget webViewWidget = new SwanAppAdLandingWebViewWidget(context);
        webViewWidget.setSwanAppWebViewWidgetListener(new DefaultWebViewWidgetListener() {

            @Override
            public void onReceivedTitle(String title) {
            }

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Payment URLs are opened outside the web view. The method returns true only when
                // an activity exists and startActivity does not throw; any exception is swallowed
                // and the default handling runs instead.
                if (WebSafeCheckers.checkUrlIsWXPay(url) || WebSafeCheckers.checkUrlisAliPay(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if(Swan.get().getActivity()!=null) {
                            Swan.get().getActivity().startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                    }
                }
                return super.shouldOverrideUrlLoading(url);
            }

            // Left empty, so back requests from the widget do nothing.
            @Override
            public void goBack() {

            }

        });
        // Only onDownloadStart acts; the blob, flash and video callbacks ignore their input.
        webViewWidget.getWebView().setDownloadListener(new ISailorDownloadListener() {

            @Override
            public void onBlobDownloadStart(String s, String s1, String s2, long l, BlobDownloader
                    blobDownloader) {

            }

            @Override
            public void onBlobDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, String result) {
            }

            @Override
            public void onDownloadFlash(String url) {

            }

            @Override
            public void onPlayVideo(String url) {

            }

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        String referer, String contentLength, String filename,
                                        long length, byte[] cookies) {
                // The URL must be set before handling so the helper downloads this link.
                mDownloadHelper.setLandingDownloadUrl(url);
                mDownloadHelper.handleAdLandingDownload();
            }
        });
        // Kept so getWebViewScrollY can read the scroll offset. The page is loaded, then the view
        // is added to fill the given container.
        mNgWebView = webViewWidget.getWebView();
        View downView = mNgWebView.covertToView();
        webViewWidget.loadUrl(videoInfo.getSurl());
        container.addView(downView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }


    @Override
    public String getSlaveId() {
        // Returns an empty id when addView never stored a fragment.
        if (mCurrentFragment != null ) {
            return mCurrentFragment.getSlaveWebViewId();
        }

        return "";
    }

    @Override
    public int getWebViewScrollY() {
        if (mNgWebView != null) {
            return mNgWebView.getWebViewScrollY();
        }
        return 0;
    }

    @Override
    public void openAdLandingPage(String pagePath, JSONObject jsonObject) {
        // Without a page manager it shows a failure toast, when an app context exists, and returns
        // without opening anything.
        SwanAppController controller = SwanAppController.getInstance();
        final ISwanPageManager pageManager = controller.getSwanPageManager();
        Context appContext = AppRuntime.getAppContext();

        if (pageManager == null) {
            if (appContext != null) {
                UniversalToast.makeText(appContext, R.string.aiapps_open_fragment_failed_toast).showToast();
            }
            return;
        }
        // The page path fills both arguments. The JSON object is passed as its string form and
        // must not be null.
        final SwanAppPageParam param = SwanAppPageParam.createObject(pagePath, pagePath);
        param.setParams(jsonObject.toString());
        // The push happens later inside the callback and only when unlocking succeeded; a false
        // result opens nothing.
        LockScreenHelper.unlockScreenWithTimeoutFallback(Swan.get(),
                new TypedCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean unlockSuccess) {
                        if (unlockSuccess) {
                            // Commits at once under the tag "adLanding", with enter and hold
                            // animations.
                            pageManager.createTransaction("adLanding")
                                    .setCustomAnimations(ISwanPageManager.ANIM_ENTER, ISwanPageManager.ANIM_HOLD).pushFragment("adLanding", param).commitNow();
                        }
                    }
                });
    }


    @Override
    public boolean removeView(View view) {
        // The view argument is ignored and every child is removed. The result is true only when a
        // fragment and its float layer exist, in which case the reward flag is cleared and the
        // layer reset.
        mFullscreenContainer.removeAllViews();

        if (mCurrentFragment != null) {
            FloatLayer floatLayer = mCurrentFragment.getFloatLayer();
            if (floatLayer == null) {
                return false;
            }
            floatLayer.setRewardVideoAdLayer(false);
            floatLayer.reset();
            return true;
        }
        return false;
    }

    @Override
    public void setOnBackListener(IAdView.OnBackClickListener listener) {
        // Has no effect until addView has stored a fragment with a float layer.
        if (mCurrentFragment != null) {
            FloatLayer floatLayer = mCurrentFragment.getFloatLayer();
            if (floatLayer != null) {
                floatLayer.setOnBackListener(listener);
            }
        }
    }

    /**
     * Fixed answer: never landscape.
     */
    @Override
    public boolean isLandScape() {
        return false;
    }

    /**
     * Always reports false whatever view is passed.
     */
    @Override
    public boolean isViewAdded(View view) {
        return false;
    }

    /**
     * Does nothing.
     */
    @Override
    public void setPortrait() {

    }

    /**
     * Never updates and always returns false.
     */
    @Override
    public boolean updateView(View view, AdRectPosition rectPosition) {
        return false;
    }
}
