/*
 * Implements the captureLongScreenshot API, which renders the current page's web view into one
 * tall image, saves it as a PNG in the app's temp directory and returns its scheme path.
 * captureLongScreen validates the logo and banner paths and builds a result callback. It then asks
 * for the "scope_capture_long_screen" authorization and calls doLongScreenShot only if the static
 * IN_CAPTURE_ALREADY flag can be claimed. doLongScreenShot covers the window with a still
 * screenshot, hides the action and bottom bars, scrolls the web view to the top and hands off to
 * SwanAppLongScreenShotUtils. Both callback outcomes call recoverView to undo those view changes
 * and then release the flag.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.module.interaction.ToastApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.storage.StorageUtil;
import com.baidu.swan.apps.tabbar.controller.SwanAppBottomBarViewController;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.webkit.sdk.WebView;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * swan.captureLongScreen Api
 */
public class CaptureLongScreenApi extends SwanBaseApi {

    /**
     * Every failure reported to the caller uses this code, including a save that yields an empty
     * path.
     */
    public static final int ERR_CODE_CAPTURE_FAIL = 1001;
    public static final String ERR_MSG_CAPTURE_FAIL = "capture long screen fail";
    public static final String ERR_MSG_DUP_INVOKE = "duplicate invoke swan.captureLongScreen";
    public static final String KEY_IMAGE_FILE_PATH = "tempFilePath";
    public static final String DEFAULT_BANNER_NAME = "defaultBanner";
    public static final String IMG_PREFIX = "screenshot_";
    public static final String IMAGE_SUFFIX = ".png";
    public static final int ERR_CODE_DUP_INVOKE = 1004;
    /**
     * Shared by all instances because it is static. It is set by compareAndSet before a capture
     * starts and cleared at the end of both onFail and onSuccess. While it is set, further calls
     * get ERR_CODE_DUP_INVOKE.
     */
    public static final AtomicBoolean IN_CAPTURE_ALREADY = new AtomicBoolean(false);
    public static final String WHITELIST_CAPTURE_LONG_SCREEN = "swanAPI/captureLongScreenshot";
    public static final String CAPTURE_LONG_SCREEN_API_NAME = "captureLongScreenshot";
    /**
     * Durations passed to setDuration: the first for the toast shown during capture, the second
     * for the toast shown while saving.
     */
    public static final int MAX_TOAST_SHOW_TIME = 6;
    public static final int MAX_CACHE_TOAST_SHOW_TIME = 10;
    /**
     * Toast texts for capture in progress and for saving. Both are cut with getSubStringCN to 14
     * before display.
     */
    public static final String MSG_LOADING_IMG = "分享图生成中";
    public static final String MSG_SAVING_CACHE = "处理中";

    /**
     * Creates the cover view with the API context. It also resets the static QR bitmaps so that an
     * earlier instance's codes do not carry over.
     */
    public CaptureLongScreenApi(@NonNull ISwanApiContext apiContext) {
        super(apiContext);
        mCoverImgView = new ImageView(apiContext.getContext());
        sShortLinkQrCode = null;
        sOriginLinkQrCode = null;
    }

    public static final String TAG = "CaptureLongScreenApi";
    public static final String PARAMS_KEY_BANNER = "banner";
    public static final String PARAMS_KEY_LOGO = "logo";
    /**
     * Caps on scroll steps that getMaxScrollCount picks by device performance level and passes to
     * setMaxScrollCount.
     */
    public static final int MAX_COUNT_LOW_PERFORMANCE = 3;
    public static final int MAX_COUNT_MIDULE_PERFORMANCE = 5;
    public static final int MAX_COUNT_HIGH_PERFORMANCE = 8;
    /**
     * QR code side and margin, converted from 53dp and 3dp to pixels for generateQRCode.
     */
    public int mQrSize = SwanAppUIUtils.dp2px(53.0f);
    public int mQrMargin = SwanAppUIUtils.dp2px(3.0f);
    /**
     * Filled asynchronously by the share-link callbacks in doLongScreenShot and cleared to null in
     * the constructor.
     */
    public static Bitmap sShortLinkQrCode;
    public static Bitmap sOriginLinkQrCode;
    /**
     * Kept in a field so recoverView can make the same action bar visible again after the capture.
     */
    public View mActionBar;
    public ImageView mCoverImgView;
    public WebView mWebView;

    /**
     * Delay passed to postOnUi before the cover image is removed from the decor view.
     */
    public static final int DELAY_REMOVE_IMG = 500;


    /**
     * Save screenshot to file.
     *
     * @param screenshot screenshot
     * @return filePath
     */
    final String saveScreenshotToFile(Bitmap screenshot) {
        String appId = Swan.get().getAppId();
        String tmpDir = StorageUtil.getSwanAppTmpDirectory(appId);
        // Names are built from the current time, for example screenshot_12345.png for time 12345,
        // inside the app's temp directory.
        String filePath = IMG_PREFIX + System.currentTimeMillis() + IMAGE_SUFFIX;
        File dstFile = SwanAppLongScreenShotUtils.saveBitmap(screenshot, new File(tmpDir, filePath));
        // saveBitmap returns null on failure; the method then returns null, which onSuccess treats
        // as a capture failure.
        if (dstFile != null) {
            return StorageUtil.path2Scheme(dstFile.getAbsolutePath(), appId);
        }
        return null;
    }

    @BindApi(module = "Utils",
            name = CAPTURE_LONG_SCREEN_API_NAME,
            whitelistName = WHITELIST_CAPTURE_LONG_SCREEN)
    public SwanApiResult captureLongScreen(String params) {
        logInfo("#captureLongScreen", false);
        return handleParseCommonParam(params, true, true, true, new CommonApiHandler() {
            @Override
            public SwanApiResult handle(SwanApp swanApp, Activity activity,
                                        @NonNull JSONObject jsonObject, String originCallback) {
                Application context = SwanAppRuntime.getAppContext();
                String logo;
                // An empty logo stays as the empty string. A non-empty logo must resolve to an
                // existing real file, otherwise the call fails at once with 202.
                String rawLogo = jsonObject.optString(PARAMS_KEY_LOGO);
                if (!TextUtils.isEmpty(rawLogo)) {
                    logo = SwanAppController.getInstance().getSwanFilePaths().relativeToRealPath(rawLogo);
                    if (logo == null || !new File(logo).exists()) {
                        return new SwanApiResult(202, "logo path invalid");
                    }
                } else {
                    logo = rawLogo;
                }
                String banner;
                String rawBanner = jsonObject.optString(PARAMS_KEY_BANNER);
                // A missing banner falls back to DEFAULT_BANNER_NAME, a name rather than a file
                // path. A given banner is checked like the logo.
                if (TextUtils.isEmpty(rawBanner)) {
                    banner = DEFAULT_BANNER_NAME;
                } else {
                    banner = SwanAppController.getInstance().getSwanFilePaths().relativeToRealPath(rawBanner);
                    if (banner == null || !new File(banner).exists()) {
                        return new SwanApiResult(202, "banner path invalid");
                    }
                }
                // Final copies are needed because the anonymous callbacks below capture these
                // values.
                final String finalLogo = logo;
                final String finalBanner = banner;
                final OnSwanAppLongScreenShotCallback callback = new OnSwanAppLongScreenShotCallback() {
                    @Override
                    public void onFail(@NonNull SwanApiResult result) {
                        // The result passed in is ignored; the caller always gets
                        // ERR_CODE_CAPTURE_FAIL with the generic message. The view is restored
                        // before the flag is released.
                        invokeCallback(originCallback,
                                new SwanApiResult(ERR_CODE_CAPTURE_FAIL, ERR_MSG_CAPTURE_FAIL));
                        recoverView();
                        IN_CAPTURE_ALREADY.set(false);
                    }

                    @Override
                    public void onSuccess(@NonNull Bitmap screenshot) {
                        // Restores the page view first, so the cover and hidden bars are undone
                        // before the slower file save.
                        recoverView();
                        // show a loading toast while the screenshot is being saved
                        SwanAppUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String content = ToastApi.getSubStringCN(MSG_SAVING_CACHE, 14);
                                UniversalToast.makeText(getContext(), content).setDuration(MAX_CACHE_TOAST_SHOW_TIME)
                                        .setShowMask(true).showHighLoadingToast(false);
                            }
                        });
                        // The save runs on whatever thread calls onSuccess. The toast is shown and
                        // cancelled around it through runOnUiThread posts.
                        String imageFilePath = saveScreenshotToFile(screenshot);
                        SwanAppUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UniversalToast.cancelToast();
                            }
                        });
                        SwanApiResult result;
                        // A null or empty path means saveScreenshotToFile failed and becomes a
                        // failure result.
                        if (!TextUtils.isEmpty(imageFilePath)) {
                            result = new SwanApiResult(0);
                            result.putData(KEY_IMAGE_FILE_PATH, imageFilePath);
                        } else {
                            result = new SwanApiResult(ERR_CODE_CAPTURE_FAIL, ERR_MSG_CAPTURE_FAIL);
                        }
                        invokeCallback(originCallback, result);
                        // Cleared only after the callback, so a new capture cannot start before
                        // this result is delivered.
                        IN_CAPTURE_ALREADY.set(false);
                    }
                };

                // Authorization is asynchronous. This handler returns ok at once, and the real
                // outcome reaches the caller later through originCallback.
                swanApp.getSetting().checkOrAuthorize(context,
                        "scope_capture_long_screen", new TypedCallback<TaskResult<Authorize.Result>>() {
                            @Override
                            public void onCallback(TaskResult<Authorize.Result> result) {
                                // A denied authorization returns 10005 without touching
                                // IN_CAPTURE_ALREADY, because it was never claimed.
                                if (!OAuthUtils.isAuthorizeOk(result)) {
                                    invokeCallback(originCallback,
                                            new SwanApiResult(10005, "system deny"));
                                    return;
                                }
                                // compareAndSet claims the flag atomically. Of two overlapping
                                // calls, only one starts a capture and the other receives 1004.
                                if (IN_CAPTURE_ALREADY.compareAndSet(false, true)) {
                                    doLongScreenShot(finalLogo, finalBanner, callback);
                                } else {
                                    invokeCallback(originCallback,
                                            new SwanApiResult(ERR_CODE_DUP_INVOKE, ERR_MSG_DUP_INVOKE));
                                }
                            }
                        });
                return SwanApiResult.ok();
            }
        });
    }

    /**
     * DoLongScreenShot
     *
     * @param logo     logo
     * @param banner   banner
     * @param callback callback
     */
    public void doLongScreenShot(final String logo, final String banner, final OnSwanAppLongScreenShotCallback callback) {
        final Activity activity = Swan.get().getActivity();
        // Early failures go through callback.onFail, which also runs recoverView and releases the
        // flag.
        if (activity == null) {
            callback.onFail(new SwanApiResult(ERR_CODE_CAPTURE_FAIL, "activity is null"));
            return;
        }

        final SwanAppFragment topSwanAppFragment = SwanAppController.getInstance()
                .getTopSwanAppFragment();
        if (topSwanAppFragment == null) {
            callback.onFail(new SwanApiResult(ERR_CODE_CAPTURE_FAIL, "fragment is null"));
            return;
        }
        // generate QR codes for the current page's share links
        final TypedCallback<String> onGetOriginAppPageLinkCallback = new TypedCallback<String>() {
            @Override
            public void onCallback(String originAppPageLink) {
                sOriginLinkQrCode = SwanAppRuntime.getQRCodeRuntime()
                        .generateQRCode(originAppPageLink, mQrSize, mQrMargin);
            }
        };
        final TypedCallback<String> onGetShortAppPageLinkCallback = new TypedCallback<String>() {
            @Override
            public void onCallback(String shortAppPageLink) {
                sShortLinkQrCode = SwanAppRuntime.getQRCodeRuntime()
                        .generateQRCode(shortAppPageLink, mQrSize, mQrMargin);
            }
        };

        SwanAppRuntime.getSocialShareRuntime().getCurPageShareLink(
                onGetOriginAppPageLinkCallback, onGetShortAppPageLinkCallback);

        // All view changes below run on the UI thread.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView = (WebView) SwanAppController.getInstance()
                        .getBdWebViewBySlaveId(topSwanAppFragment.getSlaveWebViewId());
                if (mWebView == null) {
                    // A missing web view fails through the same callback path, which releases the
                    // flag.
                    callback.onFail(new SwanApiResult(ERR_CODE_CAPTURE_FAIL, "webview is null"));
                    return;
                }
                // 获取本次长截图初始位置
                int position = mWebView.getScrollY();
                // generate full screenshot
                FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
                if (mCoverImgView == null) {
                    mCoverImgView = new ImageView(SwanAppRuntime.getAppContext());
                }
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                mCoverImgView.setLayoutParams(params);
                Bitmap fullScreenshot = SwanAppUIUtils.getFullScreenshot();
                mCoverImgView.setImageBitmap(fullScreenshot);
                mCoverImgView.setClickable(true);
                content.addView(mCoverImgView);
                String content1 = ToastApi.getSubStringCN(MSG_LOADING_IMG, 14);
                UniversalToast.makeText(getContext(), content1).setDuration(MAX_TOAST_SHOW_TIME).setShowMask(true)
                        .showHighLoadingToast(true);
                // Capture starts from the top of the page.
                mWebView.setScrollY(0);
                mActionBar = topSwanAppFragment.getSwanAppActionBarRoot();
                if (mActionBar != null) {
                    mActionBar.setVisibility(View.INVISIBLE);
                }
                SwanAppBottomBarViewController bottomBarViewController =
                        topSwanAppFragment.getSwanAppBottomBarViewController();

                int bottomBarHeight = 0;
                // The bottom bar height is counted only if closeBottomBar reports that it closed
                // the bar; otherwise the height stays 0.
                if (bottomBarViewController != null && bottomBarViewController.closeBottomBar(false)) {
                    bottomBarHeight = bottomBarViewController.getBottomTabLayout().getHeight();
                }

                SwanAppLongScreenShotUtils.Builder builder = new SwanAppLongScreenShotUtils.Builder(
                        SwanAppRuntime.getAppContext())
                        .setTarget(mWebView)
                        .setCallback(callback)
                        .setLogo(logo)
                        .setBanner(banner)
                        .setMaxScrollCount(getMaxScrollCount())
                        .setBottomBarHeight(bottomBarHeight)
                        .setIsNaviStyleCustom(topSwanAppFragment.isEnableNaviStyleCustom())
                        .setViewPosition(position);

                // Measuring and capturing continue inside SwanAppLongScreenShotUtils, which
                // reports through the callback set on the builder.
                SwanAppLongScreenShotUtils mLongScreenShotUtils = new SwanAppLongScreenShotUtils(builder);
                mLongScreenShotUtils.startMeasureAndCaptureScreen();
            }
        });
    }

    /**
     * Get max scroll count according to device performance.
     *
     * @return max scroll count.
     */
    public int getMaxScrollCount() {
        int maxCount;
        // Level "2" gives 5 and "3" gives 8. "1", an empty level or any other value gives 3.
        String graspeLevel = SwanAppRuntime.getSwanDevicePerformance().getPerformanceLevel();
        if (TextUtils.isEmpty(graspeLevel)) {
            maxCount = MAX_COUNT_LOW_PERFORMANCE;
        } else {
            switch (graspeLevel) {
                case "2":
                    maxCount = MAX_COUNT_MIDULE_PERFORMANCE;
                    break;
                case "3":
                    maxCount = MAX_COUNT_HIGH_PERFORMANCE;
                    break;
                case "1":
                default:
                    maxCount = MAX_COUNT_LOW_PERFORMANCE;
                    break;
            }
        }
        return maxCount;
    }

    /**
     * Undoes the view setup of doLongScreenShot on the UI thread. It is called from both callback
     * outcomes, including failures before any view was changed.
     */
    public void recoverView() {
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is read now and used later by the delayed runnable that removes the
                // cover.
                final Activity activity = Swan.get().getActivity();
                if (mActionBar != null) {
                    mActionBar.setVisibility(View.VISIBLE);
                }
                SwanAppFragment topSwanAppFragment = SwanAppController.getInstance()
                        .getTopSwanAppFragment();
                if (topSwanAppFragment != null) {
                    SwanAppBottomBarViewController bottomBarViewController =
                            topSwanAppFragment.getSwanAppBottomBarViewController();
                    if (bottomBarViewController != null) {
                        bottomBarViewController.openBottomBar(false);
                    }
                }
                SwanAppUtils.postOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The cover is removed DELAY_REMOVE_IMG after the bars are restored. The
                        // loading toast is cancelled right away, below.
                        if (mCoverImgView != null && activity != null && activity.getWindow() != null) {
                            ((FrameLayout) activity.getWindow().getDecorView()).removeView(mCoverImgView);
                        }
                    }
                }, DELAY_REMOVE_IMG);
                UniversalToast.cancelToast();

            }
        });

    }

    /**
     * Matches the module named in the BindApi annotation of captureLongScreen.
     */
    @Override
    public String getApiModule() {
        return "Utils";
    }

    @Override
    public String getLogTag() {
        return "CaptureLongScreenApi";
    }

}
